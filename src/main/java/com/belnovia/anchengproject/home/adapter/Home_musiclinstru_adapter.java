/*
 * Builds a screen of five fixed rows from one Home_dance_bean.DataBean: a banner pager, a grid of
 * best videos, a grid of hottest videos, one advert image and a grid of newest videos, with each
 * row's type tied to its position. setData stores the bean and rebinds. getItemCount stays zero
 * until the bean is set, and this matters because the holder constructors read dataBean directly
 * to fill their pagers and nested adapters. Row content is therefore built once, when a holder is
 * created. onBindViewHolder only wires the "more" taps that send broadcasts and loads the advert
 * image. The banner holder shares home_select_banner_position with its touch listener, so a tap
 * opens the video for the page most recently reported by scrolling.
 */
package com.belnovia.anchengproject.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnovia.anchengproject.R;
import com.belnovia.anchengproject.activity.Playvideo_Activity;
import com.belnovia.anchengproject.bean.Home_dance_bean;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class Home_musiclinstru_adapter extends RecyclerView.Adapter{
    /**
     * The view-type values match the row positions 0 to 4, which getItemViewType relies on.
     */
    private static final  int BANNER=0;
    private static final  int IS_BEST=1;
    private static final  int IS_HOT=2;
    private static final  int ADVERT=3;
    private static final  int IS_NEW=4;
    /**
     * A field rather than a local, so it keeps the last computed type between calls.
     */
    int currenttype=0;
    Context context;
    Home_dance_bean.DataBean dataBean;
    LayoutInflater layoutInflater;
    /**
     * The banner page listener writes this value and the banner touch listener reads it to choose
     * which video to open.
     */
    int home_select_banner_position=0;
    public Home_musiclinstru_adapter(Context context) {
        this.context=context;
        layoutInflater=LayoutInflater.from(context);
    }

    public void setData(Home_dance_bean.DataBean dataBean) {
        this.dataBean=dataBean;
        notifyDataSetChanged();
    }
    @Override
    public int getItemViewType(int position) {

        // Position n in 0 to 4 gives type n. Any other position would leave currenttype at its
        // previous value, but getItemCount never reaches one.
        switch (position){
            case 0:
                currenttype=BANNER;
                break;
            case 1:
                currenttype=IS_BEST;
                break;
            case 2:
                currenttype=IS_HOT;
                break;
            case 3:
                currenttype=ADVERT;
                break;
            case 4:
                currenttype=IS_NEW;
                break;
        }
        return currenttype;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The nested conditionals pick a holder class per type and yield null for a type outside
        // the five constants.
        return viewType==BANNER?new Home_dance_banner(layoutInflater.inflate(R.layout.home_dance_item_banner,parent,false)):
                (viewType==IS_BEST?new Home_dance_best(layoutInflater.inflate(R.layout.home_dance_item_best,parent,false)):
                        (viewType==IS_HOT?new Home_dance_hottest(layoutInflater.inflate(R.layout.home_dance_item_hottest,parent,false)):
                                (viewType==ADVERT?new Home_dance_advert(layoutInflater.inflate(R.layout.home_dance_item_adverty,parent,false)):
                                        (viewType==IS_NEW?new Home_dance_newbest(layoutInflater.inflate(R.layout.home_dance_item_newbest,parent,false)):null))));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    // Each branch calls getItemViewType again for this position. Banner and best rows get nothing
    // here because their content is built in their constructors.
    if (getItemViewType(position)==IS_HOT){
        Home_dance_hottest home_dance_hottest= (Home_dance_hottest) holder;
        home_dance_hottest.home_dancevideo_item_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                // Sends an implicit broadcast carrying only this action string and no extras; the
                // adapter does no navigation itself.
                intent.setAction("musiclinstru_morevideo");
                context.sendBroadcast(intent);
            }
        });
    }
    else  if (getItemViewType(position)==ADVERT){
        Home_dance_advert advert= (Home_dance_advert) holder;
        // Only the first advert entry is shown, and none when getAdvert() is empty.
        if (!dataBean.getAdvert().isEmpty()) {
            // Only the first advert's picture is used, built from the same upload prefix as the
            // banners.
            Glide.with(context).load("http://video-host.example/Public/Uploads/"+dataBean.getAdvert().get(0).getAdvert()).into(advert.home_dance_adverty_iv);
        }
    }
    else  if (getItemViewType(position)==IS_NEW){
        Home_dance_newbest newbest= (Home_dance_newbest) holder;
        newbest.home_newbestvideo_item_morevideo_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                // The newest row uses its own action string, so a receiver can tell its "more" tap
                // apart from the hottest row's.
                intent.setAction("musiclinstru_new_morevideo");
                context.sendBroadcast(intent);
            }
        });
    }
    }

    @Override
    public int getItemCount() {
        // The row count is always five once data is set, whatever the list sizes; for example, an
        // empty is_hot list still gets its row.
        return dataBean!=null?5:0;
    }
    class Home_dance_banner extends RecyclerView.ViewHolder{
        ViewPager home_dance_viewpager;
        TextView title_tv,subtitle_tv;
        LinearLayout home_banner_title_ly;
        List<String> imageview_list,title_list,subtitle_list;
        public Home_dance_banner(View itemView) {
            super(itemView);
            home_dance_viewpager=itemView.findViewById(R.id.home_dance_viewpager);
            title_tv=itemView.findViewById(R.id.title_tv);
            subtitle_tv=itemView.findViewById(R.id.subtitle_tv);
            home_banner_title_ly=itemView.findViewById(R.id.home_banner_title_ly);
            imageview_list=new ArrayList<>();
            // Four dot indicators are always added, with the first one marked checked, whatever
            // the banner count is.
            for (int i=0;i<4;i++){
                ImageView dotview=new ImageView(context);
                dotview.setImageResource(R.drawable.home_banner_item_unchcek);
                dotview.setPadding(5,0,5,0);
                home_banner_title_ly.addView(dotview);
                if (i==0){
                    dotview.setImageResource(R.drawable.home_banner_item_chcek);
                }
            }

            title_list=new ArrayList<>();
            subtitle_list=new ArrayList<>();
            // Copies at most the first four banners into three parallel lists, so index i matches
            // pager page i and dot i. For example, 6 banners give entries 0 to 3, and 2 banners
            // give 2 entries in each list.
            if (dataBean.getIs_banner().size()<4){
                for (int i = 0; i < dataBean.getIs_banner().size(); i++) {
                    title_list.add(dataBean.getIs_banner().get(i).getMovie_name());

                    subtitle_list.add(dataBean.getIs_banner().get(i).getSeo_description());
                    imageview_list.add("http://video-host.example/Public/Uploads/"+dataBean.getIs_banner().get(i).getPic());
                }
            }else {
                for (int i=0;i<4;i++){
                    title_list.add(dataBean.getIs_banner().get(i).getMovie_name());
                    subtitle_list.add(dataBean.getIs_banner().get(i).getSeo_description());
                    imageview_list.add("http://video-host.example/Public/Uploads/"+dataBean.getIs_banner().get(i).getPic());
                }
            }


            // The pager adapter receives only the image URLs; titles and subtitles come from the
            // parallel lists in the listener below.
            home_dance_viewpager.setAdapter(new Home_select_Viewpager_adapter(context,imageview_list));
            home_dance_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // The titles, the dots and the shared position all follow the position passed
                    // to onPageScrolled, which fires during drags as well as when the pager
                    // settles.
                    title_tv.setText(title_list.get(position));
                    subtitle_tv.setText(subtitle_list.get(position));
                    int number=home_banner_title_ly.getChildCount();
                    home_select_banner_position=position;
                    // Every dot is reset first and then only the dot at the current position is
                    // marked, so exactly one dot stays checked.
                    for (int i=0;i<number;i++){
                        ImageView dotview= (ImageView) home_banner_title_ly.getChildAt(i);
                        dotview.setImageResource(R.drawable.home_banner_item_unchcek);
                        if (position==i){
                            dotview.setImageResource(R.drawable.home_banner_item_chcek);
                        }
                    }
                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // a tap without movement opens the current banner video
            home_dance_viewpager.setOnTouchListener(new View.OnTouchListener() {
                // The flag belongs to this listener instance. ACTION_DOWN clears it, ACTION_MOVE
                // sets it, and ACTION_UP opens a video only if no move came since the down and at
                // least one image URL exists.
                int flag=0;

                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    switch (motionEvent.getAction()){
                        case MotionEvent.ACTION_DOWN:
                            flag=0;

                            break;
                        case MotionEvent.ACTION_MOVE:
                            flag =1;
                            break;
                        case MotionEvent.ACTION_UP:
                            if (flag==0 && !imageview_list.isEmpty()){
                                Intent intent=new Intent(context,Playvideo_Activity.class);
                                intent.putExtra("playvideo_activity_url","http://video-host.example/index.php/Home/App/getwd");
                                // Reads getIs_banner() directly at home_select_banner_position,
                                // which matches the pager page because the lists were filled
                                // starting at index 0.
                                intent.putExtra("video_url",dataBean.getIs_banner().get(home_select_banner_position).getMic());
                                intent.putExtra("move_name",dataBean.getIs_banner().get(home_select_banner_position).getMovie_name());
                                intent.putExtra("author",dataBean.getIs_banner().get(home_select_banner_position).getAuthor());
                                intent.putExtra("actor",dataBean.getIs_banner().get(home_select_banner_position).getActor());
                                intent.putExtra("seo_keyword",dataBean.getIs_banner().get(home_select_banner_position).getSeo_keyword());
                                intent.putExtra("seo_description",dataBean.getIs_banner().get(home_select_banner_position).getSeo_description());
                                intent.putExtra("id",dataBean.getIs_banner().get(home_select_banner_position).getId());
                                intent.putExtra("dianzan",dataBean.getIs_banner().get(home_select_banner_position).getDianzan());
                                intent.putExtra("views",dataBean.getIs_banner().get(home_select_banner_position).getViews());
                                context.startActivity(intent);
                            }
                            break;
                    }
                    // Returning false leaves the event unconsumed, so the ViewPager still handles
                    // swipes after this listener has seen them.
                    return false;
                }
            });
        }
    }

    class Home_dance_best extends RecyclerView.ViewHolder{
        RecyclerView home_dance_best_recyclerview;
        public Home_dance_best(View itemView) {
            super(itemView);
            home_dance_best_recyclerview=itemView.findViewById(R.id.home_dance_best_recyclerview);
            // A two-column vertical grid; the best adapter takes its list through the constructor.
            home_dance_best_recyclerview.setLayoutManager(new GridLayoutManager(context,2,GridLayoutManager.VERTICAL,false));
            Home_dance_best_item_adapter home_select_best_item_adapter=new Home_dance_best_item_adapter(context,dataBean.getIs_best());
            home_dance_best_recyclerview.setAdapter(home_select_best_item_adapter);
        }
    }
    class Home_dance_advert extends RecyclerView.ViewHolder{
        ImageView home_dance_adverty_iv;
        TextView home_dance_advertising_tv;
        public Home_dance_advert(View itemView) {
            super(itemView);
            // Only the image view is looked up here; onBindViewHolder fills it when an advert
            // exists.
            home_dance_adverty_iv=itemView.findViewById(R.id.home_dance_adverty_iv);

        }
    }
    class Home_dance_hottest extends RecyclerView.ViewHolder{
        RecyclerView home_hottest_item_recyclerview;
        TextView home_dancevideo_item_tv;
        public Home_dance_hottest(View itemView) {
            super(itemView);
            // The nested list is looked up by the id home_dance_best_recyclerview within the
            // hottest layout.
            home_hottest_item_recyclerview=itemView.findViewById(R.id.home_dance_best_recyclerview);
            home_dancevideo_item_tv=itemView.findViewById(R.id.home_dancevideo_item_tv);
            home_hottest_item_recyclerview.setLayoutManager(new GridLayoutManager(context,2,GridLayoutManager.VERTICAL,false));
            Home_dance_hottest_item_adapter home_select_hottest_item_adapter=new Home_dance_hottest_item_adapter(context);
            // Unlike the best row, the hottest and newest adapters receive their lists through
            // setData after they are constructed.
            home_select_hottest_item_adapter.setData(dataBean.getIs_hot());
            home_hottest_item_recyclerview.setAdapter(home_select_hottest_item_adapter);
        }
    }

    class Home_dance_newbest extends RecyclerView.ViewHolder{
        TextView home_newbestvideo_item_morevideo_tv;
        RecyclerView home_dance_newbest_recyclerview;
        public Home_dance_newbest(View itemView) {
            super(itemView);
            home_newbestvideo_item_morevideo_tv=itemView.findViewById(R.id.home_newbestvideo_item_morevideo_tv);
            home_dance_newbest_recyclerview=itemView.findViewById(R.id.home_dance_newbest_recyclerview);
            home_dance_newbest_recyclerview.setLayoutManager(new GridLayoutManager(context,2,GridLayoutManager.VERTICAL,false));
            Home_dance_newtest_item_adapter home_dance_newtest_item_adapter=new Home_dance_newtest_item_adapter(context);
            // The newest list is set once, so a later setData on this adapter reaches this grid
            // only if the holder is created again.
            home_dance_newtest_item_adapter.setData(dataBean.getIs_new());
            home_dance_newbest_recyclerview.setAdapter(home_dance_newtest_item_adapter);
        }
    }
}

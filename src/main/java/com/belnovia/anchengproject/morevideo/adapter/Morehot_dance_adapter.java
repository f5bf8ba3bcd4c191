/*
 * Serves a two-row list built from one Home_dance_bean.DataBean. Row 0 is a banner ViewPager over
 * the is_banner entries, with captions and a row of dot indicators. Row 1 nests a two-column grid
 * driven by Morehot_dance_more_adapter over the is_hot entries. All content is filled in the
 * holder constructors, so it is fixed when each holder is created. The page listener and the touch
 * listener share home_select_banner_position, so a tap opens Playvideo_Activity for the page most
 * recently reported while scrolling.
 */
package com.belnovia.anchengproject.morevideo.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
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

import java.util.ArrayList;
import java.util.List;

public class Morehot_dance_adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mcontext;
    Home_dance_bean.DataBean dataBean;
    LayoutInflater layoutInflater;
    public static final int BANNER=0;
    public static final int MOREVIDEO=1;
    public int currentType=BANNER;
    /**
     * Index into is_banner of the page last reported by onPageScrolled. It starts at 0, so a tap
     * before any scroll opens the first banner.
     */
    int home_select_banner_position=0;
    public Morehot_dance_adapter(Context mcontext, Home_dance_bean.DataBean dataBean) {
        this.mcontext = mcontext;
        this.dataBean = dataBean;
        this.layoutInflater=LayoutInflater.from(mcontext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any other view type returns null; getItemViewType only produces BANNER or MOREVIDEO for
        // the two positions in use.
        if (viewType==BANNER){
            return new MoreVideo_banner_holder(layoutInflater.inflate(R.layout.morevideo_viewpager,parent,false));
        }else if (viewType==MOREVIDEO){
            return new Morevideo_more(layoutInflater.inflate(R.layout.morevideo_more,parent,false));
        }
        else
        return null;
    }

    /**
     * Binding is left empty because both holders populate themselves in their constructors from
     * dataBean.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemViewType(int position) {
        // currentType is a field, so a position other than 0 or 1 would return whichever type was
        // set last; getItemCount of 2 keeps positions to 0 and 1.
        switch (position){
            case 0:
               currentType=BANNER;
                break;
            case 1:
                currentType=MOREVIDEO;
                break;
        }
        return currentType;
    }
    @Override
    public int getItemCount() {
        return 2;
    }

    class MoreVideo_banner_holder extends RecyclerView.ViewHolder{

        LinearLayout home_banner_title_ly;
        ViewPager viewPager;
        TextView title_tv,subtitle_tv;
        List<String> img_url;
        List<String> title_list;
        List<String> subtitle_list;
        public MoreVideo_banner_holder(View itemView) {
            super(itemView);
            title_tv= (TextView) itemView.findViewById(R.id.title_tv);
            subtitle_tv= (TextView) itemView.findViewById(R.id.subtitle_tv);
            viewPager= (ViewPager) itemView.findViewById(R.id.moredieo_viewpager);
            home_banner_title_ly= (LinearLayout) itemView.findViewById(R.id.home_banner_title_ly);
            img_url=new ArrayList<String>();
            title_list=new ArrayList<String>();
            subtitle_list=new ArrayList<String>();

            // The three lists are filled in is_banner order, so index i refers to the same banner
            // in img_url, title_list, subtitle_list and is_banner.
            for (int i = 0; i < dataBean.getIs_banner().size(); i++) {
                String img = dataBean.getIs_banner().get(i).getPic();
                String title = dataBean.getIs_banner().get(i).getMovie_name();
                String subtitle = dataBean.getIs_banner().get(i).getSeo_keyword();
                img_url.add(img);
                title_list.add(title);
                subtitle_list.add(subtitle);
            }

            // One dot is added per image; dot 0 is switched to the checked drawable so the
            // indicator matches page 0 before any scroll.
            for (int i = 0; i < img_url.size(); i++) {
                ImageView dotview=new ImageView(mcontext);
                dotview.setImageResource(R.drawable.home_banner_item_unchcek);
                dotview.setPadding(5,0,5,0);
                home_banner_title_ly.addView(dotview);
                if (i==0){
                    dotview.setImageResource(R.drawable.home_banner_item_chcek);
                }
            }
            // The pager adapter gets only the image strings; the captions are set from the lists
            // here.
            MoreVideo_banner_adapter home_banner_adapter=new MoreVideo_banner_adapter(img_url,mcontext);
            viewPager.setAdapter(home_banner_adapter);

            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // onPageScrolled fires repeatedly during a drag, so each call refreshes the
                    // captions, the remembered index and every dot. With 3 dots and position 1,
                    // dots 0 and 2 get the unchecked drawable and dot 1 the checked one.
                    int number=home_banner_title_ly.getChildCount();
                    home_select_banner_position=position;
                    title_tv.setText(title_list.get(position));
                    subtitle_tv.setText(subtitle_list.get(position));
                    for (int i = 0; i <number; i++) {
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
            // Tells a tap from a swipe; onTouch returns false so the ViewPager still receives
            // every event and can page.
            viewPager.setOnTouchListener(new View.OnTouchListener() {
                // 0 while the touch is a tap, 1 once it has moved
                int flag=0;
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    switch (motionEvent.getAction()){
                        case MotionEvent.ACTION_DOWN:
                            // Each gesture starts as a tap; any MOVE, however small, turns it into
                            // a drag so that the following UP opens nothing.
                            flag=0;
                            break;
                        case MotionEvent.ACTION_MOVE:
                            flag=1;
                            break;
                        case MotionEvent.ACTION_UP:
                            // The isEmpty check keeps the is_banner lookup from running when no
                            // banners were loaded; the extras copy the chosen banner's fields for
                            // Playvideo_Activity.
                            if (flag==0 && !img_url.isEmpty()){
                                Intent intent=new Intent(mcontext, Playvideo_Activity.class);
                                intent.putExtra("video_url",dataBean.getIs_banner().get(home_select_banner_position).getMic());
                                intent.putExtra("move_name",dataBean.getIs_banner().get(home_select_banner_position).getMovie_name());
                                intent.putExtra("author",dataBean.getIs_banner().get(home_select_banner_position).getAuthor());
                                intent.putExtra("actor",dataBean.getIs_banner().get(home_select_banner_position).getActor());
                                intent.putExtra("seo_description",dataBean.getIs_banner().get(home_select_banner_position).getSeo_description());
                                intent.putExtra("seo_keyword",dataBean.getIs_banner().get(home_select_banner_position).getSeo_keyword());
                                intent.putExtra("id",dataBean.getIs_banner().get(home_select_banner_position).getId());
                                intent.putExtra("dianzan",dataBean.getIs_banner().get(home_select_banner_position).getDianzan());
                                intent.putExtra("views",dataBean.getIs_banner().get(home_select_banner_position).getViews());
                                mcontext.startActivity(intent);
                            }
                            break;
                    }
                    return false;
                }
            });
        }

        /**
         * Each message 0 moves the pager one page forward without animation and posts the next
         * message 3000 ms later. The index wraps with modulo: with 3 images, index 2 goes to 0.
         */
        Handler handler=new Handler(){
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what){
                    case 0:
                        int index=viewPager.getCurrentItem();
                        viewPager.setCurrentItem((index+1) % img_url.size(), false);
                        handler.sendEmptyMessageDelayed(0,3000);
                        break;
                }
            }
        };
    }

    /**
     * The second row holds a nested vertical two-column grid over the same dataBean, drawn by
     * Morehot_dance_more_adapter.
     */
    class Morevideo_more extends RecyclerView.ViewHolder{

        RecyclerView morevideo_recyclerview;
        public Morevideo_more(View itemView) {
            super(itemView);
            morevideo_recyclerview= (RecyclerView) itemView.findViewById(R.id.morevideo_recyclerview);
            morevideo_recyclerview.setLayoutManager(new GridLayoutManager(mcontext,2,GridLayoutManager.VERTICAL,false));
            morevideo_recyclerview.setAdapter(new Morehot_dance_more_adapter(dataBean,mcontext));
        }
    }
}

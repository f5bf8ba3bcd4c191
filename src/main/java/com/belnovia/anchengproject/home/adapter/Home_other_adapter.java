/*
 * Shows a home-screen section as five fixed rows: a banner pager, a "best" grid, a "hot" grid, an
 * advert image and a "new" grid. setData stores the DataBean and triggers a rebind, and
 * getItemCount returns 5 only once data is present, so holders are created only after setData has
 * supplied data. Each nested ViewHolder reads dataBean in its constructor to fill its inner grid
 * or pager, while onBindViewHolder only wires "more" links and the advert image. The "more" links
 * send broadcasts, and a banner tap starts Playvideo_Activity with the selected banner entry's
 * fields.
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

public class Home_other_adapter extends RecyclerView.Adapter {
    Context context;
    LayoutInflater layoutInflater;
    /**
     * Holds the last type computed by getItemViewType; positions only run 0–4 because getItemCount
     * returns 5, so each position hits a case and overwrites it.
     */
    int currenttype=0;
    Home_dance_bean.DataBean dataBean;
    /**
     * These constants serve as both view types and row positions: row 0 is the banner, row 4 the
     * new-video grid.
     */
    private static final int BANNER=0;
    private static final int IS_BEST=1;
    private static final int IS_HOT=2;
    private static final int ADVERT=3;
    private static final int IS_NEW=4;
    /**
     * Written by the banner's page listener and read by its touch listener, so a tap opens
     * whichever banner entry was last scrolled to.
     */
    int home_select_banner_position=0;
    public Home_other_adapter(Context context) {
        this.context = context;
        layoutInflater=LayoutInflater.from(context);
    }
    /**
     * Replacing the data refreshes every row; passing null empties the list, because getItemCount
     * then returns 0.
     */
    public void setData(Home_dance_bean.DataBean dataBean){
        this.dataBean=dataBean;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        //判断当前位置的类型
        switch (position){
            case BANNER:
                currenttype=BANNER;
                break;
            case IS_BEST:
                currenttype=IS_BEST;
                break;
            case IS_HOT:
                currenttype=IS_HOT;
                break;
            case ADVERT:
                currenttype=ADVERT;
                break;
            case IS_NEW:
                currenttype=IS_NEW;
                break;
        }
        return currenttype;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the five constants reach here, each inflating its own layout; any other value falls
        // through to null.
        if (viewType==BANNER){
            return new Home_dance_banner(layoutInflater.inflate(R.layout.home_dance_item_banner,parent,false));
        }else if (viewType==IS_BEST){
            return new Home_dance_best(layoutInflater.inflate(R.layout.home_dance_item_best,parent,false));
        }else if (viewType==IS_HOT){
            return new Home_dance_hottest(layoutInflater.inflate(R.layout.home_dance_item_hottest,parent,false));
        }else if (viewType==ADVERT){
            return new Home_dance_advert(layoutInflater.inflate(R.layout.home_dance_item_adverty,parent,false));
        }else if (viewType==IS_NEW){
            return new Home_dance_newbest(layoutInflater.inflate(R.layout.home_dance_item_newbest,parent,false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Banner and best rows have no branch here because their content is built once in the
        // holder constructor, not on each bind.
        if (getItemViewType(position)==IS_HOT){
            Home_dance_hottest home_dance_hottest=(Home_dance_hottest)viewHolder;
            //跳转更多视频
            home_dance_hottest.home_dancevideo_item_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent();
                    intent.setAction("other_morevideo");
                    context.sendBroadcast(intent);
                }
            });
        }else if (getItemViewType(position)==ADVERT){
            Home_dance_advert advert=(Home_dance_advert)viewHolder;
            // Only the first advert entry is shown; with an empty advert list the image view is
            // left as inflated.
            if (!dataBean.getAdvert().isEmpty()) {
                // The image URL is the uploads base path followed by the advert's stored file
                // name.
                Glide.with(context).load("http://media.example/Public/Uploads/"+dataBean.getAdvert().get(0).getAdvert()).into(advert.home_dance_adverty_iv);
            }
        }else if (getItemViewType(position)==IS_NEW){
            Home_dance_newbest newbest=(Home_dance_newbest)viewHolder;
            //跳转更多视频
            newbest.home_newbestvideo_item_morevideo_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent();
                    // Same pattern as the hot row, but with its own action so a receiver can tell
                    // the two "more" links apart.
                    intent.setAction("other_new_morevideo");
                    context.sendBroadcast(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at 5 regardless of how many entries each list in dataBean holds.
        if (dataBean!=null){
            return 5;
        }else {
            return 0;
        }
    }
    //新视频
    class Home_dance_newbest extends RecyclerView.ViewHolder{
        RecyclerView home_dance_newbest_recyclerview;
        TextView home_newbestvideo_item_morevideo_tv;
        public Home_dance_newbest(View itemView) {
            super(itemView);
            home_newbestvideo_item_morevideo_tv=itemView.findViewById(R.id.home_newbestvideo_item_morevideo_tv);
            home_dance_newbest_recyclerview=itemView.findViewById(R.id.home_dance_newbest_recyclerview);
            home_dance_newbest_recyclerview.setLayoutManager(new GridLayoutManager(context,2, RecyclerView.VERTICAL,false));
            Home_dance_newtest_item_adapter adapter=new Home_dance_newtest_item_adapter(context);
            adapter.setData(dataBean.getIs_new());
            home_dance_newbest_recyclerview.setAdapter(adapter);
        }
    }

    //最佳视频
    class Home_dance_best extends RecyclerView.ViewHolder{
        RecyclerView home_dance_best_recyclerview;
        public Home_dance_best(View itemView) {
            super(itemView);
            home_dance_best_recyclerview=itemView.findViewById(R.id.home_dance_best_recyclerview);
            home_dance_best_recyclerview.setLayoutManager(new GridLayoutManager(context,2, RecyclerView.VERTICAL,false));
            Home_dance_best_item_adapter adapter=new Home_dance_best_item_adapter(context,dataBean.getIs_best());
            home_dance_best_recyclerview.setAdapter(adapter);
        }
    }
    /**
     * Two-column grid of the is_hot list plus the "more" text view that onBindViewHolder wires to
     * a broadcast.
     */
    class Home_dance_hottest extends RecyclerView.ViewHolder{
        RecyclerView home_hottest_item_recyclerview;
        TextView home_dancevideo_item_tv;//跳转更多
        public Home_dance_hottest(View itemView) {
            super(itemView);
            home_hottest_item_recyclerview=itemView.findViewById(R.id.home_dance_best_recyclerview);
            home_dancevideo_item_tv=itemView.findViewById(R.id.home_dancevideo_item_tv);
            home_hottest_item_recyclerview.setLayoutManager(new GridLayoutManager(context,2, RecyclerView.VERTICAL,false));
            Home_dance_hottest_item_adapter adapter=new Home_dance_hottest_item_adapter(context);
            adapter.setData(dataBean.getIs_hot());
            home_hottest_item_recyclerview.setAdapter(adapter);
        }
    }
    //广告
    class Home_dance_advert extends RecyclerView.ViewHolder{
        ImageView home_dance_adverty_iv;
        TextView home_dance_advertising_tv;
        public Home_dance_advert(View itemView) {
            super(itemView);
            home_dance_adverty_iv=itemView.findViewById(R.id.home_dance_adverty_iv);
        }
    }
    /**
     * Banner row: a ViewPager of up to four images, a title and subtitle that follow the visible
     * page, and a row of indicator dots.
     */
    class Home_dance_banner extends RecyclerView.ViewHolder{
        ViewPager home_dance_viewpager;//顶部广告vp
        TextView title_tv;
        TextView subtitle_tv;
        LinearLayout home_banner_title_ly;//指示点
        List<String> imageview_list;//图片
        List<String> title_list;//标题
        List<String> subtitle_list;//副标题

        public Home_dance_banner(View itemView) {
            super(itemView);
            home_dance_viewpager=itemView.findViewById(R.id.home_dance_viewpager);
            title_tv=itemView.findViewById(R.id.title_tv);
            subtitle_tv=itemView.findViewById(R.id.subtitle_tv);
            home_banner_title_ly=itemView.findViewById(R.id.home_banner_title_ly);
            imageview_list=new ArrayList<>();
            //动态添加四个imageview
            for (int i=0;i<4;i++){
                ImageView imageView=new ImageView(context);
                imageView.setImageResource(R.drawable.home_banner_item_unchcek);
                imageView.setPadding(5,0,5,0);
                home_banner_title_ly.addView(imageView);
                if (i==0){
                    imageView.setImageResource(R.drawable.home_banner_item_chcek);
                }
            }
            title_list=new ArrayList<>();
            subtitle_list=new ArrayList<>();
            // At most the first four banner entries are used, keeping the three lists
            // index-aligned with each other: with 6 entries, indices 0–3 are taken; with 2
            // entries, both are taken while four dots still show.
            if (dataBean.getIs_banner().size()<4){
                for (int i=0;i<dataBean.getIs_banner().size();i++){
                    title_list.add(dataBean.getIs_banner().get(i).getMovie_name());
                    subtitle_list.add(dataBean.getIs_banner().get(i).getSeo_description());
                    imageview_list.add("http://media.example/Public/Uploads/"+dataBean.getIs_banner().get(i).getPic());
                }
            }else {
                for (int i=0;i<4;i++){
                    title_list.add(dataBean.getIs_banner().get(i).getMovie_name());
                    subtitle_list.add(dataBean.getIs_banner().get(i).getSeo_description());
                    imageview_list.add("http://media.example/Public/Uploads/"+dataBean.getIs_banner().get(i).getPic());
                }
            }
            //滑动的时候让文字跟着变化
            home_dance_viewpager.setAdapter(new Home_select_Viewpager_adapter(context,imageview_list));
            home_dance_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Text and dots update in onPageScrolled, where position is the leftmost
                    // visible page, so while dragging from page 1 toward 2 the text stays on page
                    // 1 until page 2 is reached.
                    title_tv.setText(title_list.get(position));
                    subtitle_tv.setText(subtitle_list.get(position));
                    int number=home_banner_title_ly.getChildCount();
                    // Recording the position here lets the touch listener's tap, which fires
                    // without a scroll, use the page last shown.
                    home_select_banner_position=position;//获取位置跳转视频
                    // Every dot is reset to unchecked and only the one matching position is
                    // checked, e.g. position 2 checks the third dot.
                    for (int i=0;i<number;i++){
                        ImageView imageView=(ImageView)home_banner_title_ly.getChildAt(i);
                        imageView.setImageResource(R.drawable.home_banner_item_unchcek);
                        if (position==i){
                            imageView.setImageResource(R.drawable.home_banner_item_chcek);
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
            //点击事件跳转详情，只有点击放开的时候才执行
            home_dance_viewpager.setOnTouchListener(new View.OnTouchListener() {
                // Starts at 0 on each ACTION_DOWN and becomes 1 on any ACTION_MOVE, so only a
                // press with no move in between counts as a tap.
                int flag=0;
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()){
                        case MotionEvent.ACTION_DOWN:
                            flag=0;
                            break;
                        case MotionEvent.ACTION_MOVE:
                            flag=1;
                            break;
                        case MotionEvent.ACTION_UP:
                            //如果flage=0说明没有拖动，执行点击事件
                            if (flag==0 && !imageview_list.isEmpty()){
                                Intent intent=new Intent(context, Playvideo_Activity.class);
                                // Besides the fixed page URL, each extra is copied from the same
                                // banner entry, so the player screen receives one video's full set
                                // of fields.
                                intent.putExtra("playvideo_activity_url","http://media.example/index.php/Home/App/getwd");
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
                    // Returning false leaves the events unconsumed, so the ViewPager still
                    // receives them and can swipe between pages.
                    return false;
                }
            });
        }
    }
}

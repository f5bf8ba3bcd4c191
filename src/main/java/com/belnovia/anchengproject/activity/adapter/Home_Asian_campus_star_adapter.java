/*
 * Builds a five-row home feed from one Home_dance_bean.DataBean: a banner pager, a "best" grid, a
 * "hot" grid, one advert image and a "new" grid. setData stores the bean and refreshes, and
 * getItemCount reports no rows until a bean is present, so the view holder constructors never see
 * a null bean. Each holder builds its content in its constructor from the bean held at that
 * moment. onBindViewHolder only wires the "more" links and loads the advert image. The banner's
 * scroll and touch listeners share home_select_banner_position, so a tap opens the page the scroll
 * listener last reported.
 */
package com.belnovia.anchengproject.activity.adapter;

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
import com.belnovia.anchengproject.home.adapter.Home_dance_best_item_adapter;
import com.belnovia.anchengproject.home.adapter.Home_dance_hottest_item_adapter;
import com.belnovia.anchengproject.home.adapter.Home_dance_newtest_item_adapter;
import com.belnovia.anchengproject.home.adapter.Home_select_Viewpager_adapter;
import com.belnovia.anchengproject.morevideo.Morehotvideo_Activity;
import com.belnovia.anchengproject.morevideo.Morenew_dance_Activity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 舞
 */

public class Home_Asian_campus_star_adapter extends RecyclerView.Adapter {

    /**
     * Each view type value equals the row position it is used for, so row 0 is the banner and row
     * 4 is the "new" grid, matching the fixed count of five.
     */
    private static final int BANNER = 0;
    private static final int IS_BEST = 1;
    private static final int IS_HOT = 2;
    private static final int ADVERT = 3;
    private static final int IS_NEW = 4;
    Context context;
    LayoutInflater layoutInflater;
    /**
     * Holds the last type returned by getItemViewType; a position outside 0–4 would get this
     * leftover value instead of a type of its own.
     */
    int currenttype = 0;
    /**
     * Null until setData is called; the holder constructors dereference it directly.
     */
    Home_dance_bean.DataBean dataBean;
    /**
     * Index of the banner page last reported by onPageScrolled, read by the banner touch listener;
     * it stays 0 until the first scroll callback, so an early tap opens the first banner entry.
     */
    int home_select_banner_position=0;

    public Home_Asian_campus_star_adapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the bean and redraws every row; the child grids and banner lists are filled only in
     * holder constructors, so onBindViewHolder does not reload them from the new bean.
     */
    public void setData(Home_dance_bean.DataBean dataBean) {
        this.dataBean = dataBean;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Maps positions 0–4 to the identically numbered types; for example position 3 yields
        // ADVERT.
        switch (position) {
            case BANNER:
                currenttype = BANNER;
                break;
            case IS_BEST:
                currenttype = IS_BEST;
                break;
            case IS_HOT:
                currenttype = IS_HOT;
                break;
            case ADVERT:
                currenttype = ADVERT;
                break;
            case IS_NEW:
                currenttype = IS_NEW;
                break;
            default:
                break;
        }
        return currenttype;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Picks a layout and holder per type; a type outside 0–4 gets null.
        return viewType == BANNER ? new Home_dance_banner(layoutInflater.inflate(R.layout.home_dance_item_banner, parent, false)) :
                viewType == IS_BEST ? new Home_dance_best(layoutInflater.inflate(R.layout.home_dance_item_best, parent, false)) :
                        viewType == IS_HOT ? new Home_dance_hottest(layoutInflater.inflate(R.layout.home_dance_item_hottest, parent, false)) :
                                viewType == ADVERT ? new Home_dance_advert(layoutInflater.inflate(R.layout.home_dance_item_adverty, parent, false)) :
                                        viewType == IS_NEW ? new Home_dance_newbest(layoutInflater.inflate(R.layout.home_dance_item_newbest, parent, false)) :
                                                null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Banner and "best" rows need no binding here, since their holders set themselves up when
        // created.
        if (getItemViewType(position) == IS_HOT) {
            final Home_dance_hottest home_dance_hottest = (Home_dance_hottest) holder;
            home_dance_hottest.home_dancevideo_item_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Opens the full hot list, passing its source address under the "morehot"
                    // extra key.
                    Intent intent = new Intent(context, Morehotvideo_Activity.class);
                    intent.putExtra("morehot", "http://video.example/index.php/Home/app/getschoolstar");
                    context.startActivity(intent);
                }
            });
        } else if (getItemViewType(position) == ADVERT) {
            Home_dance_advert home_dance_advert = (Home_dance_advert) holder;
            // Only the first entry of the advert list is shown; an empty list shows none.
            if (!dataBean.getAdvert().isEmpty()) {
                // Image path is the uploads folder joined with the first advert's file name.
                Glide.with(context).load("http://video.example/Public/Uploads/" + dataBean.getAdvert().get(0).getAdvert()).into(home_dance_advert.home_dance_adverty_iv);
            }
        } else if (getItemViewType(position) == IS_NEW) {
            final Home_dance_newbest home_dance_newbest = (Home_dance_newbest) holder;
            home_dance_newbest.home_newbestvideo_item_morevideo_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {//跳转到更多最新视频Activity
                    // Passes the same source address as the hot row, but under the "morevideo"
                    // extra key.
                    Intent intent = new Intent(context,Morenew_dance_Activity.class);
                    intent.putExtra("morevideo","http://video.example/index.php/Home/app/getschoolstar");
                    context.startActivity(intent);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Five rows once a bean exists, none before.
        return dataBean != null ? 5 : 0;
    }


    /**
     * Banner row: a ViewPager of up to four images, a title and subtitle that follow the visible
     * page, and a row of indicator dots.
     */
    class Home_dance_banner extends RecyclerView.ViewHolder {
        ViewPager home_dance_viewpager;
        TextView  title_tv, subtitle_tv;
        LinearLayout home_banner_title_ly;
        List<String> imageview_list,subtitle_list,title_list;


        public Home_dance_banner(View itemView) {
            super(itemView);
            home_dance_viewpager = (ViewPager) itemView.findViewById(R.id.home_dance_viewpager);
            title_tv = (TextView) itemView.findViewById(R.id.title_tv);//标题
            subtitle_tv = (TextView) itemView.findViewById(R.id.subtitle_tv);//副标题
            home_banner_title_ly = (LinearLayout) itemView.findViewById(R.id.home_banner_title_ly);//四个圆点


            imageview_list = new ArrayList<>();
            // Always adds four dots, however many banner entries exist, and marks the first as
            // selected.
            for (int i = 0; i < 4; i++) {//创建四个圆点添加在LinearLayout中
                ImageView dotview = new ImageView(context);
                dotview.setImageResource(R.drawable.home_banner_item_unchcek);
                dotview.setPadding(5, 0, 5, 0);
                home_banner_title_ly.addView(dotview);
                if (i == 0) {
                    dotview.setImageResource(R.drawable.home_banner_item_chcek);
                }
            }
            title_list = new ArrayList<>();
            subtitle_list = new ArrayList<>();
            // Takes at most four banner entries: with 6 entries only indices 0–3 are used, with 2
            // entries the lists hold 2 items while the four dots remain.
            if (dataBean.getIs_banner().size() < 4) {
                for (int i = 0; i < dataBean.getIs_banner().size(); i++) {
                    title_list.add(dataBean.getIs_banner().get(i).getMovie_name());
                    subtitle_list.add(dataBean.getIs_banner().get(i).getSeo_keyword());
                    imageview_list.add("http://video.example/Public/Uploads/" + dataBean.getIs_banner().get(i).getPic());
                }
            } else {
                for (int i = 0; i < 4; i++) {
                    title_list.add(dataBean.getIs_banner().get(i).getMovie_name());
                    subtitle_list.add(dataBean.getIs_banner().get(i).getSeo_keyword());//根据网页副标题keyword
                    imageview_list.add("http://video.example/Public/Uploads/" + dataBean.getIs_banner().get(i).getPic());
                }
            }
            // The pager's pages come from imageview_list, so page index i lines up with
            // title_list, subtitle_list and banner entry i.
            home_dance_viewpager.setAdapter(new Home_select_Viewpager_adapter(context, imageview_list));
            home_dance_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {                    //随着滑动不停的改变图片标题和内容
                    // Runs on every scroll step, so the title, subtitle, selected dot and saved
                    // position track the page reported by the pager.
                    title_tv.setText(title_list.get(position));//变换标题
                    subtitle_tv.setText(subtitle_list.get(position));//变换内容
                    int number = home_banner_title_ly.getChildCount();
                    // Saved in the adapter field so the touch listener below can build the intent
                    // for this page.
                    home_select_banner_position=position;
                    for (int i = 0; i < number; i++) {
                        ImageView dotview = (ImageView) home_banner_title_ly.getChildAt(i);
                        dotview.setImageResource(R.drawable.home_banner_item_unchcek);
                        if (position == i) {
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
            home_dance_viewpager.setOnTouchListener(new View.OnTouchListener() {//为什么要设置OnTouch监听呢？为了判断是否发送（滑动）这个动作
                // Reset on each press and set by any move, so only a press and release with no
                // move in between counts as a tap.
                int flag = 0;//用来判断是否滑动；
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN://按下
                            flag = 0;//初始化没有动 flag=0;
                            break;
                        case MotionEvent.ACTION_UP://抬起

                            // A tap is ignored when there are no banner images, which also keeps
                            // the list lookups below from running on an empty banner list.
                            if (flag == 0 && !imageview_list.isEmpty()) {//用来判断是否滑动；判断是否跳转详细内容页面

                                Intent intent = new Intent(context, Playvideo_Activity.class);//跳转到播放页面
                                intent.putExtra("playvideo_activity_url","http://video.example/index.php/Home/App/getwd");//携带网址
                                // Copies the tapped banner entry's video address, names, keywords,
                                // id, like count and view count into the player intent; the index
                                // is the page last seen by onPageScrolled.
                                intent.putExtra("video_url", dataBean.getIs_banner().get(home_select_banner_position).getMic());
                                intent.putExtra("move_name", dataBean.getIs_banner().get(home_select_banner_position).getMovie_name());
                                intent.putExtra("author", dataBean.getIs_banner().get(home_select_banner_position).getAuthor());
                                intent.putExtra("actor", dataBean.getIs_banner().get(home_select_banner_position).getActor());
                                intent.putExtra("seo_keyword", dataBean.getIs_banner().get(home_select_banner_position).getSeo_keyword());
                                intent.putExtra("seo_description", dataBean.getIs_banner().get(home_select_banner_position).getSeo_description());
                                intent.putExtra("id", dataBean.getIs_banner().get(home_select_banner_position).getId());
                                intent.putExtra("dianzan", dataBean.getIs_banner().get(home_select_banner_position).getDianzan());
                                intent.putExtra("views", dataBean.getIs_banner().get(home_select_banner_position).getViews());
                                context.startActivity(intent);
                            }
                            break;
                        case MotionEvent.ACTION_MOVE://滑动
                            flag = 1;//滑动了  flag=1；
                            break;
                    }
                    return false;//如果是true意味消费这个事件，是外侧滑动无效，false 点击和滑动都有效
                }
            });
        }

    }

    /**
     * "Best" row: a two-column grid whose adapter receives the bean's best list at construction.
     */
    class Home_dance_best extends RecyclerView.ViewHolder {
        RecyclerView home_dance_best_recyclerview;

        public Home_dance_best(View itemView) {
            super(itemView);
            home_dance_best_recyclerview = (RecyclerView) itemView.findViewById(R.id.home_dance_best_recyclerview);
            //为RecyclerViewView创建网格布局对象
            home_dance_best_recyclerview.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
            Home_dance_best_item_adapter home_dance_best_item_adapter = new Home_dance_best_item_adapter(context, dataBean.getIs_best());
            home_dance_best_recyclerview.setAdapter(home_dance_best_item_adapter);
        }
    }

    /**
     * "Hot" row: a two-column grid plus a "more" text wired in onBindViewHolder.
     */
    class Home_dance_hottest extends RecyclerView.ViewHolder {
        TextView home_dancevideo_item_tv;
        RecyclerView home_hottest_item_recyclerview;

        public Home_dance_hottest(View itemView) {
            super(itemView);
            // Looks up the grid by the id home_dance_best_recyclerview inside the hottest layout.
            home_hottest_item_recyclerview = (RecyclerView) itemView.findViewById(R.id.home_dance_best_recyclerview);
            home_dancevideo_item_tv = (TextView)itemView.findViewById(R.id.home_dancevideo_item_tv);//更多最火的视频
            //为RecyclerViewView创建网格布局对象
            home_hottest_item_recyclerview.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
            // Unlike the "best" adapter, this one is given its list through setData after
            // construction.
            Home_dance_hottest_item_adapter home_dance_hottest_item_adapter = new Home_dance_hottest_item_adapter(context);
            home_dance_hottest_item_adapter.setData(dataBean.getIs_hot());
            home_hottest_item_recyclerview.setAdapter(home_dance_hottest_item_adapter);
        }

    }

    /**
     * Advert row: its image is loaded in onBindViewHolder rather than here.
     */
    class Home_dance_advert extends RecyclerView.ViewHolder {
        ImageView home_dance_adverty_iv;
        TextView home_dance_advertising_tv;
        public Home_dance_advert(View itemView) {
            super(itemView);
            home_dance_adverty_iv = (ImageView) itemView.findViewById(R.id.home_dance_adverty_iv);
        }
    }

    /**
     * "New" row: a two-column grid filled from the bean's new list, plus a "more" text wired in
     * onBindViewHolder.
     */
    class Home_dance_newbest extends RecyclerView.ViewHolder {
        RecyclerView home_dance_newbest_recyclerview;
        TextView home_newbestvideo_item_morevideo_tv;
        public Home_dance_newbest(View itemView) {
            super(itemView);
            home_newbestvideo_item_morevideo_tv = (TextView)itemView.findViewById(R.id.home_newbestvideo_item_morevideo_tv);//更多最新上架视频
            home_dance_newbest_recyclerview = (RecyclerView) itemView.findViewById(R.id.home_dance_newbest_recyclerview);
            //为RecyclerViewView创建网格布局对象
            home_dance_newbest_recyclerview.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
            Home_dance_newtest_item_adapter home_dance_newtest_item_adapter = new Home_dance_newtest_item_adapter(context);
            home_dance_newtest_item_adapter.setData(dataBean.getIs_new());
            home_dance_newbest_recyclerview.setAdapter(home_dance_newtest_item_adapter);
        }

    }


}

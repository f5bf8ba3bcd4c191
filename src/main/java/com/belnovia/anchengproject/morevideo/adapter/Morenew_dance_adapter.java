/*
 * Shows a dance page as two fixed rows in a vertical list: row 0 is a banner carousel and row 1 is
 * a two-column grid of newer items. Both holders read the DataBean given to the constructor and
 * fill their views once while being built, so onBindViewHolder has nothing to do. The banner
 * holder copies the Is_banner entries into parallel image, title and subtitle lists, adds one
 * indicator dot per image, and uses page-scroll callbacks to update the texts, the dots and the
 * shared home_select_banner_position. A touch on the pager that ends without any move opens
 * Playvideo_Activity for the entry at that position. The grid row hands the same DataBean to
 * Morenew_dance_more_adapter.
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

public class Morenew_dance_adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //定义两个变量
    public static final int BANNER = 0;
    /**
     * The view type values match the row positions: BANNER is used at position 0 and MOREVIDEO at
     * position 1.
     */
    public static final int MOREVIDEO = 1;
    /**
     * Holds the type returned by the last getItemViewType call, so it starts as BANNER and only
     * ever holds 0 or 1.
     */
    public int currentType = 0;
    Home_dance_bean.DataBean dataBean;
    LayoutInflater layoutInflater;
    Context mcontext;
    /**
     * Written by the page-scroll listener and read by the touch listener, so a tap opens the entry
     * whose page was last reported as scrolled to; it starts at 0 to match the pager's first page.
     */
    int home_select_banner_position = 0;//选中的是轮播图的哪一个条目

    public Morenew_dance_adapter(Context context, Home_dance_bean.DataBean dataBean) {
        this.mcontext = context;
        this.dataBean = dataBean;
        layoutInflater = LayoutInflater.from(mcontext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only returns 0 or 1, so the null branch is not reached while the item
        // count stays at 2.
        return (viewType == BANNER) ? new MoreVideo_banner_holder(layoutInflater.inflate(R.layout.morevideo_viewpager, parent, false)) :
                (viewType == MOREVIDEO) ? new Morevideo_more(layoutInflater.inflate(R.layout.morevideo_more, parent, false)) : null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Nothing here refreshes the views, because the holders filled them once when
        // constructed.
    }


    @Override
    public int getItemViewType(int position) {
        // Positions other than 0 and 1 would return whatever type the previous call left in
        // currentType, but getItemCount limits positions to 0 and 1.
        if (position == 0) {
            currentType = BANNER;
        } else if (position == 1) {
            currentType = MOREVIDEO;
        }
        return currentType;
    }

    @Override
    public int getItemCount() {
        // The count is fixed at two rows whatever the data holds, because the grid row scrolls its
        // own items inside a nested RecyclerView.
        return 2;
    }

    class MoreVideo_banner_holder extends RecyclerView.ViewHolder {
        /**
         * Each message with what 0 moves the pager one page forward and wraps at the end; with 3
         * images, index 2 gives (2 + 1) % 3 = 0. The jump is not animated, and the handler
         * re-posts the same message after 3000 ms, so the carousel keeps advancing once a first
         * message has been sent.
         */
        Handler handler = new Handler() {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        int index = viewPager.getCurrentItem();
                        viewPager.setCurrentItem((index + 1) % img_url.size(), false);
                        handler.sendEmptyMessageDelayed(0, 3000);
                        break;
                }
            }
        };
        TextView title_tv, subtitle_tv;
        ViewPager viewPager;
        LinearLayout home_banner_title_ly;
        List<String> img_url, title_list, subtitle_list;

        public MoreVideo_banner_holder(View itemView) {
            super(itemView);
            title_tv = itemView.findViewById(R.id.title_tv);
            subtitle_tv = itemView.findViewById(R.id.subtitle_tv);
            viewPager = itemView.findViewById(R.id.moredieo_viewpager);
            home_banner_title_ly = itemView.findViewById(R.id.home_banner_title_ly);

            img_url = new ArrayList<>();
            title_list = new ArrayList<>();
            subtitle_list = new ArrayList<>();

            // Entry i of Is_banner lands at index i in all three lists, so one pager position can
            // index the image, title and subtitle lists and Is_banner itself.
            for (int i = 0; i < dataBean.getIs_banner().size(); i++) {

                String img = dataBean.getIs_banner().get(i).getPic();
                String title = dataBean.getIs_banner().get(i).getMovie_name();
                String subtitle = dataBean.getIs_banner().get(i).getSeo_keyword();
                img_url.add(img);
                title_list.add(title);
                subtitle_list.add(subtitle);
            }
            //添加小圆点
            for (int i = 0; i < img_url.size(); i++) {
                ImageView dotview = new ImageView(mcontext);
                dotview.setImageResource(R.drawable.home_banner_item_unchcek);
                dotview.setPadding(5, 0, 5, 0);

                home_banner_title_ly.addView(dotview);
                if (i == 0) {
                    dotview.setImageResource(R.drawable.home_banner_item_chcek);
                }
            }


            // The pager adapter gets only the image list; titles and subtitles are shown by this
            // holder's own TextViews.
            MoreVideo_banner_adapter adapter = new MoreVideo_banner_adapter(img_url, mcontext);
            viewPager.setAdapter(adapter);

            //添加viewpager 的滑动监听
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // The dot count is read from the layout, so it equals img_url.size() only
                    // while nothing else adds children to home_banner_title_ly.
                    int number = home_banner_title_ly.getChildCount();
                    // ViewPager reports as position the leftmost page on screen, so while dragging
                    // from page 1 back toward page 0 this is already 0, and a tap then opens that
                    // entry.
                    home_select_banner_position = position;//保存选中的是轮播图的哪个位置
                    title_tv.setText(title_list.get(position));//根据轮播图的滑动，变换标题栏
                    subtitle_tv.setText(subtitle_list.get(position));//根据轮播图的滑动，变换标题栏的副标题
                    // Every dot is reset to unchecked first, and then only the dot at position is
                    // checked, so no previously selected dot stays lit.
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


            viewPager.setOnTouchListener(new View.OnTouchListener() {
                // Tracks whether the current gesture has moved since ACTION_DOWN; it is per
                // listener, so each pager keeps its own flag.
                int flag = 0;//0，点击，1，轻微滑动

                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    switch (motionEvent.getAction()) {
                        //0，点击，1，轻微滑动
                        case MotionEvent.ACTION_DOWN:
                            // Each new gesture starts out counting as a tap.
                            flag = 0;
                            break;
                        case MotionEvent.ACTION_UP:
                            // Any ACTION_MOVE between down and up, however small, sets flag to 1
                            // and blocks the launch. The isEmpty check keeps the lookup into
                            // Is_banner from running when there are no banners.
                            if (flag == 0 && !img_url.isEmpty()) {
                                Intent intent = new Intent(mcontext, Playvideo_Activity.class);
                                // The extras are read by Playvideo_Activity under these string
                                // keys, and every value comes from the same Is_banner entry at
                                // home_select_banner_position.
                                intent.putExtra("video_url", dataBean.getIs_banner().get(home_select_banner_position).getMic());
                                intent.putExtra("move_name", dataBean.getIs_banner().get(home_select_banner_position).getMovie_name());
                                intent.putExtra("author", dataBean.getIs_banner().get(home_select_banner_position).getAuthor());
                                intent.putExtra("actor", dataBean.getIs_banner().get(home_select_banner_position).getActor());
                                intent.putExtra("seo_description", dataBean.getIs_banner().get(home_select_banner_position).getSeo_description());
                                intent.putExtra("seo_keyword", dataBean.getIs_banner().get(home_select_banner_position).getSeo_keyword());
                                intent.putExtra("id", dataBean.getIs_banner().get(home_select_banner_position).getId());
                                intent.putExtra("dianzan", dataBean.getIs_banner().get(home_select_banner_position).getDianzan());
                                intent.putExtra("views", dataBean.getIs_banner().get(home_select_banner_position).getViews());
                                mcontext.startActivity(intent);

                            }
                            break;
                        case MotionEvent.ACTION_MOVE:
                            flag = 1;
                            break;
                    }

                    return false;//返回false，让viewpager继续处理滑动事件
                }
            });

        }

    }


    class Morevideo_more extends RecyclerView.ViewHolder {
        RecyclerView morevideo_recyclerview;

        public Morevideo_more(View itemView) {
            super(itemView);
            morevideo_recyclerview = itemView.findViewById(R.id.morevideo_recyclerview);
            // The grid has two columns and scrolls vertically; this runs once per holder, so the
            // inner adapter keeps the DataBean it was given here.
            morevideo_recyclerview.setLayoutManager(new GridLayoutManager(mcontext, 2, GridLayoutManager.VERTICAL, false));
            morevideo_recyclerview.setAdapter(new Morenew_dance_more_adapter(dataBean, mcontext));
        }
    }
}

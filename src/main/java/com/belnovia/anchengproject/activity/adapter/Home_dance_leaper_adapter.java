/*
 * Builds the dance home screen as a five-row list from one DataBean: a banner pager, a best grid,
 * a hot grid, an advert image and a new grid. setData stores the bean and refreshes, and
 * getItemCount reports five rows once a bean is set and zero before. onCreateViewHolder picks a
 * holder by the position-derived type; the banner, best, hot and new holders read their lists from
 * the shared dataBean in their constructors. onBindViewHolder only attaches the "more" click
 * handlers and loads the advert image.
 */
package com.belnovia.anchengproject.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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

//舞蹈fragment界面主要数据
public class Home_dance_leaper_adapter extends RecyclerView.Adapter {
    /**
     * Each row type constant equals the position it is assigned to in getItemViewType, so position
     * 3 maps to ADVERT and position 4 to IS_NEW.
     */
    private static final int BANNER = 0;
    private static final int IS_BEST = 1;
    private static final int IS_HOT = 2;
    private static final int ADVERT = 3;
    private static final int IS_NEW = 4;

    Context context;
    LayoutInflater layoutInflater;
    /**
     * Keeps the last computed type. A position outside 0 to 4 would leave it unchanged and return
     * the previous type, but getItemCount never exposes more than five positions.
     */
    int currenttype = 0;
    /**
     * Null until setData runs. The holder constructors dereference it, so holders must only be
     * created after setData; getItemCount returning 0 while it is null ensures that.
     */
    Home_dance_bean.DataBean dataBean;
    /**
     * Written by the banner's page listener and read by its touch listener, so a tap plays the
     * banner entry whose page was last reported as visible.
     */
    int home_select_banner_position = 0;

    public Home_dance_leaper_adapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * The nested grids receive their lists only in holder constructors, and onBindViewHolder never
     * resets them. A holder that is rebound after this refresh keeps the list it was built with.
     */
    public void setData(Home_dance_bean.DataBean dataBean) {
        this.dataBean = dataBean;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed layout of one row per section, so the row order on screen is banner, best, hot,
        // advert, new.
        switch (position) {
            case 0:
                currenttype = BANNER;
                break;
            case 1:
                currenttype = IS_BEST;
                break;
            case 2:
                currenttype = IS_HOT;
                break;
            case 3:
                currenttype = ADVERT;
                break;
            case 4:
                currenttype = IS_NEW;
                break;
        }
        return currenttype;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A type other than the five constants yields null, which cannot happen here because
        // getItemViewType only produces these five values for positions 0 to 4.
        return viewType == BANNER ? new Home_dance_banner(layoutInflater.inflate(R.layout.home_dance_item_banner, parent, false)) :
                viewType == IS_BEST ? new Home_dance_best(layoutInflater.inflate(R.layout.home_dance_item_best, parent, false)) :
                        viewType == IS_HOT ? new Home_dance_hottest(layoutInflater.inflate(R.layout.home_dance_item_hottest, parent, false)) :
                                viewType == ADVERT ? new Home_dance_advert(layoutInflater.inflate(R.layout.home_dance_item_adverty, parent, false)) :
                                        viewType == IS_NEW ? new Home_dance_newbest(layoutInflater.inflate(R.layout.home_dance_item_newbest, parent, false)) : null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The banner and best rows are fully set up in their constructors, so only the hot, advert
        // and new rows need work at bind time.
        if (getItemViewType(position) == IS_HOT) {
            Home_dance_hottest home_dance_hottest = (Home_dance_hottest) holder;
            //跳转到更多界面
            home_dance_hottest.home_dancevideo_item_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the full hot list, passing the list endpoint under the "morehot" key.
                    // Setting the listener on every bind replaces the previous one, so only one
                    // handler is ever attached.
                    Intent intent = new Intent(context, Morehotvideo_Activity.class);
                    intent.putExtra("morehot", "http://media.example/index.php/Home/app/getdance");
                    context.startActivity(intent);
                }
            });
        } else if (getItemViewType(position) == ADVERT) {
            Home_dance_advert home_dance_advert = (Home_dance_advert) holder;
            // Only the first advert entry is shown, and none when getAdvert is empty.
            if (!dataBean.getAdvert().isEmpty()) {
                // The image URL is the uploads path followed by the first advert entry's file
                // name.
                Glide.with(context)
                        .load(  "http://media.example/Public/Uploads/"+ dataBean.getAdvert().get(0).getAdvert())
                        .into(home_dance_advert.home_dance_adverty_iv);
            }
        } else if (getItemViewType(position) == IS_NEW) {
            Home_dance_newbest home_dance_newbest = (Home_dance_newbest) holder;
            home_dance_newbest.home_newbestvideo_item_morevideo_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the same endpoint as the hot row but under the "morevideo" key, for a
                    // different target activity.
                    Intent intent = new Intent(context, Morenew_dance_Activity.class);
                    intent.putExtra("morevideo", "http://media.example/index.php/Home/app/getdance");
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Always five rows once data exists, regardless of how many entries each section list
        // holds.
        return dataBean != null ? 5 : 0;
    }

    /**
     * Row showing the is_new list as a nested grid, with a text view that leads to the full
     * new-dance list.
     */
    class Home_dance_newbest extends RecyclerView.ViewHolder {
        TextView home_newbestvideo_item_morevideo_tv;
        RecyclerView home_dance_newbest_recyclerview;

        public Home_dance_newbest(View itemView) {
            super(itemView);
            home_newbestvideo_item_morevideo_tv = itemView.findViewById(R.id.home_newbestvideo_item_morevideo_tv);
            home_dance_newbest_recyclerview = itemView.findViewById(R.id.home_dance_newbest_recyclerview);
            // Span count 2 with vertical orientation gives two columns that grow downward, e.g.
            // five entries fill three rows with the last one half empty.
            home_dance_newbest_recyclerview.setLayoutManager(new GridLayoutManager(context, 2, LinearLayoutManager.VERTICAL, false));
            Home_dance_newtest_item_adapter home_dance_newtest_item_adapter = new Home_dance_newtest_item_adapter(context);
            home_dance_newtest_item_adapter.setData(dataBean.getIs_new());
            home_dance_newbest_recyclerview.setAdapter(home_dance_newtest_item_adapter);
        }
    }

    class Home_dance_advert extends RecyclerView.ViewHolder {
        ImageView home_dance_adverty_iv;
        TextView home_dance_advertising_tv;

        /**
         * Only the image view is looked up; the advert image itself is loaded later in
         * onBindViewHolder.
         */
        public Home_dance_advert(View itemView) {
            super(itemView);
            home_dance_adverty_iv = itemView.findViewById(R.id.home_dance_adverty_iv);
        }
    }

    class Home_dance_hottest extends RecyclerView.ViewHolder {
        RecyclerView home_hottest_item_recyclerview;
        TextView home_dancevideo_item_tv;

        public Home_dance_hottest(View itemView) {
            super(itemView);
            home_hottest_item_recyclerview = itemView.findViewById(R.id.home_dance_best_recyclerview);
            home_dancevideo_item_tv = itemView.findViewById(R.id.home_dancevideo_item_tv);
            // Same two-column vertical grid as the best and new rows, filled with the is_hot list
            // through setData.
            home_hottest_item_recyclerview.setLayoutManager(new GridLayoutManager(context, 2, LinearLayoutManager.VERTICAL, false));
            Home_dance_hottest_item_adapter hottest_item_adapter = new Home_dance_hottest_item_adapter(context);
            hottest_item_adapter.setData(dataBean.getIs_hot());
            home_hottest_item_recyclerview.setAdapter(hottest_item_adapter);
        }
    }

    class Home_dance_best extends RecyclerView.ViewHolder {
        RecyclerView home_dance_best_recyclerview;

        public Home_dance_best(View itemView) {
            super(itemView);
            home_dance_best_recyclerview = itemView.findViewById(R.id.home_dance_best_recyclerview);
            home_dance_best_recyclerview.setLayoutManager(new GridLayoutManager(context, 2, LinearLayoutManager.VERTICAL, false));
            // Unlike the other nested adapters, this one receives its list through the constructor
            // instead of setData.
            Home_dance_best_item_adapter home_dance_best_item_adapter = new Home_dance_best_item_adapter(context, dataBean.getIs_best());
            home_dance_best_recyclerview.setAdapter(home_dance_best_item_adapter);
        }
    }

    /**
     * Turns the first banner entries, at most four, into a swipeable image pager with a title, a
     * subtitle and one indicator dot per page.
     */
    class Home_dance_banner extends RecyclerView.ViewHolder {
        ViewPager home_dance_viewpager;
        TextView title_tv, subtitle_tv;
        LinearLayout home_banner_title_ly;
        List<String> imageview_list, title_list, subtitle_list;

        public Home_dance_banner(View itemView) {
            super(itemView);
            home_dance_viewpager = itemView.findViewById(R.id.home_dance_viewpager);
            title_tv = itemView.findViewById(R.id.title_tv);
            subtitle_tv = itemView.findViewById(R.id.subtitle_tv);
            home_banner_title_ly = itemView.findViewById(R.id.home_banner_title_ly);
            imageview_list = new ArrayList<>();       //图片
            // One dot per page, at most four. The first one starts checked to match page 0.
            for (int i = 0; i < 4 && i < dataBean.getIs_banner().size(); i++) {
                ImageView dotview = new ImageView(context);
                dotview.setImageResource(R.drawable.home_banner_item_unchcek);
                dotview.setPadding(5, 0, 5, 0);
                home_banner_title_ly.addView(dotview);
                if (i == 0) {
                    dotview.setImageResource(R.drawable.home_banner_item_chcek);
                }
            }
            title_list = new ArrayList<>();             //主标题

            subtitle_list = new ArrayList<>();           //副标题

            // Both branches fill the three lists with min(size, 4) entries at matching indexes, so
            // page i shows image i, title i and subtitle i. For example 6 entries give 4 pages and
            // 2 entries give 2 pages.
            if (dataBean.getIs_banner().size() < 4) {
                for (int i = 0; i < dataBean.getIs_banner().size(); i++) {
                    title_list.add(dataBean.getIs_banner().get(i).getMovie_name());
                    subtitle_list.add(dataBean.getIs_banner().get(i).getSeo_keyword());
                    imageview_list.add("http://media.example/Public/Uploads/" + dataBean.getIs_banner().get(i).getPic());
                }
            } else {
                for (int i = 0; i < 4; i++) {

                    title_list.add(dataBean.getIs_banner().get(i).getMovie_name());
                    subtitle_list.add(dataBean.getIs_banner().get(i).getSeo_keyword());
                    imageview_list.add("http://media.example/Public/Uploads/" + dataBean.getIs_banner().get(i).getPic());
                }
            }

            // The pager adapter gets only the image URLs; titles and subtitles are applied
            // separately by the page listener below.
            Home_select_Viewpager_adapter home_select_viewpager_adapter = new Home_select_Viewpager_adapter(context, imageview_list);
            home_dance_viewpager.setAdapter(home_select_viewpager_adapter);
            home_dance_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // The position reported here is the page at the left edge. Dragging from page
                    // 1 toward page 2 reports 1 until page 2 settles, then 2, so the text and dots
                    // follow the leftmost visible page.
                    title_tv.setText(title_list.get(position));
                    subtitle_tv.setText(subtitle_list.get(position));
                    int number = home_banner_title_ly.getChildCount();
                    home_select_banner_position = position;
                    // The dot count equals the page count, both min(size, 4), so each page index
                    // has exactly one dot. Every dot is reset and then only the current one is
                    // checked.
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
            // Tells a tap from a swipe. DOWN clears the flag, any MOVE sets it, and UP opens the
            // video only if no move happened in between.
            home_dance_viewpager.setOnTouchListener(new View.OnTouchListener() {
                int flag = 0;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            flag = 0;
                            break;
                        case MotionEvent.ACTION_MOVE:
                            flag = 1;
                            break;
                        case MotionEvent.ACTION_UP:
                            // home_select_banner_position comes from pager positions, so it stays
                            // below both 4 and the banner list size and indexes a valid entry.
                            if (flag == 0 && !imageview_list.isEmpty()) {
                                Intent intent = new Intent(context, Playvideo_Activity.class);
                                // Passes the play endpoint together with the selected banner
                                // entry's fields (video, name, author, actor, keywords,
                                // description, id, likes, views) as extras.
                                intent.putExtra("playvideo_activity_url", "http://media.example/index.php/Home/App/getwd");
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
                    }
                    // Returning false leaves the event unconsumed, so the ViewPager still receives
                    // it and swiping keeps working alongside the tap detection.
                    return false;
                }
            });
        }
    }
}

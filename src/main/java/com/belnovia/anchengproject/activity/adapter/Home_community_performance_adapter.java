/*
 * Lays out a home feed as a RecyclerView of exactly five fixed sections (banner carousel, best,
 * hot, advert, new) drawn from one Home_dance_bean.DataBean. setData stores the bean and triggers
 * a rebind, and each section's view holder builds its inner grid or pager from that bean when it
 * is constructed. onBindViewHolder only wires the "more" links and loads the advert image. The
 * banner holder shares the currently shown page index with its touch listener through the adapter
 * field home_select_banner_position, so a tap opens the video of the page last scrolled to.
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

public class Home_community_performance_adapter extends RecyclerView.Adapter {

    /**
     * View type ids equal the adapter positions they serve, so position n has type n for n from 0
     * to 4.
     */
    private static final int BANNER = 0;
    private static final int IS_BEST = 1;
    private static final int IS_HOT = 2;
    private static final int ADVERT = 3;
    private static final int IS_NEW = 4;
    Context context;
    LayoutInflater layoutInflater;
    /**
     * Source for every section; null until setData is called, and getItemCount reports no rows
     * while it is null.
     */
    Home_dance_bean.DataBean dataBean;
    /**
     * Last type computed by getItemViewType; a position outside 0 to 4 matches no case and returns
     * whatever type was computed before.
     */
    int currenttype = 0;
    /**
     * Index of the banner page last reported by onPageScrolled; read when a tap on the banner
     * builds the play intent.
     */
    int home_select_banner_position = 0;

    public Home_community_performance_adapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Must run before the list is first laid out, because the holders read dataBean in their
     * constructors and would otherwise dereference null.
     */
    public void setData(Home_dance_bean.DataBean dataBean) {
        this.dataBean = dataBean;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Maps the five fixed positions to their sections, for example position 3 gives ADVERT and
        // position 4 gives IS_NEW.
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
        // Chooses the holder and layout by view type in BANNER, IS_BEST, IS_HOT, ADVERT, IS_NEW
        // order; any other type yields null.
        return viewType == BANNER ? new Home_dance_banner(layoutInflater.inflate(R.layout.home_dance_item_banner, parent, false)) : viewType == IS_BEST ? new Home_dance_best(layoutInflater.inflate(R.layout.home_dance_item_best, parent, false)) : viewType == IS_HOT ? new Home_dance_hottest(layoutInflater.inflate(R.layout.home_dance_item_hottest, parent, false)) :
                viewType == ADVERT ? new Home_dance_advert(layoutInflater.inflate(R.layout.home_dance_item_adverty, parent, false)) : viewType == IS_NEW ? new Home_dance_newbest(layoutInflater.inflate(R.layout.home_dance_item_newbest, parent, false)) : null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Banner and best sections need no binding here, since their content is set up entirely in
        // their holder constructors.
        if (getItemViewType(position) == IS_HOT) {
            Home_dance_hottest home_dance_hottest = (Home_dance_hottest) holder;
            home_dance_hottest.home_dancevideo_item_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, Morehotvideo_Activity.class);
                    // The hot list screen receives the list endpoint URL under the "morehot"
                    // extra.
                    intent.putExtra("morehot", "http://media.example/index.php/Home/app/getperform");
                    context.startActivity(intent);
                }
            });
        } else if (getItemViewType(position) == ADVERT) {
            Home_dance_advert advert = (Home_dance_advert) holder;
            // Only the first advert entry is shown, its stored file name appended to the uploads
            // URL; an empty advert list leaves the image untouched.
            if (!dataBean.getAdvert().isEmpty()) {
                Glide.with(context).load("http://media.example/Public/Uploads/" + dataBean.getAdvert().get(0).getAdvert()).into(advert.home_dance_adverty_iv);
            }
        } else if (getItemViewType(position) == IS_NEW) {
            Home_dance_newbest newbest = (Home_dance_newbest) holder;
            newbest.home_newbestvideo_item_morevideo_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, Morenew_dance_Activity.class);
                    // The new list screen receives the same endpoint URL, under the "morevideo"
                    // extra.
                    intent.putExtra("morevideo", "http://media.example/index.php/Home/app/getperform");
                    context.startActivity(intent);
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // Five rows once data exists, one per section, otherwise an empty list.
        return dataBean != null ? 5 : 0;
    }

    /**
     * The advertising text view is declared but never looked up, so it stays null.
     */
    class Home_dance_advert extends RecyclerView.ViewHolder {
        ImageView home_dance_adverty_iv;
        TextView home_dance_advertising_tv;

        public Home_dance_advert(View itemView) {
            super(itemView);
            home_dance_adverty_iv = itemView.findViewById(R.id.home_dance_adverty_iv);
        }
    }

    /**
     * Holds the "more" link and a two-column grid of the is_new entries.
     */
    class Home_dance_newbest extends RecyclerView.ViewHolder {
        TextView home_newbestvideo_item_morevideo_tv;
        RecyclerView home_dance_newbest_recyclerview;

        public Home_dance_newbest(View itemView) {
            super(itemView);
            home_newbestvideo_item_morevideo_tv = itemView.findViewById(R.id.home_newbestvideo_item_morevideo_tv);
            home_dance_newbest_recyclerview = itemView.findViewById(R.id.home_dance_newbest_recyclerview);
            home_dance_newbest_recyclerview.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
            Home_dance_newtest_item_adapter adapter = new Home_dance_newtest_item_adapter(context);
            // The inner adapter is filled from dataBean at construction, so later data only
            // reaches it if the holder is created again.
            adapter.setData(dataBean.getIs_new());
            home_dance_newbest_recyclerview.setAdapter(adapter);

        }
    }

    class Home_dance_best extends RecyclerView.ViewHolder {
        RecyclerView home_dance_best_recyclerview;

        public Home_dance_best(View itemView) {
            super(itemView);
            home_dance_best_recyclerview = itemView.findViewById(R.id.home_dance_best_recyclerview);
            home_dance_best_recyclerview.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
            // The best grid gets its list through the constructor instead of a setData call.
            Home_dance_best_item_adapter adapter = new Home_dance_best_item_adapter(context, dataBean.getIs_best());
            home_dance_best_recyclerview.setAdapter(adapter);

        }
    }

    class Home_dance_hottest extends RecyclerView.ViewHolder {
        RecyclerView home_hottest_item_recyclerview;
        TextView home_dancevideo_item_tv;

        public Home_dance_hottest(View itemView) {
            super(itemView);
            // The hot grid is looked up under the same view id as the best grid,
            // home_dance_best_recyclerview, inside the hottest layout.
            home_hottest_item_recyclerview = itemView.findViewById(R.id.home_dance_best_recyclerview);
            home_dancevideo_item_tv = itemView.findViewById(R.id.home_dancevideo_item_tv);
            home_hottest_item_recyclerview.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
            Home_dance_hottest_item_adapter adapter = new Home_dance_hottest_item_adapter(context);
            adapter.setData(dataBean.getIs_hot());
            home_hottest_item_recyclerview.setAdapter(adapter);
        }
    }

    class Home_dance_banner extends RecyclerView.ViewHolder {
        ViewPager home_dance_viewpager;
        TextView title_tv, subtitle_tv;
        LinearLayout home_banner_title_ly;
        List<String> imageview_list;
        List<String> title_list;
        List<String> subtitle_list;

        /**
         * Builds a carousel of at most four banners with matching page-indicator dots and title
         * texts, plus tap detection for opening playback.
         */
        public Home_dance_banner(View itemView) {
            super(itemView);
            home_dance_viewpager = itemView.findViewById(R.id.home_dance_viewpager);
            title_tv = itemView.findViewById(R.id.title_tv);
            subtitle_tv = itemView.findViewById(R.id.subtitle_tv);
            home_banner_title_ly = itemView.findViewById(R.id.home_banner_title_ly);
            imageview_list = new ArrayList<>();
            // Always adds four indicator dots, each padded 5 pixels on both sides, with the first
            // shown as selected.
            for (int i = 0; i < 4; i++) {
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
            // Takes the first four banners, or all of them when fewer exist; for example 6 banners
            // give 4 pages and 2 banners give 2 pages.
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

            // The pager adapter gets only the image URLs; titles and subtitles stay in parallel
            // lists indexed by the same page number.
            home_dance_viewpager.setAdapter(new Home_select_Viewpager_adapter(context, imageview_list));
            home_dance_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Position is the page currently at the left edge, so the texts switch while a
                    // swipe is still in progress, not only when it settles.
                    title_tv.setText(title_list.get(position));
                    subtitle_tv.setText(subtitle_list.get(position));
                    // Redraws every dot, checking only the one matching the page; for example
                    // position 2 checks the third dot and unchecks the other three.
                    int number = home_banner_title_ly.getChildCount();
                    home_select_banner_position = position;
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
            // A touch that ends without any move counts as a tap and opens the current banner's video
            home_dance_viewpager.setOnTouchListener(new View.OnTouchListener() {
                // 0 after a press, set to 1 by any move event; reset on each ACTION_DOWN so each
                // gesture is judged on its own.
                int flag = 0;

                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {


                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            flag = 0;
                            break;
                        case MotionEvent.ACTION_MOVE:
                            flag = 1;
                            break;
                        case MotionEvent.ACTION_UP:
                            // The empty check keeps a tap from indexing into an empty banner list
                            // when no banners were loaded.
                            if (flag == 0 && !imageview_list.isEmpty()) {
                                Intent intent = new Intent(context, Playvideo_Activity.class);
                                intent.putExtra("playvideo_activity_url", "http://media.example/index.php/Home/App/getwd");
                                // Indexes is_banner with the page last reported by onPageScrolled,
                                // so the extras describe the banner on screen at the moment of the
                                // tap.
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
                    // Returning false leaves the event to the ViewPager, so swiping still works
                    // alongside the tap check.
                    return false;
                }
            });
        }


    }
}

/*
 * Builds the vocal music home list as five fixed sections (banner pager, best grid, hottest grid,
 * one advert image and newest grid) from a single Home_dance_bean.DataBean passed in through
 * setData. Each section's type value equals its list position, and getItemCount stays 0 until data
 * arrives, so every ViewHolder constructor can read dataBean directly when onCreateViewHolder
 * inflates it. The banner and the three grids are filled in their constructors, while
 * onBindViewHolder only wires the two more-video broadcasts and loads the advert image. The
 * banner's page listener records the current page in an adapter field, and its touch listener
 * reads that field to open Playvideo_Activity for the tapped banner.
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

public class Home_vocalmusic_adapter extends RecyclerView.Adapter {
    Context context;
    LayoutInflater layoutInflater;
    Home_dance_bean.DataBean dataBean;
    /**
     * Type values match positions: 0 banner, 1 best, 2 hot, 3 advert, 4 new, so IS_NEW is 4
     * because the advert sits before the newest section.
     */
    private static final int BANNER = 0;
    private static final int IS_BEST = 1;
    private static final int IS_HOT = 2;
    private static final int IS_NEW = 4;
    private static final int ADVERT = 3;
    /**
     * Written on every getItemViewType call and returned from it, so it holds the type of the most
     * recently queried position.
     */
    int currenttype = 0;

    public Home_vocalmusic_adapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Once a non-null bean is stored, getItemCount becomes 5, and the refresh makes the list
     * create the section holders that read this field.
     */
    public void setData(Home_dance_bean.DataBean dataBean) {
        this.dataBean = dataBean;
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        // Because each constant equals its position, position 3 maps to ADVERT (3) and position 4
        // maps to IS_NEW (4).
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
        // The nested conditional picks both the holder class and its layout by type; a type
        // outside the five constants yields null.
        return viewType == BANNER ? new Home_dance_banner(layoutInflater.inflate(R.layout.home_dance_item_banner, parent, false)) :
                viewType == IS_BEST ? new Home_dance_best(layoutInflater.inflate(R.layout.home_dance_item_best, parent, false)) :
                        viewType == IS_HOT ? new Home_dance_hottest(layoutInflater.inflate(R.layout.home_dance_item_hottest, parent, false)) :
                                viewType == ADVERT ? new Home_dance_advert(layoutInflater.inflate(R.layout.home_dance_item_adverty, parent, false)) :
                                        viewType == IS_NEW ? new Home_dance_newbest(layoutInflater.inflate(R.layout.home_dance_item_newbest, parent, false)) : null;

    }

    /**
     * 对banner的控助手类
     */
    class Home_dance_banner extends RecyclerView.ViewHolder {
        ViewPager home_dance_viewpager;
        /**
         * Full image addresses, one per banner entry, built by prefixing the upload path to each
         * entry's picture name; the pager adapter displays this list.
         */
        List<String> imageview_list;
        /**
         * Title and subtitle lists share the image list's indexes, so page n shows title_list n
         * and subtitle_list n.
         */
        List<String> title_list;
        List<String> subtitle_list;
        TextView title_tv;
        TextView subtitle_tv;
        LinearLayout home_banner_title_ly;

        public Home_dance_banner(View itemView) {
            super(itemView);

            home_dance_viewpager = (ViewPager) itemView.findViewById(R.id.home_dance_viewpager);
            title_tv = (TextView) itemView.findViewById(R.id.title_tv);
            subtitle_tv = (TextView) itemView.findViewById(R.id.subtitle_tv);
            home_banner_title_ly = (LinearLayout) itemView.findViewById(R.id.home_banner_title_ly);

            imageview_list = new ArrayList<>();
            // Adds four indicator dots whatever the number of banner entries, with the first dot
            // shown as selected before any scrolling happens.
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
            // dataBean is read here at construction, so the three lists hold the banner data
            // present when this holder was created.
            if (dataBean != null) {
                if (dataBean.getIs_banner() != null) {
                    for (int i = 0; i < dataBean.getIs_banner().size(); i++) {
                        title_list.add(dataBean.getIs_banner().get(i).getMovie_name());
                        subtitle_list.add(dataBean.getIs_banner().get(i).getSeo_description());
                        imageview_list.add("http://media.example/Public/Uploads/" + dataBean.getIs_banner().get(i).getPic());
                    }
                }
            }


            home_dance_viewpager.setAdapter(new Home_select_Viewpager_adapter(context, imageview_list));
            home_dance_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    title_tv.setText(title_list.get(position));
                    subtitle_tv.setText(subtitle_list.get(position));
                    int number = home_banner_title_ly.getChildCount();
                    // Saved in the adapter field so the touch listener below knows which banner
                    // entry a tap refers to.
                    home_select_banner_position = position;
                    // Resets every dot to unchecked, then checks the one whose index equals
                    // position; for example, position 2 checks the third of the four dots.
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

            // A tap without movement opens the player for the current banner
            home_dance_viewpager.setOnTouchListener(new View.OnTouchListener() {

                // 0 while the finger has not moved since ACTION_DOWN, 1 once any ACTION_MOVE
                // arrives; ACTION_UP only launches the player while it is still 0.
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
                            // Example: a press and release on page 1 with no move leaves flag at
                            // 0, so the extras below come from is_banner entry 1 via
                            // home_select_banner_position.
                            if (flag == 0 && !imageview_list.isEmpty()) {
                                Intent intent = new Intent(context, Playvideo_Activity.class);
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
                    // Returning false leaves the event unconsumed, so the ViewPager still handles
                    // its own swiping alongside this tap detection.
                    return false;
                }
            });
        }
    }


    /**
     * Shared between the banner's page listener, which writes it, and its touch listener, which
     * reads it; it starts at 0 to match the first page.
     */
    int home_select_banner_position = 0;

    /**
     * 对is_best的控助手类
     */
    class Home_dance_best extends RecyclerView.ViewHolder {
        RecyclerView home_dance_best_recyclerview;

        public Home_dance_best(View itemView) {
            super(itemView);
            home_dance_best_recyclerview = (RecyclerView) itemView.findViewById(R.id.home_dance_best_recyclerview);
            // Two-column vertical grid; the child adapter receives the is_best list straight from
            // dataBean when this holder is constructed.
            home_dance_best_recyclerview.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
            Home_dance_best_item_adapter home_dance_best_item_adapter = new Home_dance_best_item_adapter(context, dataBean.getIs_best());
            home_dance_best_recyclerview.setAdapter(home_dance_best_item_adapter);
        }
    }
    /**
     * 对is_hot的控助手类
     */

    class Home_dance_hottest extends RecyclerView.ViewHolder {
        RecyclerView home_hottest_item_recyclerview;
        TextView home_dancevideo_item_tv;

        public Home_dance_hottest(View itemView) {
            super(itemView);
            home_hottest_item_recyclerview = (RecyclerView) itemView.findViewById(R.id.home_dance_best_recyclerview);
            home_dancevideo_item_tv = (TextView) itemView.findViewById(R.id.home_dancevideo_item_tv);

            home_hottest_item_recyclerview.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
            // Unlike the best section, this child adapter is built empty and then given the is_hot
            // list through setData before being attached.
            Home_dance_hottest_item_adapter home_dance_best_item_adapter = new Home_dance_hottest_item_adapter(context);
            home_dance_best_item_adapter.setData(dataBean.getIs_hot());

            home_hottest_item_recyclerview.setAdapter(home_dance_best_item_adapter);
        }
    }

    /**
     * 对is_new的控助手类
     */

    class Home_dance_newbest extends RecyclerView.ViewHolder {
        TextView home_newbestvideo_item_morevideo_tv;
        RecyclerView home_dance_newbest_recyclerview;

        public Home_dance_newbest(View itemView) {
            super(itemView);
            home_newbestvideo_item_morevideo_tv = (TextView) itemView.findViewById(R.id.home_newbestvideo_item_morevideo_tv);
            home_dance_newbest_recyclerview = (RecyclerView) itemView.findViewById(R.id.home_dance_newbest_recyclerview);

            home_dance_newbest_recyclerview.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
            // Same pattern as the hottest section, filled with the is_new list before the adapter
            // is set on the grid.
            Home_dance_newtest_item_adapter home_dance_newtest_item_adapter = new Home_dance_newtest_item_adapter(context);
            home_dance_newtest_item_adapter.setData(dataBean.getIs_new());
            home_dance_newbest_recyclerview.setAdapter(home_dance_newtest_item_adapter);
        }
    }

    /**
     * 对advert的控助手类
     */

    class Home_dance_advert extends RecyclerView.ViewHolder {
        TextView home_dance_advertising_tv;
        ImageView home_dance_adverty_iv;

        public Home_dance_advert(View itemView) {
            super(itemView);
            home_dance_adverty_iv = (ImageView) itemView.findViewById(R.id.home_dance_adverty_iv);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Banner and best sections need nothing here because their content was set in their
        // constructors; only the hot, advert and new sections get per-bind work.
        if (getItemViewType(position) == IS_HOT) {
            Home_dance_hottest home_dance_hottest = (Home_dance_hottest) holder;
            home_dance_hottest.home_dancevideo_item_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // Tapping the more label sends a broadcast with this action instead of opening
                    // a screen directly.
                    intent.setAction("vocalmusic_morevideo");
                    context.sendBroadcast(intent);
                }
            });
        } else if (getItemViewType(position) == ADVERT) {
            Home_dance_advert home_dance_advert = (Home_dance_advert) holder;

            // Only the first advert entry is shown; a null or empty advert list leaves the image
            // view as inflated.
            if (dataBean.getAdvert() != null && !dataBean.getAdvert().isEmpty()) {
                Glide.with(context).load("http://media.example/Public/Uploads/" + dataBean.getAdvert().get(0).getAdvert()).into(home_dance_advert.home_dance_adverty_iv);
            }
        } else if (getItemViewType(position) == IS_NEW) {
            Home_dance_newbest home_dance_newbest = (Home_dance_newbest) holder;
            home_dance_newbest.home_newbestvideo_item_morevideo_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // A different action from the hottest section's, so a receiver can tell which
                    // section's more label was tapped.
                    intent.setAction("vocalmusic_new_morevideo");
                    context.sendBroadcast(intent);
                }

            });
        }

    }

    @Override
    public int getItemCount() {
        // Always five sections once data is set, however many entries each list holds, and zero
        // before setData, which keeps holders from being built without data.
        return dataBean == null ? 0 : 5;
    }
}

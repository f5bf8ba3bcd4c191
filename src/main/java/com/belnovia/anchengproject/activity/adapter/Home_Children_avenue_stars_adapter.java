/*
 * Feeds a home-screen RecyclerView that shows five fixed rows once data is set: a banner pager, a
 * grid of best videos, a grid of hottest videos, one advert image and a grid of newest videos.
 * setData stores one shared Home_dance_bean.DataBean and redraws, and four of the five view
 * holders read that field in their constructors, so the bean must be set before rows are created.
 * The row type comes purely from the position, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder only wires the two "more" links and loads the advert picture. The banner
 * holder's page listener records the shown page in an adapter field that its touch listener later
 * reads to start playback.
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

public class Home_Children_avenue_stars_adapter extends RecyclerView.Adapter {
    /**
     * Used for inflation, Glide loads, activity starts, the banner dot ImageViews and every nested
     * grid adapter.
     */
    Context context;
    LayoutInflater layoutInflater;
    /**
     * Each type constant equals the position of its row, so position 0 is BANNER and position 4 is
     * IS_NEW.
     */
    private static final int BANNER = 0;
    private static final int IS_BEST = 1;
    private static final int IS_HOT = 2;
    private static final int ADVERT = 3;
    private static final int IS_NEW = 4;
    /**
     * Written by every getItemViewType call; because getItemCount never exceeds 5, every position
     * RecyclerView asks about hits one of the switch cases.
     */
    int currenttype = 0;
    /**
     * Starts at 0; set by the banner pager's onPageScrolled and read by the banner touch listener
     * to choose which Is_banner entry to play.
     */
    int home_select_banner_position = 0;
    /**
     * Null until setData; getItemCount reports 0 rows while it is null, so no holder constructor
     * reads it before then.
     */
    Home_dance_bean.DataBean dataBean;

    public Home_Children_avenue_stars_adapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * notifyDataSetChanged makes the row count go from 0 to 5 on the first call, which triggers
     * creation of the holders that read this bean.
     */
    public void setData(Home_dance_bean.DataBean dataBean) {
        this.dataBean = dataBean;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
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
        // Each type gets its own layout; any value other than the five constants yields null.
        return viewType == BANNER ? new Home_dance_banner(layoutInflater.inflate(R.layout.home_dance_item_banner, parent, false)) :
                viewType == IS_BEST ? new Home_dance_best(layoutInflater.inflate(R.layout.home_dance_item_best, parent, false)) :
                        viewType == IS_HOT ? new Home_dance_hottest(layoutInflater.inflate(R.layout.home_dance_item_hottest, parent, false)) :
                                viewType == ADVERT ? new Home_dance_advert(layoutInflater.inflate(R.layout.home_dance_item_adverty, parent, false)) :
                                        viewType == IS_NEW ? new Home_dance_newbest(layoutInflater.inflate(R.layout.home_dance_item_newbest, parent, false)) :
                                                null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position in each branch; BANNER and IS_BEST rows need no
        // binding because their constructors do all the setup.
        if (getItemViewType(position) == IS_HOT) {
            Home_dance_hottest h = (Home_dance_hottest) holder;
            h.home_dancevideo_item_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list screen receives the server address under the "morehot" key.
                    Intent intent = new Intent(context, Morehotvideo_Activity.class);
                    intent.putExtra("morehot", "http://media.example/index.php/Home/app/getstars");
                    context.startActivity(intent);
                }
            });
        } else if (getItemViewType(position) == ADVERT) {
            Home_dance_advert h = (Home_dance_advert) holder;
            // Only the first advert entry is shown; with an empty list the image view keeps
            // whatever its layout gives it.
            if (!dataBean.getAdvert().isEmpty()) {
                Glide.with(context).load("http://media.example/Public/Uploads/" + dataBean.getAdvert().get(0).getAdvert()).into(h.home_dance_adverty_iv);
            }

        } else if (getItemViewType(position) == IS_NEW) {
            Home_dance_newbest h = (Home_dance_newbest) holder;
            h.home_newbestvideo_item_morevideo_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, Morenew_dance_Activity.class);
                    intent.putExtra("morevideo", "http://media.example/index.php/Home/app/getstars");
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Either all five rows or none, depending only on whether a bean has been set.
        return dataBean != null ? 5 : 0;
    }

    /**
     * Builds the whole banner in its constructor: page images, title texts and a row of indicator
     * dots, plus the tap-to-play handling.
     */
    class Home_dance_banner extends RecyclerView.ViewHolder {
        ViewPager home_dance_viewpager;
        TextView title_tv;
        TextView subtitle_tv;
        LinearLayout home_banner_title_ly;
        List<String> imageview_list;
        List<String> title_list;
        List<String> subtitle_list;

        public Home_dance_banner(View itemView) {
            super(itemView);
            home_dance_viewpager = (ViewPager) itemView.findViewById(R.id.home_dance_viewpager);
            title_tv = (TextView) itemView.findViewById(R.id.title_tv);
            subtitle_tv = (TextView) itemView.findViewById(R.id.subtitle_tv);
            home_banner_title_ly = (LinearLayout) itemView.findViewById(R.id.home_banner_title_ly);

            // Holds full upload addresses, one per banner page, in the same order as title_list
            // and subtitle_list.
            imageview_list = new ArrayList<>();


            // The dot count is fixed at four even when fewer banners are loaded, so two banners
            // still get four dots; only the first starts as selected.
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
            /**
             *显示轮播图的东西
             * */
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

            // The pager's page count follows imageview_list, so it matches the number of banners
            // taken above.
            home_dance_viewpager.setAdapter(new Home_select_Viewpager_adapter(context, imageview_list));

            home_dance_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // ViewPager reports the leftmost visible page here, so while dragging from
                    // page 1 to page 2 the texts and dots stay on page 1 until page 2 is reached.
                    title_tv.setText(title_list.get(position));
                    subtitle_tv.setText(subtitle_list.get(position));
                    int number = home_banner_title_ly.getChildCount();
                    // Saved for the touch listener, which has no page index of its own.
                    home_select_banner_position = position;

                    // All dots are reset first and only the one whose index equals the page is
                    // marked, so exactly one dot is highlighted when the page is within the four
                    // dots.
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


            // Separates a tap from a swipe: a press with no move in between counts as a tap and
            // opens the video player.
            home_dance_viewpager.setOnTouchListener(new View.OnTouchListener() {
                // 0 after a press, 1 as soon as any move event arrives.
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
                            // The empty check keeps a tap on an empty banner from indexing into
                            // Is_banner.
                            if (flag == 0 && !imageview_list.isEmpty()) {
//首页广告banner点击 ，传值
                                Intent intent = new Intent(context, Playvideo_Activity.class);
                                intent.putExtra("playvideo_activity_url", "http://media.example/index.php/Home/App/getwd");
                                // Every extra comes from the same Is_banner entry, the one last
                                // reported by onPageScrolled.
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
                                flag = 0;
                                break;
                            }
                    }
                    // Returning false leaves the event to the ViewPager, so swiping keeps working
                    // alongside the tap check.
                    return false;
                }
            });
        }
    }


    /**
     * Shows the Is_best list in a two-column vertical grid, fixed when the holder is created.
     */
    class Home_dance_best extends RecyclerView.ViewHolder {
        RecyclerView home_dance_best_recyclerview;

        public Home_dance_best(View itemView) {
            super(itemView);
            home_dance_best_recyclerview = (RecyclerView) itemView.findViewById(R.id.home_dance_best_recyclerview);
            home_dance_best_recyclerview.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
            Home_dance_best_item_adapter adapter = new Home_dance_best_item_adapter(context, dataBean.getIs_best());
            home_dance_best_recyclerview.setAdapter(adapter);
        }
    }

    /**
     * Shows the Is_hot list in a two-column grid; its "more" text view is wired in
     * onBindViewHolder rather than here.
     */
    class Home_dance_hottest extends RecyclerView.ViewHolder {
        RecyclerView home_hottest_item_recyclerview;
        TextView home_dancevideo_item_tv;

        public Home_dance_hottest(View itemView) {
            super(itemView);
            home_hottest_item_recyclerview = (RecyclerView) itemView.findViewById(R.id.home_dance_best_recyclerview);
            home_dancevideo_item_tv = (TextView) itemView.findViewById(R.id.home_dancevideo_item_tv);
            home_hottest_item_recyclerview.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
            Home_dance_hottest_item_adapter adapter = new Home_dance_hottest_item_adapter(context);
            // The list is handed over through setData, whereas the best grid's adapter takes its
            // list in the constructor.
            adapter.setData(dataBean.getIs_hot());
            home_hottest_item_recyclerview.setAdapter(adapter);

        }
    }

    /**
     * Only looks up the image view; the picture itself is loaded in onBindViewHolder.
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
     * Shows the Is_new list in a two-column grid, with the "more" text view wired in
     * onBindViewHolder to open the newest-videos screen.
     */
    class Home_dance_newbest extends RecyclerView.ViewHolder {
        RecyclerView home_dance_newbest_recyclerview;
        TextView home_newbestvideo_item_morevideo_tv;

        public Home_dance_newbest(View itemView) {
            super(itemView);
            home_newbestvideo_item_morevideo_tv = (TextView) itemView.findViewById(R.id.home_newbestvideo_item_morevideo_tv);
            home_dance_newbest_recyclerview = (RecyclerView) itemView.findViewById(R.id.home_dance_newbest_recyclerview);
            home_dance_newbest_recyclerview.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
            Home_dance_newtest_item_adapter adapter = new Home_dance_newtest_item_adapter(context);
            adapter.setData(dataBean.getIs_new());
            home_dance_newbest_recyclerview.setAdapter(adapter);
        }
    }

}

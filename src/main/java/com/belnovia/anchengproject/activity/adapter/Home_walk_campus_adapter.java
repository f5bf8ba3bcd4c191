/*
 * Builds a five-row home feed in a RecyclerView from one Home_dance_bean.DataBean: a banner pager,
 * a "best" grid, a "hot" grid, a single advert image and a "new" grid. setData stores the bean and
 * refreshes the list. Until it is called, getItemCount reports zero, so no holder is created, and
 * that is what lets the holder constructors read dataBean directly. Each row's position doubles as
 * its view type, and onCreateViewHolder picks the holder and layout for that type. Each holder
 * constructor builds its own child adapter or pager from the bean, while onBindViewHolder only
 * adds the "more" click handlers and loads the advert image.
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

public class Home_walk_campus_adapter extends RecyclerView.Adapter {

    Context context;
    /**
     * Holds the type last computed by getItemViewType and is returned from there.
     */
    int currenttype = 0;
    LayoutInflater layoutInflater;
    Home_dance_bean.DataBean dataBean;
    /**
     * The type constants equal the row positions 0 to 4, so a row's position and its view type are
     * the same number.
     */
    private final static int BANNER = 0;
    private final static int IS_BEST = 1;
    private final static int IS_HOT = 2;
    private final static int ADVERT = 3;
    private final static int IS_NEW = 4;
    /**
     * Index of the banner page last reported by onPageScrolled. The banner touch handler reads it
     * to choose which entry to play. It starts at 0, so a tap before any scroll opens the first
     * banner.
     */
    int home_select_banner_position = 0;


    public Home_walk_campus_adapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the bean and redraws every row. It must run before any row appears, because the
     * holder constructors dereference dataBean.
     */
    public void setData(Home_dance_bean.DataBean dataBean) {
        this.dataBean = dataBean;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // getItemCount limits positions to 0 to 4, so every position reaches a case and maps to
        // the same number; for example, position 3 gives ADVERT.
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
        }
        return currenttype;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Chained conditional that pairs each type with its holder class and layout; a type
        // outside 0 to 4 yields null.
        return viewType == BANNER ? new Home_dance_banner(layoutInflater.inflate(R.layout.home_dance_item_banner, parent, false)) :
                viewType == IS_BEST ? new Home_dance_best(layoutInflater.inflate(R.layout.home_dance_item_best, parent, false)) :
                        viewType == IS_HOT ? new Home_dance_hottest(layoutInflater.inflate(R.layout.home_dance_item_hottest, parent, false)) : viewType == ADVERT ? new Home_dance_advert(layoutInflater.inflate(R.layout.home_dance_item_adverty, parent, false)) :
                                viewType == IS_NEW ? new Home_dance_newbest(layoutInflater.inflate(R.layout.home_dance_item_newbest, parent, false)) : null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The hot row only needs a click handler here. Its text opens Morehotvideo_Activity with a
        // list URL under the "morehot" extra, and its grid was already filled in the holder
        // constructor.
        if (getItemViewType(position) == IS_HOT) {
            Home_dance_hottest home_dance_hottest_holder = (Home_dance_hottest) holder;
            home_dance_hottest_holder.home_dancevideo_item_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, Morehotvideo_Activity.class);
                    intent.putExtra("morehot", "http://media-host.example/index.php/Home/app/getschool");
                    context.startActivity(intent);
                }
            });
        } else if (getItemViewType(position) == ADVERT) {
            // The advert image is loaded at bind time from the upload path prefix plus the first
            // entry's file name.
            Home_dance_advert home_dance_adverty = (Home_dance_advert) holder;
            // Shows only the first advert entry, and none when the advert list is empty.
            if (!dataBean.getAdvert().isEmpty()) {
                Glide.with(context).load("http://media-host.example/Public/Uploads/" + dataBean.getAdvert().get(0).getAdvert()).into(home_dance_adverty.home_dance_adverty_iv);
            }
        } else if (getItemViewType(position) == IS_NEW) {
            // The new row mirrors the hot row, but opens Morenew_dance_Activity and passes the URL
            // under the "morevideo" extra instead.
            Home_dance_newbest home_dance_newbest = (Home_dance_newbest) holder;
            home_dance_newbest.home_newbestvideo_item_morevideo_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, Morenew_dance_Activity.class);
                    intent.putExtra("morevideo", "http://media-host.example/index.php/Home/app/getschool");
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // There are five fixed rows once data is set and zero before. The zero keeps the holder
        // constructors from ever running against a null bean.
        return dataBean == null ? 0 : 5;
    }

    //Banner
    class Home_dance_banner extends RecyclerView.ViewHolder {
        ViewPager home_dance_viewpager;
        TextView title_tv;
        TextView subtitle_tv;
        LinearLayout home_banner_title_ly;
        /**
         * Full image URLs for the pager. title_list and subtitle_list run parallel to it by index.
         */
        List<String> imageview_list;
        List<String> title_list;
        List<String> subtitle_list;

        public Home_dance_banner(View itemView) {
            super(itemView);
            home_dance_viewpager = (ViewPager) itemView.findViewById(R.id.home_dance_viewpager);
            title_tv = (TextView) itemView.findViewById(R.id.title_tv);
            subtitle_tv = (TextView) itemView.findViewById(R.id.subtitle_tv);
            home_banner_title_ly = (LinearLayout) itemView.findViewById(R.id.home_banner_title_ly);
            imageview_list = new ArrayList<>();
            // Always adds four indicator dots, whatever the banner count, and marks the first one
            // selected. With 2 banners the pager has 2 pages but still shows 4 dots.
            for (int i = 0; i < 4; i++) {
                ImageView imageView = new ImageView(context);
                imageView.setImageResource(R.drawable.home_banner_item_unchcek);
                imageView.setPadding(5, 0, 5, 0);
                home_banner_title_ly.addView(imageView);
                if (i == 0) {
                    imageView.setImageResource(R.drawable.home_banner_item_chcek);
                }
            }

            title_list = new ArrayList<>();
            subtitle_list = new ArrayList<>();
            // Copies at most four banners: all of them when there are fewer than four, otherwise
            // the first four. With 6 banners, indices 0 to 3 are used.
            if (dataBean.getIs_banner().size() < 4) {
                for (int i = 0; i < dataBean.getIs_banner().size(); i++) {
                    title_list.add(dataBean.getIs_banner().get(i).getMovie_name());
                    subtitle_list.add(dataBean.getIs_banner().get(i).getSeo_keyword());
                    imageview_list.add("http://media-host.example/Public/Uploads/" + dataBean.getIs_banner().get(i).getPic());
                }
            } else {
                for (int i = 0; i < 4; i++) {
                    title_list.add(dataBean.getIs_banner().get(i).getMovie_name());
                    subtitle_list.add(dataBean.getIs_banner().get(i).getSeo_keyword());
                    imageview_list.add("http://media-host.example/Public/Uploads/" + dataBean.getIs_banner().get(i).getPic());
                }
            }
            Home_select_Viewpager_adapter home_select_viewpager_adapter = new Home_select_Viewpager_adapter(context, imageview_list);
            home_dance_viewpager.setAdapter(home_select_viewpager_adapter);
            // Title, subtitle, dots and the stored position are updated from onPageScrolled, not
            // onPageSelected. They therefore change during a drag, following the index of the
            // leftmost visible page.
            home_dance_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    title_tv.setText(title_list.get(position));
                    subtitle_tv.setText(subtitle_list.get(position));
                    int number = home_banner_title_ly.getChildCount();
                    home_select_banner_position = position;
                    // Each dot is reset to unchecked and only the one at position is checked. When
                    // there are fewer pages than dots, the extra dots stay unchecked.
                    for (int j = 0; j < number; j++) {
                        ImageView imageView = (ImageView) home_banner_title_ly.getChildAt(j);
                        imageView.setImageResource(R.drawable.home_banner_item_unchcek);
                        if (position == j) {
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
            // Tells a tap from a swipe: flag is cleared on ACTION_DOWN and set by any ACTION_MOVE,
            // so a plain press still has flag 0 at ACTION_UP.
            home_dance_viewpager.setOnTouchListener(new View.OnTouchListener() {
                int flag = 0;

                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            flag = 0;
                            break;
                        case MotionEvent.ACTION_UP:
                            // Only a press with no move event and at least one loaded banner opens
                            // Playvideo_Activity. It passes the fields of the banner at
                            // home_select_banner_position.
                            if (flag == 0 && !imageview_list.isEmpty()) {
                                Intent intent = new Intent(context, Playvideo_Activity.class);
                                intent.putExtra("playvideo_activity_url", "http://media-host.example/index.php/Home/App/getwd");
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
                        case MotionEvent.ACTION_MOVE:
                            flag = 1;
                            break;
                    }
                    // Returning false leaves the event unconsumed, so the ViewPager still receives
                    // it and can swipe.
                    return false;
                }
            });


        }
    }

    //Best
    class Home_dance_best extends RecyclerView.ViewHolder {

        RecyclerView home_dance_best_recyclerview;

        public Home_dance_best(View itemView) {
            super(itemView);
            home_dance_best_recyclerview = (RecyclerView) itemView.findViewById(R.id.home_dance_best_recyclerview);
            // Two-column vertical grid. The best adapter takes the list through its constructor,
            // while the hot and new adapters below receive theirs through setData.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
            home_dance_best_recyclerview.setLayoutManager(gridLayoutManager);
            Home_dance_best_item_adapter home_dance_best_item_adapter = new Home_dance_best_item_adapter(context, dataBean.getIs_best());
            home_dance_best_recyclerview.setAdapter(home_dance_best_item_adapter);
        }
    }

    //Hot
    class Home_dance_hottest extends RecyclerView.ViewHolder {
        RecyclerView home_hottest_item_recyclerview;
        TextView home_dancevideo_item_tv;

        public Home_dance_hottest(View itemView) {
            super(itemView);
            home_hottest_item_recyclerview = (RecyclerView) itemView.findViewById(R.id.home_dance_best_recyclerview);
            home_dancevideo_item_tv = (TextView) itemView.findViewById(R.id.home_dancevideo_item_tv);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
            home_hottest_item_recyclerview.setLayoutManager(gridLayoutManager);
            // The hot adapter is created empty and then filled with dataBean.getIs_hot() before it
            // is attached.
            Home_dance_hottest_item_adapter home_dance_hottest_item_adapter = new Home_dance_hottest_item_adapter(context);
            home_dance_hottest_item_adapter.setData(dataBean.getIs_hot());
            home_hottest_item_recyclerview.setAdapter(home_dance_hottest_item_adapter);
        }
    }

    //Advert
    class Home_dance_advert extends RecyclerView.ViewHolder {
        ImageView home_dance_adverty_iv;
        TextView home_dance_advertising_tv;

        public Home_dance_advert(View itemView) {
            super(itemView);
            // Only the image view is looked up here. The picture itself is set in
            // onBindViewHolder.
            home_dance_adverty_iv = (ImageView) itemView.findViewById(R.id.home_dance_adverty_iv);
        }
    }


    //New
    class Home_dance_newbest extends RecyclerView.ViewHolder {
        RecyclerView home_dance_newbest_recyclerview;
        TextView home_newbestvideo_item_morevideo_tv;

        public Home_dance_newbest(View itemView) {
            super(itemView);
            home_newbestvideo_item_morevideo_tv = (TextView) itemView.findViewById(R.id.home_newbestvideo_item_morevideo_tv);
            home_dance_newbest_recyclerview = (RecyclerView) itemView.findViewById(R.id.home_dance_newbest_recyclerview);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
            home_dance_newbest_recyclerview.setLayoutManager(gridLayoutManager);
            // Same two-column pattern as the hot row, fed with dataBean.getIs_new().
            Home_dance_newtest_item_adapter home_dance_newtest_item_adapter = new Home_dance_newtest_item_adapter(context);
            home_dance_newtest_item_adapter.setData(dataBean.getIs_new());
            home_dance_newbest_recyclerview.setAdapter(home_dance_newtest_item_adapter);
        }
    }
}

/*
 * Builds the five fixed rows of a dance home list: a banner pager, a grid of best entries, a grid
 * of hot entries, one advert image and a grid of new entries. Each row's position is also its view
 * type. Rows appear only after setData supplies a non-null DataBean. Each holder reads dataBean in
 * its constructor, so the banner and the nested grids get their content when the holder is
 * created. onBindViewHolder only wires the two "more" broadcasts and loads the advert image. The
 * banner's page-scroll callback writes home_select_banner_position, and its touch listener reads
 * that value to choose which banner's video to open.
 */
package com.belnovia.anchengproject.home.adapter;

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
import com.belnovia.anchengproject.utils.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class Home_dance_adapter extends RecyclerView.Adapter {
    /**
     * The view type constants equal the row positions 0 to 4, so the switch in getItemViewType
     * maps position n to type n.
     */
    private static final int BANNER = 0;
    private static final int IS_BEST = 1;
    private static final int IS_HOT = 2;
    private static final int ADVERT = 3;
    private static final int IS_NEW = 4;
    /**
     * Holds the type from the most recent getItemViewType call; a position outside 0 to 4 matches
     * no case and returns this stored value unchanged.
     */
    int currenttype = 0;
    /**
     * Index of the banner page last reported by onPageScrolled; the banner's touch listener reads
     * it to pick which is_banner entry to play. It is a field of the adapter, not of the holder.
     */
    int    home_select_banner_position = 0;
    Context context;
    LayoutInflater layoutInflater;

    /**
     * Null until setData is called; getItemCount returns 0 while it is null, so no holder
     * constructor runs before it exists.
     */
    Home_dance_bean.DataBean dataBean;

    public Home_dance_adapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }
    /**
     * Replaces the whole data object and asks the RecyclerView to rebind every row.
     */
    public void setData(Home_dance_bean.DataBean dataBean){
        this.dataBean = dataBean;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed layout by index: for example, position 3 gives ADVERT and position 4 gives IS_NEW.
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
        // Chooses the holder class and layout from the view type; a type outside 0 to 4 yields
        // null.
        return viewType == BANNER ? new Home_dance_banner(layoutInflater.inflate(R.layout.home_dance_item_banner, parent, false)) :
                viewType == IS_BEST ? new Home_dance_best(layoutInflater.inflate(R.layout.home_dance_item_best, parent, false)) :
                        viewType == IS_HOT ? new Home_dance_hottest(layoutInflater.inflate(R.layout.home_dance_item_hottest, parent, false)) :
                                viewType == ADVERT ? new Home_dance_advert(layoutInflater.inflate(R.layout.home_dance_item_adverty, parent, false)) :
                                        viewType == IS_NEW ? new Home_dance_newbest(layoutInflater.inflate(R.layout.home_dance_item_newbest, parent, false)) : null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only the hot, advert and new rows need bind-time work; the banner and best rows are
        // fully set up in their constructors.
        if (getItemViewType(position) == IS_HOT){
            Home_dance_hottest viewHolder = (Home_dance_hottest) holder;
            // Tapping the hot row's text sends a broadcast with action "morevideo", leaving the
            // response to whatever receiver listens for it.
            viewHolder.home_dancevideo_item_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setAction("morevideo");
                    context.sendBroadcast(intent);
                }
            });
        }else if(getItemViewType(position) == ADVERT){
            Home_dance_advert viewHolder = (Home_dance_advert) holder;
            // Center-crops the image, loads it at high priority and rounds it with
            // GlideRoundTransform.
            RequestOptions requestOptions = new RequestOptions().centerCrop().priority(Priority.HIGH).transform(new GlideRoundTransform(context));
            // Shows the first advert entry only, rounded, and none when the list is missing or
            // empty.
            if(dataBean.getAdvert()!= null && !dataBean.getAdvert().isEmpty()){
                // The image URL is the upload path prefix followed by the first advert's file
                // name.
                Glide.with(context).load("http://media.example/Public/Uploads/"+dataBean.getAdvert().get(0).getAdvert()).apply(requestOptions).into(viewHolder.home_dance_adverty_iv);

            }


        }else if(getItemViewType(position) == IS_NEW){
            Home_dance_newbest viewHolder = (Home_dance_newbest) holder;
            // Same pattern as the hot row, but the broadcast action is "new_morevideo".
            viewHolder.home_newbestvideo_item_morevideo_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setAction("new_morevideo");
                    context.sendBroadcast(intent);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // There are five fixed rows once data exists and none before.
        return dataBean!= null? 5 : 0;
    }

    class Home_dance_banner extends RecyclerView.ViewHolder{

        ViewPager home_dance_viewpager;
        LinearLayout home_banner_title_ly;
        TextView title_tv,subtitle_tv;
        List<String> imageview_list;
        List<String> title_list;
        List<String> subtitle_list;


        public Home_dance_banner(View itemView) {
            super(itemView);
            home_dance_viewpager = itemView.findViewById(R.id.home_dance_viewpager);
            title_tv = itemView.findViewById(R.id.title_tv);
            subtitle_tv = itemView.findViewById(R.id.subtitle_tv);
            home_banner_title_ly = itemView.findViewById(R.id.home_banner_title_ly);
            imageview_list = new ArrayList<>();
            // Adds exactly four indicator dots, whatever the banner count, and marks the first one
            // as checked.
            int i = 0;
            for (i = 0; i < 4; i++) {
                ImageView test_iv = new ImageView(context);
                test_iv.setImageResource(R.drawable.home_banner_item_unchcek);
                test_iv.setPadding(5, 0, 5, 0);
                home_banner_title_ly.addView(test_iv);
                if (i == 0) {
                    test_iv.setImageResource(R.drawable.home_banner_item_chcek);
                }
            }
            title_list = new ArrayList<>();
            subtitle_list = new ArrayList<>();
            // Copies at most four banners into three parallel lists, so index i in each list
            // refers to the same banner. For example, 6 banners give entries 0 to 3, and 2 banners
            // give entries 0 and 1. A null list leaves all three lists empty.
            if(dataBean.getIs_banner()!= null ){
                if (dataBean.getIs_banner().size() < 4) {
                    for (i = 0; i < dataBean.getIs_banner().size(); i++) {
                        title_list.add(dataBean.getIs_banner().get(i).getMovie_name());
                        subtitle_list.add(dataBean.getIs_banner().get(i).getSeo_description());
                        imageview_list.add("http://media.example/Public/Uploads/" + dataBean.getIs_banner().get(i).getPic());
                    }
                } else {
                    for (i = 0; i < 4; i++) {
                        title_list.add(dataBean.getIs_banner().get(i).getMovie_name());
                        subtitle_list.add(dataBean.getIs_banner().get(i).getSeo_description());
                        imageview_list.add("http://media.example/Public/Uploads/" + dataBean.getIs_banner().get(i).getPic());
                    }
                }
            }

            // The pager shows the collected image URLs; its page indices line up with title_list
            // and subtitle_list.
            Home_select_Viewpager_adapter viewpager_adapter = new Home_select_Viewpager_adapter(context, imageview_list);
            home_dance_viewpager.setAdapter(viewpager_adapter);
            home_dance_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // onPageScrolled runs repeatedly while the user drags. For each call it shows
                    // that page's title and subtitle, stores the position, and redraws every dot
                    // so that only the dot at that index is checked.
                    title_tv.setText(title_list.get(position));
                    subtitle_tv.setText(subtitle_list.get(position));
                    int number = home_banner_title_ly.getChildCount();
                    home_select_banner_position = position;
                    for (int i = 0; i < number; i++) {
                        ImageView test_iv = (ImageView) home_banner_title_ly.getChildAt(i);
                        test_iv.setImageResource(R.drawable.home_banner_item_unchcek);
                        if (position == i) {
                            test_iv.setImageResource(R.drawable.home_banner_item_chcek);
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
            // A touch without any move in between counts as a tap and opens the current banner's video
            home_dance_viewpager.setOnTouchListener(new View.OnTouchListener() {
                // flag is reset to 0 on ACTION_DOWN and set to 1 by any ACTION_MOVE. On ACTION_UP,
                // flag 0 with a non-empty image list is treated as a tap.
                int flag= 0;
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            flag= 0;
                            break;
                        case MotionEvent.ACTION_UP:
                            if(flag== 0 && !imageview_list.isEmpty()){
                                // Fills the extras from the is_banner entry at
                                // home_select_banner_position, which is the page last reported
                                // while scrolling.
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
                        case MotionEvent.ACTION_MOVE:
                            flag= 1;
                            break;
                        default:
                            break;
                    }

                    // Returning false leaves the event unconsumed, so the ViewPager still handles
                    // it and swipes normally.
                    return false;
                }
            });

        }
    }


    /**
     * The best row is a two-column vertical grid whose adapter receives getIs_best() at
     * construction.
     */
    class Home_dance_best extends RecyclerView.ViewHolder{

        RecyclerView home_dance_best_recyclerview;

        public Home_dance_best(View itemView) {
            super(itemView);
            home_dance_best_recyclerview = itemView.findViewById(R.id.home_dance_best_recyclerview);
            home_dance_best_recyclerview.setLayoutManager(new GridLayoutManager(context, 2, LinearLayoutManager.VERTICAL, false));
            Home_dance_best_item_adapter adapter = new Home_dance_best_item_adapter(context,dataBean.getIs_best());
            home_dance_best_recyclerview.setAdapter(adapter);
        }
}

    class Home_dance_hottest extends RecyclerView.ViewHolder{

        RecyclerView home_hottest_item_recyclerview;
        TextView home_dancevideo_item_tv;

        /**
         * Looks up its nested list by the id home_dance_best_recyclerview within the hottest
         * layout, and passes getIs_hot() through setData.
         */
        public Home_dance_hottest(View itemView) {
            super(itemView);
            home_hottest_item_recyclerview = itemView.findViewById(R.id.home_dance_best_recyclerview);
            home_dancevideo_item_tv = itemView.findViewById(R.id.home_dancevideo_item_tv);
            home_hottest_item_recyclerview.setLayoutManager(new GridLayoutManager(context, 2, LinearLayoutManager.VERTICAL, false));
            Home_dance_hottest_item_adapter adapter = new Home_dance_hottest_item_adapter(context);
            adapter.setData(dataBean.getIs_hot());
            home_hottest_item_recyclerview.setAdapter(adapter);
        }
    }

    /**
     * The advert row only holds the image view; the image itself is loaded in onBindViewHolder.
     */
    class Home_dance_advert extends RecyclerView.ViewHolder{
        ImageView home_dance_adverty_iv;
        TextView home_dance_advertising_tv;

        public Home_dance_advert(View itemView) {
            super(itemView);
            home_dance_adverty_iv = itemView.findViewById(R.id.home_dance_adverty_iv);
        }
    }

    class Home_dance_newbest extends RecyclerView.ViewHolder{
        RecyclerView home_dance_newbest_recyclerview;
        TextView home_newbestvideo_item_morevideo_tv;
        /**
         * The new row is a two-column grid fed with getIs_new(). Its text view carries the
         * "new_morevideo" click that is set in onBindViewHolder.
         */
        public Home_dance_newbest(View itemView) {
            super(itemView);
            home_newbestvideo_item_morevideo_tv = itemView.findViewById(R.id.home_newbestvideo_item_morevideo_tv);
            home_dance_newbest_recyclerview = itemView.findViewById(R.id.home_dance_newbest_recyclerview);
            home_dance_newbest_recyclerview.setLayoutManager(new GridLayoutManager(context, 2, LinearLayoutManager.VERTICAL, false));
            Home_dance_newtest_item_adapter adapter = new Home_dance_newtest_item_adapter(context);
            adapter.setData(dataBean.getIs_new());
            home_dance_newbest_recyclerview.setAdapter(adapter);
        }
    }
}

/*
 * Feeds a vertical home list of five fixed sections once data is set: a banner pager, a "best"
 * grid, a "hot" grid with a "more" link, one advert image, and a "new" grid with a "more" link.
 * Each position equals its view type, so each section appears once, in order 0 to 4. The nested
 * grids and the banner pager are built in the holder constructors from the dataBean held at
 * creation time. onBindViewHolder only wires the "more" clicks and loads the advert image. The
 * banner holder writes the shared home_select_banner_position, which its touch listener reads to
 * pick the video to play.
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

public class Home_starart_brilliance_adapter extends RecyclerView.Adapter {
    /**
     * These constants are view types and also adapter positions, since getItemViewType maps
     * position n to type n.
     */
    private static final int BANNER = 0;
    private static final int IS_BEST = 1;
    private static final int IS_HOT = 2;
    private static final int ADVERT = 3;
    private static final int IS_NEW = 4;

    Context context;
    LayoutInflater layoutInflater;
    Home_dance_bean.DataBean dataBean;
    /**
     * Holds the type last computed by getItemViewType. A position outside 0 to 4 would return the
     * previous value, but getItemCount never exceeds 5.
     */
    int currenttype = 0;
    /**
     * Index of the banner page most recently reported by onPageScrolled. The banner touch listener
     * reads it to choose which banner entry to open.
     */
    int home_select_banner_position = 0;

    public Home_starart_brilliance_adapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces all section data and redraws. Passing null empties the list, because getItemCount
     * then returns 0.
     */
    public void setData(Home_dance_bean.DataBean dataBean) {
        this.dataBean = dataBean;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Identity mapping from position to type: position 3 gives ADVERT and position 4 gives
        // IS_NEW.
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

        // Picks a layout and holder per type. A type other than 0 to 4 yields null, but
        // getItemViewType only produces those five.
        return viewType == BANNER ? new Home_dance_banner(layoutInflater.inflate(R.layout.home_dance_item_banner, parent, false)) :
                viewType == IS_BEST ? new Home_dance_best(layoutInflater.inflate(R.layout.home_dance_item_best, parent, false)) :
                        viewType == IS_HOT ? new Home_dance_hottest(layoutInflater.inflate(R.layout.home_dance_item_hottest, parent, false)) :
                                viewType == ADVERT ? new Home_dance_advert(layoutInflater.inflate(R.layout.home_dance_item_adverty, parent, false)) :
                                        viewType == IS_NEW ? new Home_dance_newbest(layoutInflater.inflate(R.layout.home_dance_item_newbest, parent, false)) :
                                                null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only the hot, advert and new sections need binding work. Banner and best sections are
        // fully set up in their holder constructors.
        if (getItemViewType(position) == IS_HOT) {
            Home_dance_hottest hottest = (Home_dance_hottest) holder;
            hottest.home_dancevideo_item_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, Morehotvideo_Activity.class);
                    // The hot-list activity receives its source URL under the extra key "morehot".
                    intent.putExtra("morehot", "http://media.example/index.php/Home/app/gethuacai");
                    context.startActivity(intent);
                }
            });
        } else if (getItemViewType(position) == ADVERT) {
            Home_dance_advert advert = (Home_dance_advert) holder;
            // Only the first advert entry is shown, and none when the advert list is empty.
            if (!dataBean.getAdvert().isEmpty()) {
                // The image URL is the upload path followed by the advert field of the first
                // entry.
                Glide.with(context).load("http://media.example/Public/Uploads/" + dataBean.getAdvert().get(0).getAdvert()).into(advert.home_dance_adverty_iv);
            }

        } else if (getItemViewType(position) == IS_NEW) {
            Home_dance_newbest newbest = (Home_dance_newbest) holder;
            newbest.home_newbestvideo_item_morevideo_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, Morenew_dance_Activity.class);
                    // The new-dance activity reads its source URL under the key "morevideo", not
                    // "morehot".
                    intent.putExtra("morevideo", "http://media.example/index.php/Home/app/gethuacai");
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Always five sections while data is present, even if some of their lists are empty.
        return dataBean !=null ? 5 : 0;
    }

    /**
     * Section for new videos: a "more" link plus a two-column grid filled from getIs_new() when
     * the holder is created.
     */
    class Home_dance_newbest extends RecyclerView.ViewHolder {
        RecyclerView home_dance_newbest_recyclerview;
        TextView home_newbestvideo_item_morevideo_tv;

        public Home_dance_newbest(View itemView) {
            super(itemView);
            home_newbestvideo_item_morevideo_tv = (TextView) itemView.findViewById(R.id.home_newbestvideo_item_morevideo_tv);
            home_dance_newbest_recyclerview = (RecyclerView) itemView.findViewById(R.id.home_dance_newbest_recyclerview);
            // A vertical grid with two columns. GridLayoutManager extends LinearLayoutManager, so
            // the declared type accepts it.
            LinearLayoutManager linearLayoutManager_gravity = new GridLayoutManager(context,2,LinearLayoutManager.VERTICAL,false);
            home_dance_newbest_recyclerview.setLayoutManager(linearLayoutManager_gravity);
            Home_dance_newtest_item_adapter newtest_item_adapter = new Home_dance_newtest_item_adapter(context);
            // The grid gets the list held at holder creation. onBindViewHolder does not pass it
            // again.
            newtest_item_adapter.setData(dataBean.getIs_new());
            home_dance_newbest_recyclerview.setAdapter(newtest_item_adapter);
        }
    }

    /**
     * Holds the advert image view that onBindViewHolder fills.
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
     * Hot section: a two-column grid from getIs_hot() and a text view that opens the full hot
     * list.
     */
    class Home_dance_hottest extends RecyclerView.ViewHolder {
        RecyclerView home_hottest_item_recyclerview;
        TextView home_dancevideo_item_tv;

        public Home_dance_hottest(View itemView) {
            super(itemView);
            home_hottest_item_recyclerview = (RecyclerView) itemView.findViewById(R.id.home_dance_best_recyclerview);
            home_dancevideo_item_tv = (TextView) itemView.findViewById(R.id.home_dancevideo_item_tv);
            LinearLayoutManager linearLayoutManager_gravity = new GridLayoutManager(context,2,LinearLayoutManager.VERTICAL,false);
            home_hottest_item_recyclerview.setLayoutManager(linearLayoutManager_gravity);
            Home_dance_hottest_item_adapter home_dance_hottest_item_adapter = new Home_dance_hottest_item_adapter(context);
            home_dance_hottest_item_adapter.setData(dataBean.getIs_hot());

            home_hottest_item_recyclerview.setAdapter(home_dance_hottest_item_adapter);
        }
    }

    /**
     * Best section: a two-column grid whose adapter takes getIs_best() through its constructor.
     */
    class Home_dance_best extends RecyclerView.ViewHolder {
        RecyclerView home_dance_best_recyclerview;

        public Home_dance_best(View itemView) {
            super(itemView);
            home_dance_best_recyclerview = (RecyclerView) itemView.findViewById(R.id.home_dance_best_recyclerview);
            LinearLayoutManager linearLayoutManager_gravity = new GridLayoutManager(context,2,LinearLayoutManager.VERTICAL,false);
            home_dance_best_recyclerview.setLayoutManager(linearLayoutManager_gravity);
            Home_dance_best_item_adapter home_dance_best_item_adapter = new Home_dance_best_item_adapter(context,dataBean.getIs_best());
            home_dance_best_recyclerview.setAdapter(home_dance_best_item_adapter);
        }
    }

    /**
     * Banner section: a ViewPager of up to four images, with title, subtitle and indicator dots
     * kept in step with the page. A tap opens the video of the current page.
     */
    class Home_dance_banner extends RecyclerView.ViewHolder {
        ViewPager home_dance_viewpager;
        TextView title_tv,subtitle_tv;
        LinearLayout home_banner_title_ly;
        /**
         * Parallel lists indexed by page number. All three get the same number of entries, at most
         * four.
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
            // One indicator dot per page, at most four. Dot 0 starts checked to match the first
            // page shown.
            for(int i=0;i<4 && i<dataBean.getIs_banner().size();i++){
                ImageView imageView = new ImageView(context);
                // Every dot starts unchecked. Only dot 0 is then switched to checked.
                imageView.setImageResource(R.drawable.home_banner_item_unchcek);
                imageView.setPadding(5,0,5,0);
                home_banner_title_ly.addView(imageView);
                if(i==0){
                    imageView.setImageResource(R.drawable.home_banner_item_chcek);
                }
            }
            title_list = new ArrayList<>();
            subtitle_list = new ArrayList<>();
            // Takes the first min(size, 4) banner entries. Six entries give four pages and four
            // dots; two entries give two of each.
            if (dataBean.getIs_banner().size() < 4) {
                for (int i = 0; i < dataBean.getIs_banner().size(); i++) {
                    title_list.add(dataBean.getIs_banner().get(i).getMovie_name());
                    subtitle_list.add(dataBean.getIs_banner().get(i).getSeo_keyword());
                    // Image URL is the upload path plus the entry's pic field, in the same order
                    // as the titles.
                    imageview_list.add("http://media.example/Public/Uploads/" + dataBean.getIs_banner().get(i).getPic());
                }
            } else {
                for (int i = 0; i < 4; i++) {
                    title_list.add(dataBean.getIs_banner().get(i).getMovie_name());
                    subtitle_list.add(dataBean.getIs_banner().get(i).getSeo_keyword());
                    imageview_list.add("http://media.example/Public/Uploads/" + dataBean.getIs_banner().get(i).getPic());
                }
            }
            home_dance_viewpager.setAdapter(new Home_select_Viewpager_adapter(context, imageview_list));
            //ViewPager控件滚动监听
            home_dance_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // position is always below the page count, which equals the size of these
                    // lists.
                    title_tv.setText(title_list.get(position));
                    subtitle_tv.setText(subtitle_list.get(position));
                    int number = home_banner_title_ly.getChildCount();
                   // Recording the page here is what lets a later tap open the entry the user is
                   // looking at.
                   home_select_banner_position = position;
                    // Resets every dot, then checks only the one at the current page, so exactly
                    // one dot is checked.
                    for(int i=0;i<number;i++){
                        ImageView imageView = (ImageView) home_banner_title_ly.getChildAt(i);
                        imageView.setImageResource(R.drawable.home_banner_item_unchcek);
                        if(position==i){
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

            home_dance_viewpager.setOnTouchListener(new View.OnTouchListener() {
                // 0 while the finger has not moved since ACTION_DOWN. Any ACTION_MOVE, however
                // small, sets it to 1, and the following ACTION_UP is then treated as a swipe, not
                // a tap.
                int flag = 0;
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    switch (event.getAction()){
                        case MotionEvent.ACTION_DOWN:
                            flag = 0;
                            break;
                        case MotionEvent.ACTION_MOVE:
                            flag = 1;
                            break;
                        case MotionEvent.ACTION_UP:

                            // A tap counts only with no move in between and at least one page
                            // present. The empty check keeps the banner lookup below from running
                            // with no entries.
                            if(flag==0 && !imageview_list.isEmpty()){
                                Intent intent = new Intent(context, Playvideo_Activity.class);
                                intent.putExtra("playvideo_activity_url","http://media.example/index.php/Home/App/getwd");
                                // Each extra comes from the entry at home_select_banner_position.
                                // That index is below four and within the banner list, because
                                // pages were built from its first entries.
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
                    // Returning false leaves the event to the ViewPager, so swiping still works
                    // alongside the tap detection.
                    return false;
                }
            });


        }
    }
}

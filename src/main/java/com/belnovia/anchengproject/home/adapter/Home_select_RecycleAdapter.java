/*
 * Builds the home feed list, which has five fixed rows: banner, channel shortcuts, hot videos,
 * advertising and latest videos, all drawn from one DataBean passed to setData. A row's position
 * is also its view type, and getItemCount stays at 0 until data arrives. The view holder
 * constructors read hot_select_bean to build the banner and the nested grids, so setData must come
 * before any holder is created. onBindViewHolder attaches click listeners that start other screens
 * through the stored activity. The banner holder runs a Handler loop that turns its ViewPager
 * every 3000 ms, and it records the visible page in home_select_banner_position for the tap
 * handler.
 */
package com.belnovia.anchengproject.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnovia.anchengproject.R;
import com.belnovia.anchengproject.activity.Playvideo_Activity;
import com.belnovia.anchengproject.activity.home.Hot_select_bean;
import com.belnovia.anchengproject.channel.Asian_campusstar_Activity;
import com.belnovia.anchengproject.channel.Asiastar_Activity;
import com.belnovia.anchengproject.channel.Childrenstars_Activity;
import com.belnovia.anchengproject.channel.Communityperformance_Activity;
import com.belnovia.anchengproject.channel.Danceleaper_Activity;
import com.belnovia.anchengproject.channel.Starart_brilliance_Activity;
import com.belnovia.anchengproject.channel.TongYiGuangread_Activity;
import com.belnovia.anchengproject.channel.Walk_campusActivity;
import com.belnovia.anchengproject.morevideo.Morehotvideo_dance_Activity;
import com.belnovia.anchengproject.morevideo.Morenewvideo_Activity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the base ViewHolder type because the five rows each have their own holder class, and the
 * adapter casts the holder by view type in onBindViewHolder.
 */
public class Home_select_RecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    private LayoutInflater layoutInflater;
    private final static int BANNER = 0;
    private final static int CHANNEL = 1;
    private final static int HOTTEST = 2;
    private final static int ADVERTISING = 3;
    private final static int LATEST = 4;
    /**
     * Overwritten on every getItemViewType call. It holds the type worked out last, and for a
     * position outside 0–4 that earlier value is returned again.
     */
    private int currenttype = BANNER;
    /**
     * Stays null until setData is called. getItemCount checks it, so no holder constructor reads
     * it while it is null.
     */
    Hot_select_bean.DataBean hot_select_bean;
    /**
     * Written by the banner's onPageScrolled and read by the banner tap handler to choose which
     * is_best entry to play.
     */
    int home_select_banner_position=0;

    /**
     * Replaces the bean and redraws every row. Rows created after this call read their contents
     * from the new bean.
     */
    public void setData(Hot_select_bean.DataBean hot_select_bean) {

        this.hot_select_bean = hot_select_bean;
        notifyDataSetChanged();

    }

    /**
     * The activity is kept for inflating rows, for Glide image loads and for starting every screen
     * that a click opens.
     */
    public Home_select_RecycleAdapter(Activity context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The mapping is one to one: position 0 is the banner, 1 the channels, 2 hottest, 3
        // advertising and 4 latest.
        switch (position) {
            case BANNER:
                currenttype = BANNER;
                break;
            case CHANNEL:
                currenttype = CHANNEL;
                break;
            case HOTTEST:
                currenttype = HOTTEST;
                break;
            case ADVERTISING:
                currenttype = ADVERTISING;
                break;
            case LATEST:
                currenttype = LATEST;
                break;
        }
        return currenttype;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each type inflates its own layout without attaching it to the parent. Any other type
        // would give null, but getItemViewType only returns 0–4.
        return viewType == BANNER ? new BannerViewHolder(layoutInflater.inflate(R.layout.home_banner_item, parent, false)) :
                viewType == CHANNEL ? new ChannelViewHolder(layoutInflater.inflate(R.layout.home_channel_item, parent, false)) :
                        viewType == HOTTEST ? new HotVideo(layoutInflater.inflate(R.layout.home_hotvideo_item, parent, false)) :
                                viewType == ADVERTISING ? new Advertising(layoutInflater.inflate(R.layout.home_select_advertising, parent, false)) :
                                        viewType == LATEST ? new LatestViewHolder(layoutInflater.inflate(R.layout.home_latestvideo_item, parent, false)) : null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The banner row has no branch here because its holder wires everything in its
        // constructor. The other rows set their listeners again on every bind, and each new
        // listener replaces the one set before.
        if (getItemViewType(position) == CHANNEL) {
            ChannelViewHolder channelViewHolder = (ChannelViewHolder) holder;
            // Each of the eight channel views starts a different channel screen with no extras.
            // Which screen each view opens is set only by the class named in its own listener.
            channelViewHolder.iv_home_channel_childrenstars.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, Childrenstars_Activity.class));
                }
            });

            channelViewHolder.iv_home_channel_asiastar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, Asiastar_Activity.class));
                }
            });

            channelViewHolder.iv_home_channel_chineseartstar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, TongYiGuangread_Activity.class));
                }
            });

            channelViewHolder.iv_home_channel_dreamstar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, Danceleaper_Activity.class));
                }
            });

            channelViewHolder.iv_home_channel_springdance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, Walk_campusActivity.class));
                }
            });

            channelViewHolder.iv_home_channel_danceleaper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, Starart_brilliance_Activity.class));
                }
            });

            channelViewHolder.iv_home_channel_starartcolor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, Asian_campusstar_Activity.class));
                }
            });

            channelViewHolder.iv_home_channel_asianstar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, Communityperformance_Activity.class));
                }
            });

        }

        else if (getItemViewType(position) == HOTTEST) {
            HotVideo hotVideo = (HotVideo) holder;
            // The hot row's "more" text opens the hot video list and passes it a fixed query
            // address under the extra "morehot".
            hotVideo.home_hotvideo_item_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, Morehotvideo_dance_Activity.class);
                    intent.putExtra("morehot","http://video-portal.example/index.php/Home/App/index/?app_token=YOUR_APP_TOKEN");
                    context.startActivity(intent);
                }
            });
        }
             else if (getItemViewType(position) == ADVERTISING) {
                Advertising advertising = (Advertising) holder;
                 // The title comes from is_new at this row's position (3), so is_new needs at
                 // least four entries. The image comes from the first homeadvert entry, and none
                 // shows when that list is empty.
                 advertising.home_select_advertising_tv.setText(hot_select_bean.getIs_new().get(position).getMovie_name());
                 if (!hot_select_bean.getHomeadvert().isEmpty()) {
                     Log.d("--->","http://video-portal.example/Public/Uploads/"+hot_select_bean.getHomeadvert().get(0).getAdvert());
                     // The image address is the upload base path joined to the advert field of the
                     // first homeadvert entry.
                     Glide.with(context).load("http://video-portal.example/Public/Uploads/"+hot_select_bean.getHomeadvert().get(0).getAdvert()).into(advertising.home_select_advertising_iv);
                 }
            }
              else if (getItemViewType(position) == LATEST) {
                LatestViewHolder latestViewHolder = (LatestViewHolder) holder;
                 // The latest row's "more" text opens the new video list with no extras.
                 latestViewHolder.home_latestvideo_item_morevideo_tv.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         Intent intent = new Intent(context, Morenewvideo_Activity.class);
                         context.startActivity(intent);
                     }
                 });
            }
        }

    @Override
    public int getItemCount() {
        // Returns the fixed row count of 5 once data is set, and 0 before that, so no holder is
        // built while the bean is null.
        return hot_select_bean != null ? 5 : 0;
    }

    /**
     * All of the banner's work happens in this constructor: reading the data, adding the page
     * dots, setting the pager adapter, starting the auto-advance loop and adding the touch
     * listeners.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ViewPager home_banner_viewpager;
        TextView home_banner_title_tv;
        TextView home_banner_subtitle_tv;

        LinearLayout home_banner_title_ly;
        /**
         * These are parallel lists: index i in each one refers to is_best entry i, and that same
         * index is the ViewPager page number.
         */
        List<String> imageview_list;
        List<String> title_list;
        List<String> subtitle_list;

        public BannerViewHolder(View itemView) {
            super(itemView);
            home_banner_viewpager = (ViewPager) itemView.findViewById(R.id.home_banner_viewpager);
            home_banner_title_tv = (TextView) itemView.findViewById(R.id.home_banner_title_tv);
            home_banner_title_ly = (LinearLayout) itemView.findViewById(R.id.home_banner_title_ly);
            home_banner_subtitle_tv = (TextView) itemView.findViewById(R.id.home_banner_subtitle_tv);
            imageview_list = new ArrayList<>();
            title_list = new ArrayList<>();
            subtitle_list = new ArrayList<>();
            List<Hot_select_bean.DataBean.IsBestBean> isBestBeanList = hot_select_bean.getIs_best();
            // Reads exactly the first four is_best entries, so is_best needs at least four of
            // them. For example, a pic value "a.jpg" becomes the upload base path followed by
            // "a.jpg".
            for (int i = 0; i < 4; i++) {
                imageview_list.add("http://video-portal.example/Public/Uploads/" + isBestBeanList.get(i).getPic());
                title_list.add(isBestBeanList.get(i).getMovie_name());
                subtitle_list.add(isBestBeanList.get(i).getSeo_description());
            }
            // Adds one dot per image, four in all, and checks the first because page 0 shows
            // first. onPageScrolled casts every child of this layout to ImageView, so the layout
            // may hold only these dots.
            for (int i = 0; i < imageview_list.size(); i++) {
                ImageView dotview = new ImageView(context);
                dotview.setImageResource(R.drawable.home_banner_item_unchcek);
                dotview.setPadding(5, 0, 5, 0);
                home_banner_title_ly.addView(dotview);
                if (i == 0) {
                    dotview.setImageResource(R.drawable.home_banner_item_chcek);
                }
            }
            // The pager adapter gets only the image addresses. Titles and subtitles are shown by
            // this holder's own text views.
            home_banner_viewpager.setAdapter(new Home_select_Viewpager_adapter(context, imageview_list));
            // Schedules the first advance 3000 ms after the holder is built. After that the
            // Handler reposts itself.
            handler.sendEmptyMessageDelayed(0, 3000);
            // The loop runs while the banner is in a window: it stops when the row leaves it
            // (scrolled away, or the screen closed) and starts again when the row comes back.
            home_banner_viewpager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Removing any pending message before posting again keeps a single loop
                    // running, so attaching twice does not double the speed.
                    handler.removeMessages(0);
                    handler.sendEmptyMessageDelayed(0, 3000);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    handler.removeMessages(0);
                }
            });
            // The text and dots change in onPageScrolled, not in onPageSelected. During a drag,
            // position is the page at the left edge, so the labels follow the scroll as it crosses
            // each page. The position stays in 0–3, which the four-entry lists cover.
            home_banner_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    int number = home_banner_title_ly.getChildCount();
                    // Remembers the page for the tap handler below.
                    home_select_banner_position=position;
                    home_banner_subtitle_tv.setText(subtitle_list.get(position));
                    home_banner_title_tv.setText(title_list.get(position));
                    // Resets every dot, then checks the one at position. For position 2, the third
                    // dot is checked and the other three are unchecked.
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
            // Tells a tap from a swipe: ACTION_DOWN clears the flag, any ACTION_MOVE sets it, and
            // ACTION_UP with the flag still clear opens the player. Returning false passes every
            // event on to the ViewPager, so swiping still works.
            home_banner_viewpager.setOnTouchListener(new View.OnTouchListener() {
                // 0 while the finger has not moved, so a lift counts as a tap on the banner
                int flag=0;
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            flag=0;
                            break;
                        case MotionEvent.ACTION_MOVE:
                            flag=1;
                            break;
                        case MotionEvent.ACTION_UP:
                            if (flag==0){
                                // Every extra after the fixed page address comes from the is_best
                                // entry at the recorded banner page. The mic field is sent as
                                // "video_url".
                                Intent intent=new Intent(context, Playvideo_Activity.class);
                                intent.putExtra("playvideo_activity_url","http://video-portal.example/index.php/Home/App/index/?app_token=YOUR_APP_TOKEN");
                                intent.putExtra("video_url",hot_select_bean.getIs_best().get(home_select_banner_position).getMic());
                                intent.putExtra("move_name",hot_select_bean.getIs_best().get(home_select_banner_position).getMovie_name());
                                intent.putExtra("author",hot_select_bean.getIs_best().get(home_select_banner_position).getAuthor());
                                intent.putExtra("actor",hot_select_bean.getIs_best().get(home_select_banner_position).getActor());
                                intent.putExtra("seo_description",hot_select_bean.getIs_best().get(home_select_banner_position).getSeo_description());
                                intent.putExtra("seo_keyword",hot_select_bean.getIs_best().get(home_select_banner_position).getSeo_keyword());
                                intent.putExtra("id",hot_select_bean.getIs_best().get(home_select_banner_position).getId());
                                intent.putExtra("views",hot_select_bean.getIs_best().get(home_select_banner_position).getViews());
                                intent.putExtra("dianzan",hot_select_bean.getIs_best().get(home_select_banner_position).getDianzan());
                                context.startActivity(intent);
                            }
                            break;
                    }
                    return false;
                }
            });
        }

        /**
         * Built when the holder is created, so it is bound to that thread's looper, normally the
         * main thread, which lets it move the ViewPager. It overrides dispatchMessage, so it
         * handles each message directly, and only messages with what 0 do anything.
         */
        Handler handler = new Handler() {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        int index = home_banner_viewpager.getCurrentItem();
                        // Wraps around at the end: with four images, index 3 goes to (3+1)%4 = 0,
                        // back to the first page. Passing false jumps without animation, and the
                        // page change still reaches onPageScrolled, which updates the text and
                        // dots.
                        home_banner_viewpager.setCurrentItem(((index + 1) % imageview_list.size()), false);
                        // The handler reposts itself, so the banner keeps advancing every 3000 ms
                        // until the banner leaves its window.
                        handler.sendEmptyMessageDelayed(0, 3000);
                        break;
                }
            }
        };

    }

    /**
     * Only looks up the eight channel text views. Their click listeners are attached in
     * onBindViewHolder.
     */
    class ChannelViewHolder extends RecyclerView.ViewHolder {
        TextView iv_home_channel_childrenstars;
        TextView iv_home_channel_asiastar;
        TextView iv_home_channel_chineseartstar;
        TextView iv_home_channel_dreamstar;
        TextView iv_home_channel_springdance;
        TextView iv_home_channel_danceleaper;
        TextView iv_home_channel_starartcolor;
        TextView iv_home_channel_asianstar;

        public ChannelViewHolder(View itemView) {
            super(itemView);
            iv_home_channel_childrenstars = (TextView) itemView.findViewById(R.id.iv_home_channel_childrenstars);
            iv_home_channel_asiastar = (TextView) itemView.findViewById(R.id.iv_home_channel_asiastar);
            iv_home_channel_chineseartstar = (TextView) itemView.findViewById(R.id.iv_home_channel_chineseartstar);
            iv_home_channel_dreamstar = (TextView) itemView.findViewById(R.id.iv_home_channel_dreamstar);
            iv_home_channel_springdance = (TextView) itemView.findViewById(R.id.iv_home_channel_springdance);
            iv_home_channel_danceleaper = (TextView) itemView.findViewById(R.id.iv_home_channel_danceleaper);
            iv_home_channel_starartcolor = (TextView) itemView.findViewById(R.id.iv_home_channel_starartcolor);
            iv_home_channel_asianstar = (TextView) itemView.findViewById(R.id.iv_home_channel_asianstar);

        }
    }

    /**
     * Fills a nested two-column vertical grid with the is_hot list once, at construction. The
     * "more" text gets its listener at bind time.
     */
    class HotVideo extends RecyclerView.ViewHolder {
        RecyclerView home_hotvideo_item_recyclerview;
         TextView home_hotvideo_item_tv;
        public HotVideo(View itemView) {
            super(itemView);
            home_hotvideo_item_recyclerview = (RecyclerView) itemView.findViewById(R.id.home_hotvideo_item_recyclerview);
            home_hotvideo_item_recyclerview.setLayoutManager(new GridLayoutManager(context, 2, OrientationHelper.VERTICAL, false));
            Home_hotvideo_item_adapter home_hotvideo_item_adapter = new Home_hotvideo_item_adapter(context);
            home_hotvideo_item_adapter.setdata(hot_select_bean.getIs_hot());
            home_hotvideo_item_recyclerview.setAdapter(home_hotvideo_item_adapter);
            home_hotvideo_item_tv= (TextView) itemView.findViewById(R.id.home_hotvideo_item_tv);
        }
    }

    /**
     * Holds the advert image and title views. Both are filled in onBindViewHolder, not here.
     */
    class Advertising extends RecyclerView.ViewHolder{
        ImageView home_select_advertising_iv;
        TextView home_select_advertising_tv;
        public Advertising(View itemView) {
            super(itemView);
            home_select_advertising_iv= (ImageView) itemView.findViewById(R.id.home_select_advertising_iv);
            home_select_advertising_tv= (TextView) itemView.findViewById(R.id.home_select_advertising_tv);
        }
    }
    /**
     * Same setup as the hot row, but it shows the is_new list, which the advertising row also
     * reads from at index 3.
     */
    class LatestViewHolder extends RecyclerView.ViewHolder{
    RecyclerView home_latestvideo_item_recyclerview;
    TextView home_latestvideo_item_morevideo_tv;
    public LatestViewHolder(View itemView) {
        super(itemView);
        home_latestvideo_item_recyclerview= (RecyclerView) itemView.findViewById(R.id.home_latestvideo_item_recyclerview);
        home_latestvideo_item_morevideo_tv= (TextView) itemView.findViewById(R.id.home_latestvideo_item_morevideo_tv);
        home_latestvideo_item_recyclerview.setLayoutManager(new GridLayoutManager(context,2,OrientationHelper.VERTICAL,false));
        Home_latestvideo_item_adapter home_latestvideo_item_adapter = new Home_latestvideo_item_adapter(context);
        home_latestvideo_item_recyclerview.setAdapter(home_latestvideo_item_adapter);
        home_latestvideo_item_adapter.setdata(hot_select_bean.getIs_new());
    }



}
}

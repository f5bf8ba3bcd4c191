/*
 * Builds a home-page list of five fixed rows from one Home_dance_bean.DataBean: a banner carousel,
 * a grid of best videos, a grid of hot videos, one advert image and a grid of new videos. setData
 * stores the bean and refreshes the list, and getItemCount stays at zero until then, so the holder
 * constructors that read dataBean only run once it is set. Each row position maps directly to a
 * view type, and onCreateViewHolder picks the layout and holder for that type. The holders fill
 * their own child grids or pager when they are created, while onBindViewHolder only wires the two
 * "more" links and loads the advert image. The banner holder passes the page currently shown to
 * its tap handler through the adapter field home_select_banner_position.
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

public class Home_TongYilight_years_adapter extends RecyclerView.Adapter {
    /**
     * Used to inflate layouts, to build Glide requests and intents, and to start activities.
     */
    Context context;
    /**
     * View type codes whose values equal the row position they are assigned to in getItemViewType.
     */
    private static final int BANNER = 0;
    private static final int IS_BEST = 1;
    private static final int IS_HOT = 2;
    private static final int ADVERT = 3;
    private static final int IS_NEW = 4;

    LayoutInflater layoutInflater;
    /**
     * Holds the last computed view type; a position outside 0 to 4 leaves it unchanged, so that
     * call returns the previous result.
     */
    int currenttype = 0;

    /**
     * Null until setData is called; the holder constructors read their lists from it at creation
     * time.
     */
    Home_dance_bean.DataBean dataBean;
    /**
     * Index of the banner page last reported by onPageScrolled, read by the banner tap handler to
     * choose which entry to play; starts at 0 to match the first highlighted dot.
     */
    int home_select_banner_position = 0;
    public Home_TongYilight_years_adapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the bean and asks the RecyclerView to rebind every row; rows whose content is built
     * in a holder constructor take their data from whatever dataBean holds when that holder is
     * created.
     */
    public void setData(Home_dance_bean.DataBean dataBean) {
        this.dataBean = dataBean;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Maps each of the five fixed positions to its type, for example position 3 gives ADVERT
        // and position 4 gives IS_NEW.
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
        // Nested conditional that chooses layout and holder class by view type; a type other than
        // the five codes yields null.
        return viewType == BANNER ? new Home_dance_banner(layoutInflater.inflate(R.layout.home_dance_item_banner, parent, false)) :
                (viewType == IS_BEST ? new Home_dance_best(layoutInflater.inflate(R.layout.home_dance_item_best, parent, false)) :
                        (viewType == IS_HOT ? new Home_dance_hottest(layoutInflater.inflate(R.layout.home_dance_item_hottest, parent, false)) :
                                (viewType == ADVERT ? new Home_dance_advert(layoutInflater.inflate(R.layout.home_dance_item_adverty, parent, false)) :
                                        (viewType == IS_NEW ? new Home_dance_newbest(layoutInflater.inflate(R.layout.home_dance_item_newbest, parent, false)) : null))));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Recomputes the type to choose a branch; banner and best rows are not handled here
        // because their holders set themselves up when constructed.
        if (getItemViewType(position) == IS_HOT) {
            Home_dance_hottest home_dance_hottest = (Home_dance_hottest) holder;
            // The hot row's "more" text opens Morehotvideo_Activity, passing a fixed list URL
            // under the key "morehot".
            home_dance_hottest.home_dancevideo_item_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, Morehotvideo_Activity.class);
                    intent.putExtra("morehot", "http://video-host.example/index.php/Home/app/getlight");
                    context.startActivity(intent);
                }
            });
        } else if (getItemViewType(position) == ADVERT) {
            // The cast holds because onCreateViewHolder creates a Home_dance_advert for the ADVERT
            // type.
            Home_dance_advert advert = (Home_dance_advert) holder;
            // Only the first advert entry is shown, and none when the advert list is empty.
            // Its value is appended to the uploads path to form the image URL.
            if (!dataBean.getAdvert().isEmpty()) {
                Glide.with(context).load("http://video-host.example/Public/Uploads/" + dataBean.getAdvert().get(0).getAdvert()).into(advert.home_dance_adverty_iv);
            }
        } else if (getItemViewType(position) == IS_NEW) {
            Home_dance_newbest newbest = (Home_dance_newbest) holder;
            // The new row's "more" text opens Morenew_dance_Activity, passing the same fixed URL
            // as the hot row but under the key "morevideo".
            newbest.home_newbestvideo_item_morevideo_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, Morenew_dance_Activity.class);
                    intent.putExtra("morevideo", "http://video-host.example/index.php/Home/app/getlight");
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Five rows once a bean is set, none before, so no holder is built while dataBean is null.
        return dataBean != null ? 5 : 0;
    }

    /**
     * Banner row: a ViewPager of up to four banner images, a title and subtitle for the current
     * page, a row of indicator dots, and tap-to-play.
     */
    class Home_dance_banner extends RecyclerView.ViewHolder {
        ViewPager home_dance_viewpager;
        TextView title_tv, subtitle_tv;
        LinearLayout home_banner_title_ly;
        /**
         * Parallel lists filled in the same loop, so index i in each one describes banner entry i.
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
            // Always adds four dots, whatever the number of banners, with only the first one
            // highlighted.
            for (int i = 0; i < 4; i++) {
                ImageView dotview = new ImageView(context);
                dotview.setImageResource(R.drawable.home_banner_item_unchcek);
                dotview.setPadding(5, 0, 5, 0);
                // #4：将ImageView添加到LinearLayout的里面 效果相当于LinearLayout是一个ImageView的容器
                home_banner_title_ly.addView(dotview);
                if (i == 0) {
                    // #5：当位置为0，也就是第一张轮播图的时候，设置高亮背景
                    dotview.setImageResource(R.drawable.home_banner_item_chcek);
                }

            }

            title_list = new ArrayList<>();
            subtitle_list = new ArrayList<>();

            if (dataBean.getIs_banner().size() < 4) { //如果bannver图片的量小于4张 就只加载添入的数量
                for (int i = 0; i < dataBean.getIs_banner().size(); i++) {
                    title_list.add(dataBean.getIs_banner().get(i).getMovie_name());
                    subtitle_list.add(dataBean.getIs_banner().get(i).getSeo_keyword());
                    imageview_list.add("http://video-host.example/Public/Uploads/" + dataBean.getIs_banner().get(i).getPic());
                }

            } else {  //如果bannver图片的量大于等于4张 加载4张
                // Example: with six banners only entries 0 to 3 are copied; with two banners the
                // loop above copies entries 0 and 1.
                for (int i = 0; i < 4; i++) {
                    title_list.add(dataBean.getIs_banner().get(i).getMovie_name());
                    subtitle_list.add(dataBean.getIs_banner().get(i).getSeo_keyword());
                    imageview_list.add("http://video-host.example/Public/Uploads/" + dataBean.getIs_banner().get(i).getPic());
                }
            }


            // The pager adapter receives the image URL list, so the page count follows the number
            // of banners copied.
            home_dance_viewpager.setAdapter(new Home_select_Viewpager_adapter(context, imageview_list));

            home_dance_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                // #2：这个是滑动时调用的方法
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // ViewPager reports the index of the leftmost visible page while scrolling, so
                    // dragging from page 1 toward page 2 keeps showing page 1's text until page 2
                    // takes over.
                    title_tv.setText(title_list.get(position));
                    subtitle_tv.setText(subtitle_list.get(position));
                    // 获取到LinearLayout中所有的ImageView对象
                    // getChildCount() 作用是获取LinearLayout里面所有的子条目，获取到里面所有ImageView的个数
                    int number = home_banner_title_ly.getChildCount();
                    //给当前的对象，到当前的位置赋值
                    home_select_banner_position = position;
                    // Resets every dot to unchecked, then highlights only the dot whose index
                    // equals the reported page.
                    for (int i = 0; i < number; i++) {
                        //循环遍历LinearLayout里面 的ImageView
                        ImageView dotview = (ImageView) home_banner_title_ly.getChildAt(i);
                        //把所有的背景都改成未选中的状态
                        dotview.setImageResource(R.drawable.home_banner_item_unchcek);
                        //如果当前的索引值和选中的索引值一样，这个条目就是高亮状态的
                        if (position == i) {
                            dotview.setImageResource(R.drawable.home_banner_item_chcek);
                        }
                    }
                }

                // #3：某一张轮播图稳定下来时
                @Override
                public void onPageSelected(int position) {

                }

                // #1：滑动状态变化时回调的方法
                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Tells a tap apart from a swipe on the pager so that only a tap opens the player.
            home_dance_viewpager.setOnTouchListener(new View.OnTouchListener() {
                // Reset to 0 on ACTION_DOWN and set to 1 by any ACTION_MOVE, so on ACTION_UP 0
                // means the finger did not move.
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
                            /**
                             * 如果flag==0，说明手指点击了屏幕，但是没有滑动。
                             */
                            if (flag == 0 && !imageview_list.isEmpty()) {
                                // Opens the player with fields of the banner entry at
                                // home_select_banner_position, which follows the page last
                                // reported as scrolled.
                                Intent intent = new Intent(context, Playvideo_Activity.class);
                                intent.putExtra("playvideo_activity_url", "http://video-host.example/index.php/Home/App/getwd");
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
                    // Returning false leaves the events to the ViewPager, so swiping still works
                    // alongside tap detection.
                    return false;
                }
            });
        }
    }

    /**
     * Best row: a two-column grid whose adapter is handed the best-video list in its constructor.
     */
    class Home_dance_best extends RecyclerView.ViewHolder {
        RecyclerView home_dance_best_recyclerview;

        public Home_dance_best(View itemView) {
            super(itemView);
            home_dance_best_recyclerview = (RecyclerView) itemView.findViewById(R.id.home_dance_best_recyclerview);
            // Two spans laid out vertically, so the items fill the grid two per line.
            home_dance_best_recyclerview.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
            Home_dance_best_item_adapter adapter = new Home_dance_best_item_adapter(context,dataBean.getIs_best());
            home_dance_best_recyclerview.setAdapter(adapter);
        }
    }

    /**
     * Hot row: a two-column grid of hot videos plus the "more" text that onBindViewHolder wires
     * up.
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
            // The hot list is passed through setData after construction rather than through the
            // constructor as in the best row.
            adapter.setData(dataBean.getIs_hot());
            home_hottest_item_recyclerview.setAdapter(adapter);
        }
    }

    /**
     * Advert row: holds only the image view that onBindViewHolder loads into.
     */
    class Home_dance_advert extends RecyclerView.ViewHolder {
        TextView home_dance_advertising_tv;
        ImageView home_dance_adverty_iv;

        public Home_dance_advert(View itemView) {
            super(itemView);
            home_dance_adverty_iv = (ImageView) itemView.findViewById(R.id.home_dance_adverty_iv);
        }

    }

    /**
     * New row: a two-column grid of new videos plus the "more" text that onBindViewHolder wires
     * up.
     */
    class Home_dance_newbest extends RecyclerView.ViewHolder {
        TextView home_newbestvideo_item_morevideo_tv;
        RecyclerView home_dance_newbest_recyclerview;

        public Home_dance_newbest(View itemView) {
            super(itemView);
            home_newbestvideo_item_morevideo_tv = (TextView) itemView.findViewById(R.id.home_newbestvideo_item_morevideo_tv);
            home_dance_newbest_recyclerview = (RecyclerView) itemView.findViewById(R.id.home_dance_newbest_recyclerview);
            home_dance_newbest_recyclerview.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));

            Home_dance_newtest_item_adapter adapter = new Home_dance_newtest_item_adapter(context);
            // The new-video list comes from the bean as it was when this holder was created.
            adapter.setData(dataBean.getIs_new());
            home_dance_newbest_recyclerview.setAdapter(adapter);
        }
    }


}

/*
 * Builds a five-row dance home page in one RecyclerView: a swipeable banner, a best grid, a hot
 * grid, an advert picture and a new grid, each with its own view type. setData stores one DataBean
 * and redraws. Until then the list is empty, so holders are created only once data exists. The
 * grid and banner holders read their lists from dataBean in their constructors and build nested
 * adapters there. onBindViewHolder only wires the "more" links, which send broadcasts, and loads
 * the advert picture. The banner's page listener and touch listener share
 * home_select_banner_position, so a tap opens the video of the page last scrolled to.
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

/**
 * The adapter is raw, so onBindViewHolder casts each holder to the class that onCreateViewHolder
 * made for the same view type.
 */
public class Home_language_adapter extends RecyclerView.Adapter {
    LayoutInflater layoutInflater;
    /**
     * This is the single source for every row. The inner holder classes read it directly as a
     * field of the outer instance.
     */
    Home_dance_bean.DataBean dataBean;

    public Home_language_adapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    Context context;

    /**
     * Replaces the whole data set. The grid and banner lists are read only in the holder
     * constructors, so a holder that RecyclerView reuses keeps the nested adapters it built from
     * earlier data.
     */
    public void setData(Home_dance_bean.DataBean dataBean)
    {
        this.dataBean=dataBean;
        notifyDataSetChanged();
    }
    /**
     * Each value equals the row position that uses it.
     */
    private final static int ADVERT = 3;
    private final static int BANNER = 0;
    private final static int IS_BEST = 1;
    private final static int IS_HOT = 2;
    private final static int IS_NEW = 4;

    /**
     * Overwritten on every call to getItemViewType, so a position outside 0 to 4 would return the
     * last value set. Because getItemCount gives 5, only positions 0 to 4 occur.
     */
    int currenttype = 0;

    /**
     * Maps positions 0 to 4 to the type constants. For example, position 3 gives ADVERT and
     * position 4 gives IS_NEW.
     */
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
        // Stays null for a view type that matches no constant. Each branch pairs a layout with its
        // holder class.
        RecyclerView.ViewHolder holder = null;
        if (viewType == BANNER) {
            View view = layoutInflater.inflate(R.layout.home_dance_item_banner, parent, false);
            holder = new Home_dance_banner(view);
        } else if (viewType == IS_BEST) {
            View view = layoutInflater.inflate(R.layout.home_dance_item_best, parent, false);
            holder = new Home_dance_best(view);
        } else if (viewType == IS_HOT) {
            View view = layoutInflater.inflate(R.layout.home_dance_item_hottest, parent, false);
            holder = new Home_dance_hottest(view);
        } else if (viewType == ADVERT) {
            View view = layoutInflater.inflate(R.layout.home_dance_item_adverty, parent, false);
            holder = new Home_dance_advert(view);
        } else if (viewType == IS_NEW) {
            View view = layoutInflater.inflate(R.layout.home_dance_item_newbest, parent, false);
            holder = new Home_dance_newbest(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The banner and best rows are filled in their holder constructors, so binding has
        // nothing to set for them.
        //代表IS_HOT
        if (getItemViewType(position) == IS_HOT) {
            // The cast holds because onCreateViewHolder creates a Home_dance_hottest for IS_HOT.
            Home_dance_hottest home_dance_hottest = (Home_dance_hottest) holder;

            // The click sends a broadcast that carries only an action string and no extras. Any
            // receiver registered for that action handles the "more" request.
            home_dance_hottest.home_dancevideo_item_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent();
                    intent.setAction("language_morevideo");
                    context.sendBroadcast(intent);
                }
            });
        }
        //代表高清广告位
        else if (getItemViewType(position) == ADVERT) {
            Home_dance_advert advert = (Home_dance_advert) holder;
            // Uses only the first advert entry, and none when the advert list is empty.
            if (!dataBean.getAdvert().isEmpty()) {
                // The file name from the first advert entry is appended to the fixed upload
                // prefix.
                Glide.with(context).load("http://media.example/Public/Uploads/"+dataBean.getAdvert().get(0).getAdvert()).into(advert.home_dance_adverty_iv);
            }
        }
        //代表IS_NEW
        else if (getItemViewType(position) == IS_NEW) {
            Home_dance_newbest newbest = (Home_dance_newbest) holder;
            // Follows the same pattern as the hot row, but with its own action string, so a
            // receiver can tell the new list apart from the hot list.
            newbest.home_newbestvideo_item_morevideo_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent();
                    intent.setAction("language_new_morevideo");
                    context.sendBroadcast(intent);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Gives five rows once setData has supplied a non-null bean, and none before. This is why
        // the grid holder constructors can read dataBean without a null check.
        return dataBean!=null?5:0;
    }

    /**
     * Hot row holder: a "more" text view and a nested two-column grid, fed with
     * dataBean.getIs_hot() at construction.
     */
    class Home_dance_hottest extends RecyclerView.ViewHolder {
        RecyclerView home_hottest_item_recyclerview;
        TextView home_dancevideo_item_tv;

        public Home_dance_hottest(View itemView) {
            super(itemView);
            // Inside the hottest layout, the nested list is found under the id
            // home_dance_best_recyclerview.
            home_hottest_item_recyclerview = itemView.findViewById(R.id.home_dance_best_recyclerview);
            home_dancevideo_item_tv = itemView.findViewById(R.id.home_dancevideo_item_tv);
            home_hottest_item_recyclerview.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
            Home_dance_hottest_item_adapter adapter = new Home_dance_hottest_item_adapter(context);
            adapter.setData(dataBean.getIs_hot());
            home_hottest_item_recyclerview.setAdapter(adapter);
        }
    }

    /**
     * Best row holder: a two-column grid whose adapter receives dataBean.getIs_best() through its
     * constructor instead of a setter.
     */
    class Home_dance_best extends RecyclerView.ViewHolder {
        RecyclerView home_dance_best_recyclerview;

        public Home_dance_best(View itemView) {
            super(itemView);
            home_dance_best_recyclerview = itemView.findViewById(R.id.home_dance_best_recyclerview);
            home_dance_best_recyclerview.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
            Home_dance_best_item_adapter adapter = new Home_dance_best_item_adapter(context,dataBean.getIs_best());
            home_dance_best_recyclerview.setAdapter(adapter);
        }
    }

    /**
     * Banner row holder: a ViewPager of pictures, a title and subtitle for the current page, and a
     * row of dot indicators.
     */
    class Home_dance_banner extends RecyclerView.ViewHolder {
        ViewPager home_dance_viewpager;
        TextView title_tv,subtitle_tv;
        List<String> imageview_list;
        LinearLayout home_banner_title_ly;
        List<String> title_list, subtitle_list;

        public Home_dance_banner(View itemView) {
            super(itemView);
            home_dance_viewpager = itemView.findViewById(R.id.home_dance_viewpager);
            title_tv = itemView.findViewById(R.id.title_tv);
            subtitle_tv = itemView.findViewById(R.id.subtitle_tv);
            home_banner_title_ly = itemView.findViewById(R.id.home_banner_title_ly);
            imageview_list = new ArrayList<>();
            // Always adds four dots, whatever the banner count. Dot 0 starts checked to match the
            // first page.
            for (int i = 0; i < 4; i++) {
                ImageView dotview = new ImageView(context);
                dotview.setImageResource(R.drawable.home_banner_item_unchcek);
                dotview.setPadding(5, 0, 5, 0);
                home_banner_title_ly.addView(dotview);
                if (i == 0) {
                    dotview.setImageResource(R.drawable.home_banner_item_chcek);
                }
            }
            title_list=new ArrayList<>();
            subtitle_list=new ArrayList<>();
            // With no banner data, the three lists stay empty and the pager receives an empty
            // picture list.
            if (dataBean!=null&&dataBean.getIs_banner()!=null)
            {
                // The three lists are filled in step, so index i in each one refers to banner
                // entry i.
                for(int i=0;i<dataBean.getIs_banner().size();i++)
                {
                    title_list.add(dataBean.getIs_banner().get(i).getMovie_name());
                    subtitle_list.add(dataBean.getIs_banner().get(i).getSeo_description());
                    imageview_list.add("http://media.example/Public/Uploads/"+dataBean.getIs_banner().get(i).getPic());
                }
            }

            home_dance_viewpager.setAdapter(new Home_select_Viewpager_adapter(context, imageview_list));
            home_dance_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // position is the page at the left edge during a drag, so the texts and the
                    // checked dot follow it as the pager moves. For example, dragging from page 1
                    // toward page 2 reports 1 until page 2 settles.
                    title_tv.setText(title_list.get(position));
                    subtitle_tv.setText(subtitle_list.get(position));
                    int number = home_banner_title_ly.getChildCount();
                    // Records the page for the touch listener below, which uses it to pick the
                    // banner entry to play.
                    home_select_banner_position = position;
                    // Resets every dot to unchecked, then checks only the dot at index position.
                    // With four dots and page 2, dot 2 ends up checked.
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
            home_dance_viewpager.setOnTouchListener(new View.OnTouchListener() {
                // set once the finger moves, so that only a tap opens the video
                int flag = 0;

                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // A tap is DOWN followed by UP with no MOVE in between. A swipe sets flag and
                    // suppresses the launch.
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            flag = 0;
                            break;
                        case MotionEvent.ACTION_MOVE:
                            flag = 1;
                            break;
                        case MotionEvent.ACTION_UP:
                            // The empty check stops the lookup into getIs_banner from running when
                            // no banners were loaded.
                            if (flag == 0 && !imageview_list.isEmpty()) {
                                Intent intent = new Intent(context, Playvideo_Activity.class);
                                // This is a constant page address, unlike the other extras, which
                                // come from the banner entry at home_select_banner_position.
                                intent.putExtra("playvideo_activity_url", "http://media.example/index.php/Home/App/getwd");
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
                    // alongside the tap check.
                    return false;
                }
            });




        }

    }

    /**
     * A field of the outer adapter, written by the banner page listener and read by its touch
     * listener. It starts at 0, the first page.
     */
    int home_select_banner_position = 0;

    /**
     * Advert row holder. Only the picture view is looked up here, and onBindViewHolder fills it.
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
     * New row holder: a "more" text view and a two-column grid. Its
     * Home_dance_newtest_item_adapter shows at most four entries, so the grid has at most two rows
     * of two.
     */
    class Home_dance_newbest extends RecyclerView.ViewHolder {
        TextView home_newbestvideo_item_morevideo_tv;
        RecyclerView home_dance_newbest_recyclerview;

        public Home_dance_newbest(View itemView) {
            super(itemView);
            home_newbestvideo_item_morevideo_tv = itemView.findViewById(R.id.home_newbestvideo_item_morevideo_tv);
            home_dance_newbest_recyclerview = itemView.findViewById(R.id.home_dance_newbest_recyclerview);
            home_dance_newbest_recyclerview.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
            Home_dance_newtest_item_adapter newtest_item_adapter = new Home_dance_newtest_item_adapter(context);
            // Hands over the list from dataBean as it stands when this holder is created.
            newtest_item_adapter.setData(dataBean.getIs_new());
            home_dance_newbest_recyclerview.setAdapter(newtest_item_adapter);
        }

    }


}

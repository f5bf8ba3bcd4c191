/*
 * Shows a two-row list of hot videos: row 0 is an auto-advancing image pager over up to four ishot
 * entries, with a title, a subtitle and indicator dots, and row 1 is a two-column grid of every
 * ishot entry. setDataList stores the shared DataBean and asks for a relayout. Both holders read
 * that bean inside their constructors, so it must be set before the rows are created. A tap on a
 * banner page or a grid image opens Playvideo_Activity with that entry's fields as extras.
 */
package com.belnovia.anchengproject.morevideo.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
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
import com.belnovia.anchengproject.bean.Morehot_video_bean;

import java.util.ArrayList;
import java.util.List;

//热门视播
public class Morehot_video_adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    LayoutInflater layoutInflater;

    public static final int BANNER = 0;

    public static final int MOREVIDEO = 1;

    /**
     * Last type returned by getItemViewType; with only positions 0 and 1 in use, it always equals
     * the position.
     */
    public int currentType = BANNER;

    /**
     * Shared data for both rows; null until setDataList runs, and both holder constructors
     * dereference it.
     */
    Morehot_video_bean.DataBean dataBean;

    public Morehot_video_adapter(Context context) {

        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * notifyDataSetChanged makes RecyclerView lay the rows out again, but holders are only filled
     * in their constructors, so a holder that gets reused is not refilled here.
     */
    public void setDataList(Morehot_video_bean.DataBean dataBean) {
        this.dataBean = dataBean;
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        // Maps position 0 to BANNER and 1 to MOREVIDEO; getItemCount keeps positions to these two.
        switch (position) {
            case BANNER:
                currentType = BANNER;
                break;
            case MOREVIDEO:
                currentType = MOREVIDEO;
                break;
        }
        return currentType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == BANNER) {
            return new MoreVideo_banner_holder(layoutInflater.inflate(R.layout.morevideo_viewpager, parent, false));
        } else if (viewType == MOREVIDEO) {
            return new Morevideo_more(layoutInflater.inflate(R.layout.morevideo_more, parent, false));
        }

        // Reached only for a view type other than the two constants, which getItemViewType does
        // not return for positions 0 and 1.
        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Nothing to bind: each row fills itself from dataBean when its holder is
        // constructed.
    }

    @Override
    public int getItemCount() {
        // Always two rows, banner then grid, whatever the size of the data.
        return 2;
    }

    //  bannerviewpager的holder

    class MoreVideo_banner_holder extends RecyclerView.ViewHolder {
        /**
         * img_url, title_list and subtitle_list are parallel: index i in each holds the pic,
         * movie_name and seo_keyword of ishot entry i.
         */
        List<String> img_url;
        LinearLayout home_banner_title_ly;
        List<String> title_list;
        List<String> subtitle_list;
        TextView title_tv;
        TextView subtitle_tv;
        ViewPager viewPager;
        /**
         * Auto-advance loop: each what=0 message moves the pager one page forward without
         * animation and posts the next one 3000 ms later, so once started it repeats. The modulo
         * wraps the last page to the first, e.g. with 4 images at index 3, (3+1)%4 = 0;
         * img_url.size() must be nonzero or the division throws.
         */
        Handler handler = new Handler() {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        int index = viewPager.getCurrentItem();
                        viewPager.setCurrentItem((index + 1) % img_url.size(), false);
                        handler.sendEmptyMessageDelayed(0, 3000);
                        break;
                }
            }
        };

        public MoreVideo_banner_holder(View itemView) {
            super(itemView);
            title_tv = (TextView) itemView.findViewById(R.id.title_tv);
            subtitle_tv = (TextView) itemView.findViewById(R.id.subtitle_tv);
            viewPager = (ViewPager) itemView.findViewById(R.id.moredieo_viewpager);
            home_banner_title_ly = (LinearLayout) itemView.findViewById(R.id.home_banner_title_ly);

            img_url = new ArrayList<>();
            title_list = new ArrayList<>();
            subtitle_list = new ArrayList<>();

            // Takes the first four ishot entries, or all of them when there are fewer.
            for (int i = 0; i < 4 && i < dataBean.getIshot().size(); i++) {
                String img = dataBean.getIshot().get(i).getPic();
                String title = dataBean.getIshot().get(i).getMovie_name();
                String subtitle = dataBean.getIshot().get(i).getSeo_keyword();
                img_url.add(img);
                title_list.add(title);
                subtitle_list.add(subtitle);
            }
            List<Morehot_video_bean.DataBean.BannerBean> banner = dataBean.getBanner();

//添加指示小点
            for (int i = 0; i < img_url.size(); i++) {
                ImageView dotview = new ImageView(context);
                dotview.setImageResource(R.drawable.home_banner_item_unchcek);
                dotview.setPadding(5, 0, 5, 0);
                // Dots are added in image order, so child i of home_banner_title_ly is the dot for
                // page i, which onPageScrolled relies on.
                home_banner_title_ly.addView(dotview);
                // The first dot starts checked to match page 0 before any scroll event arrives.
                if (i == 0) {
                    dotview.setImageResource(R.drawable.home_banner_item_chcek);
                }
            }
            // The pager adapter gets only the image names; the titles stay in this holder and are
            // shown by the page listener.
            MoreVideo_banner_adapter adapter = new MoreVideo_banner_adapter(img_url, context);
            viewPager.setAdapter(adapter);
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Called repeatedly during a swipe with the index of the leftmost visible
                    // page. The title, subtitle, dot and tap target follow that index, e.g. a
                    // swipe from page 1 to page 2 keeps reporting 1 until page 2 fully covers the
                    // view.
                    int number = home_banner_title_ly.getChildCount();
                    // Stored on the outer adapter so the touch listener knows which ishot entry a
                    // tap should open.
                    home_select_banner_position = position;
                    title_tv.setText(title_list.get(position));
                    subtitle_tv.setText(subtitle_list.get(position));
                    // Resets every dot to unchecked, then checks only the one at position.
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
            viewPager.setOnTouchListener(new View.OnTouchListener() {
                // 0 while the finger has not moved since ACTION_DOWN, 1 once any ACTION_MOVE
                // arrives; it tells a tap from a swipe.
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
                            // Only a tap without movement opens the player, and only when there is
                            // at least one banner image. The index comes from the pager, so it
                            // stays within the first four ishot entries.
                            if (flag == 0 && !img_url.isEmpty()) {
                                Intent intent = new Intent(context, Playvideo_Activity.class);
                                intent.putExtra("video_url", dataBean.getIshot().get(home_select_banner_position).getMic());
                                intent.putExtra("move_name", dataBean.getIshot().get(home_select_banner_position).getMovie_name());
                                intent.putExtra("author", dataBean.getIshot().get(home_select_banner_position).getAuthor());
                                intent.putExtra("actor", dataBean.getIshot().get(home_select_banner_position).getActor());
                                intent.putExtra("seo_description", dataBean.getIshot().get(home_select_banner_position).getSeo_description());
                                intent.putExtra("seo_keyword", dataBean.getIshot().get(home_select_banner_position).getSeo_keyword());
                                intent.putExtra("id", dataBean.getIshot().get(home_select_banner_position).getId());
                                intent.putExtra("dianzan", dataBean.getIshot().get(home_select_banner_position).getDianzan());
                                intent.putExtra("views", dataBean.getIshot().get(home_select_banner_position).getViews());

                                context.startActivity(intent);
                            }
                            break;

                    }
                    // Returning false leaves the event to the ViewPager, so swiping keeps working
                    // alongside tap detection.
                    return false;
                }
            });


        }

    }


    //  底部的holder

    class Morevideo_more extends RecyclerView.ViewHolder {
        RecyclerView morevideo_recyclerview;

        public Morevideo_more(View itemView) {
            super(itemView);
            morevideo_recyclerview = (RecyclerView) itemView.findViewById(R.id.morevideo_recyclerview);
            // Two-column vertical grid of the ishot entries, built from dataBean as it is when
            // this holder is created.
            morevideo_recyclerview.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
            // Passes the same DataBean object, so the grid reads the ishot list at bind time
            // through this reference.
            Morehot_video_more_adapter morehot_video_more_adapter = new Morehot_video_more_adapter(dataBean, context);
            morevideo_recyclerview.setAdapter(morehot_video_more_adapter);
        }

    }

    /**
     * Index of the banner page last reported by onPageScrolled, shared by the page and touch
     * listeners; it starts at 0 to match the first page.
     */
    int home_select_banner_position = 0;

}

/*
 * Builds the same two-row layout, a banner carousel plus a two-column grid, for a video page
 * driven by Morenew_video_bean. Unlike the dance adapter, the data arrives through setDataList
 * instead of the constructor, and the banner reads getBanner(). Both holders read dataBean in
 * their constructors and onBindViewHolder is empty, so setDataList has to run before the
 * RecyclerView creates the holders. Holders that already exist keep the data they read when they
 * were built. The banner's scroll listener records the page in home_select_banner_position, and
 * the touch listener reads it to decide which entry Playvideo_Activity opens.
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
import com.belnovia.anchengproject.bean.Morenew_video_bean;

import java.util.ArrayList;
import java.util.List;

public class Morenew_video_adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //定义两个变量
    public static final int BANNER = 0;
    public static final int MOREVIDEO = 1;
    public int currentType = 0;
    Context context;
    LayoutInflater layoutInflater;
    /**
     * Stays null until setDataList is called, and each holder constructor dereferences it.
     */
    Morenew_video_bean.DataBean dataBean;//数据源
    int home_select_banner_position = 0;//选中的是轮播图的哪一个条目

    public Morenew_video_adapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);

    }

    /**
     * notifyDataSetChanged makes the list rebind, but because onBindViewHolder is empty, views are
     * only filled by holders created after this call.
     */
    public void setDataList(Morenew_video_bean.DataBean dataBean) {
        this.dataBean = dataBean;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than BANNER or MOREVIDEO yields null, but getItemViewType only
        // produces those two.
        return (viewType == BANNER) ? new Morevideo_banner(layoutInflater.inflate(R.layout.morevideo_viewpager, parent, false)) :
                (viewType == MOREVIDEO) ? new Morevideo_more(layoutInflater.inflate(R.layout.morevideo_more, parent, false)) : null;
    }

    @Override
    public int getItemViewType(int position) {
        // Row 0 is always the banner and row 1 the grid; with a count of 2, no other position is
        // asked for.
        if (position == 0) {
            currentType = BANNER;
        } else if (position == 1) {
            currentType = MOREVIDEO;
        }
        return currentType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // There are always two rows, even before setDataList, so the list will build both holders
        // as soon as it lays out.
        return 2;
    }

    class Morevideo_banner extends RecyclerView.ViewHolder {
        /**
         * Advances the pager by one page with wrap-around, for example from index 4 of 5 images to
         * (4 + 1) % 5 = 0, and then queues itself again after 3000 ms.
         */
        Handler handler = new Handler() {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        int index = viewPager.getCurrentItem();
                        //setCurrentItem()，第二个参数代表的是滑动的效果是否带动画，false则是没有直接跳到相应位置，没有滑动的效果
                        viewPager.setCurrentItem((index + 1) % img_url.size(), false);
                        handler.sendEmptyMessageDelayed(0, 3000);
                        break;
                }
            }
        };
        ViewPager viewPager;
        LinearLayout home_banner_title_ly;
        TextView title_tv, subtitle_tv;
        List<String> title_list, subtitle_list, img_url;

        public Morevideo_banner(View itemView) {
            super(itemView);
            home_banner_title_ly = itemView.findViewById(R.id.home_banner_title_ly);
            viewPager = itemView.findViewById(R.id.moredieo_viewpager);
            title_tv = itemView.findViewById(R.id.title_tv);
            subtitle_tv = itemView.findViewById(R.id.subtitle_tv);


            title_list = new ArrayList<>();
            subtitle_list = new ArrayList<>();
            img_url = new ArrayList<>();
            // The three lists are filled in step from getBanner(), so index i in each of them and
            // in getBanner() refers to the same banner entry.
            for (int i = 0; i < dataBean.getBanner().size(); i++) {
                String img = dataBean.getBanner().get(i).getPic();
                String title = dataBean.getBanner().get(i).getMovie_name();
                String subtitle = dataBean.getBanner().get(i).getSeo_keyword();
                img_url.add(img);
                title_list.add(title);
                subtitle_list.add(subtitle);
            }

            //添加小圆点
            for (int i = 0; i < img_url.size(); i++) {
                // One dot per image, with the first set to checked because the pager opens on page
                // 0.
                ImageView dotview = new ImageView(context);
                dotview.setImageResource(R.drawable.home_banner_item_unchcek);
                dotview.setPadding(5, 0, 5, 0);

                home_banner_title_ly.addView(dotview);
                if (i == 0) {
                    dotview.setImageResource(R.drawable.home_banner_item_chcek);
                }
            }
            //添加viewpager
            viewPager = itemView.findViewById(R.id.moredieo_viewpager);
            // The banner pager adapter is shared with the dance page and takes only the image
            // list.
            viewPager.setAdapter(new MoreVideo_banner_adapter(img_url, context));

            //添加viewpager 的滑动监听
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    int number = home_banner_title_ly.getChildCount();
                    // This is the leftmost page visible during a scroll, and it is kept on the
                    // adapter so the touch listener below can read it.
                    home_select_banner_position = position;//保存选中的是轮播图的哪个位置
                    title_tv.setText(title_list.get(position));//根据轮播图的滑动，变换标题栏
                    subtitle_tv.setText(subtitle_list.get(position));//根据轮播图的滑动，变换标题栏的副标题
                    // Clearing all the dots before checking the one at position leaves exactly one
                    // dot lit after each scroll callback.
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


            //给viewpager添加触摸监听，只有点击（没有滑动）时才跳转
            viewPager.setOnTouchListener(new View.OnTouchListener() {
                // Starts at 0 for a tap; any move within a gesture switches it to 1 until the next
                // ACTION_DOWN.
                int flag = 0;//0，点击，1，轻微滑动

                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    switch (motionEvent.getAction()) {
                        //0，点击，1，轻微滑动
                        case MotionEvent.ACTION_DOWN:
                            // ACTION_DOWN begins a new gesture, so the flag goes back to tap.
                            flag = 0;
                            break;
                        case MotionEvent.ACTION_UP:
                            if (flag == 0 && !img_url.isEmpty()) {
                                Intent intent = new Intent(context, Playvideo_Activity.class);
                                // Each extra is taken from getBanner() at the recorded position;
                                // the order of the putExtra calls does not matter, because the
                                // receiver reads them by key.
                                intent.putExtra("video_url", dataBean.getBanner().get(home_select_banner_position).getMic());
                                intent.putExtra("move_name", dataBean.getBanner().get(home_select_banner_position).getMovie_name());
                                intent.putExtra("author", dataBean.getBanner().get(home_select_banner_position).getAuthor());
                                intent.putExtra("actor", dataBean.getBanner().get(home_select_banner_position).getActor());
                                intent.putExtra("seo_description", dataBean.getBanner().get(home_select_banner_position).getSeo_description());
                                intent.putExtra("seo_keyword", dataBean.getBanner().get(home_select_banner_position).getSeo_keyword());
                                intent.putExtra("id", dataBean.getBanner().get(home_select_banner_position).getId());
                                intent.putExtra("views", dataBean.getBanner().get(home_select_banner_position).getViews());
                                intent.putExtra("dianzan", dataBean.getBanner().get(home_select_banner_position).getDianzan());
                                context.startActivity(intent);

                            }
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // Even a slight move counts, so a swipe between pages never opens the
                            // player.
                            flag = 1;
                            break;
                    }

                    return false;//返回false，让viewpager继续处理滑动事件
                }
            });


        }
    }

    class Morevideo_more extends RecyclerView.ViewHolder {
        RecyclerView morevideo_recyclerview;

        public Morevideo_more(View itemView) {
            super(itemView);
            morevideo_recyclerview = itemView.findViewById(R.id.morevideo_recyclerview);
            // The grid uses two vertical columns; its adapter gets the dataBean as it stands when
            // this holder is built.
            morevideo_recyclerview.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
            morevideo_recyclerview.setAdapter(new Morenew_video_more_adapter(dataBean, context));
        }
    }
}

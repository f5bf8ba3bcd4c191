/*
 * Drives a RecyclerView home page that has exactly five sections once data is set: a banner
 * carousel, a best grid, a hot grid, an advert image and a new grid. Each position maps one-to-one
 * to its own view type and holder. setData stores a single Home_dance_bean.DataBean and refreshes
 * the list; until then the count is zero, so no holder is built before data exists, and holder
 * constructors read dataBean directly to fill the carousel and the nested grids. Binding only adds
 * the "more" click handlers and the advert image. The banner holder records the current page in
 * home_select_banner_position so that a tap opens the matching video.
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

public class Home_Asia_stars_adapter extends RecyclerView.Adapter {
    Context context;
    LayoutInflater layoutInflater;
    /**
     * Single source for all sections; holders read it when they are constructed, so it must be
     * non-null before any holder is created.
     */
    Home_dance_bean.DataBean dataBean;


    private static final int BANNER = 0;
    private static final int IS_BEST = 1;          //精选视频
    private static final int IS_HOT=2;        //热门推荐
    private static final int ADVERT = 3;          //广告图
    private static final int IS_NEW=4;//最新视频

    /**
     * Last type computed by getItemViewType; returned unchanged for a position outside 0 to 4.
     */
    int currenttype=0;

    /**
     * Page index last reported by the banner's scroll listener; the banner touch handler reads it
     * to choose which banner item to play. It starts at the first page.
     */
    int home_select_banner_position=0;

    public Home_Asia_stars_adapter(Context context) {
        this.context=context;
        layoutInflater=LayoutInflater.from(context);
    }

    public void  setData(Home_dance_bean.DataBean dataBean){
        this.dataBean=dataBean;
        notifyDataSetChanged();


    }

    /**
     * Position equals view type: 0 banner, 1 best, 2 hot, 3 advert, 4 new. getItemCount never
     * exceeds 5, so this switch covers every position the RecyclerView asks about.
     */
    @Override
    public int getItemViewType(int position) {
        switch (position){
            case 0:
                currenttype=BANNER;
                break;
            case 1:
                currenttype=IS_BEST;
                break;
            case 2:
                currenttype=IS_HOT;
                break;
            case 3:
                currenttype=ADVERT;
                break;
            case 4:
                currenttype=IS_NEW;
                break;
        }
        return currenttype;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each type inflates its own layout; the holder constructors below also build their
        // content from dataBean at this point.
        if (viewType==BANNER){
            return new Home_dance_banner(layoutInflater.inflate(R.layout.home_dance_item_banner,parent,false));
        }else if (viewType==IS_BEST){
            return new Home_dance_best(layoutInflater.inflate(R.layout.home_dance_item_best,parent,false));
        }else if (viewType==IS_HOT){
            return new Home_dance_hottest(layoutInflater.inflate(R.layout.home_dance_item_hottest,parent,false));
        }else if (viewType==ADVERT){
            return new Home_dance_advert(layoutInflater.inflate(R.layout.home_dance_item_adverty,parent,false));
        }else if (viewType==IS_NEW){
            return  new Home_dance_newbest(layoutInflater.inflate(R.layout.home_dance_item_newbest,parent,false));
        }
        // Reached only for a type outside the five constants, which getItemViewType does not
        // produce for positions 0 to 4.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only the hot, advert and new sections need work at bind time; the banner and best
        // sections are complete after construction.
        if (getItemViewType(position)==IS_HOT){
            Home_dance_hottest home_dance_hottest= (Home_dance_hottest) holder;
            //跳转到热门更多视频界面
            home_dance_hottest.home_dancevideo_item_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(context, Morehotvideo_Activity.class);
                    // Passes the list endpoint to the next screen as an extra; the hot and new
                    // "more" buttons send the same address under different keys.
                    intent.putExtra("morehot","http://media.example/index.php/Home/app/getmimen");
                    context.startActivity(intent);
                }
            });

        }else if (getItemViewType(position)==ADVERT){
            // Shows only the first advert entry, and nothing when the advert list is empty.
            Home_dance_advert home_dance_advert= (Home_dance_advert) holder;

            //显示广告图
            if (!dataBean.getAdvert().isEmpty()) {
                Glide.with(context).load("http://media.example/Public/Uploads/"+dataBean.getAdvert().get(0).getAdvert()).into(home_dance_advert.home_dance_adverty_iv);
            }
        }else if (getItemViewType(position)==IS_NEW){
            Home_dance_newbest home_dance_newbest= (Home_dance_newbest) holder;

            //更多最新视频
            home_dance_newbest.home_newbestvideo_item_morevideo_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(context, Morenew_dance_Activity.class);
                    intent.putExtra("morevideo","http://media.example/index.php/Home/app/getmimen");
                    context.startActivity(intent);
                }
            });


        }

    }

    @Override
    public int getItemCount()
    {
        // Five sections when data is present and none before setData, which keeps holder
        // constructors from reading a null dataBean.
        return dataBean!=null?5:0;
    }

    class Home_dance_banner extends RecyclerView.ViewHolder{


        ViewPager home_dance_viewpager;
        LinearLayout home_banner_title_ly;
        /**
         * Parallel lists indexed by carousel page: entry k of each belongs to banner item k.
         */
        List<String>imageview_list,title_list,subtitle_list;
        TextView title_tv,subtitle_tv;

        public Home_dance_banner(View itemView) {
            super(itemView);

            home_dance_viewpager=itemView.findViewById(R.id.home_dance_viewpager);
            title_tv=itemView.findViewById(R.id.title_tv);
            subtitle_tv=itemView.findViewById(R.id.subtitle_tv);
            home_banner_title_ly=itemView.findViewById(R.id.home_banner_title_ly);

            //图片轮播的数据
            imageview_list=new ArrayList<>();

            //动态加载轮播点
            for (int i = 0; i < 4; i++) {
                // Always adds four indicator dots, with the first marked selected to match the
                // initial page.
                ImageView dotView = new ImageView(context);
                dotView.setImageResource(R.drawable.home_banner_item_unchcek);
                dotView.setPadding(5, 0, 5, 0);
                home_banner_title_ly.addView(dotView);
                if (i == 0) {
                    dotView.setImageResource(R.drawable.home_banner_item_chcek);
                }
            }
            title_list=new ArrayList<>();
            subtitle_list=new ArrayList<>();
            // Caps the carousel at four pages: with 6 banner items only the first 4 are used, and
            // with 2 items both are used.
            if (dataBean.getIs_banner().size()<4){
                for (int i = 0; i <dataBean.getIs_banner().size() ; i++) {
                    title_list.add(dataBean.getIs_banner().get(i).getMovie_name());
                    subtitle_list.add(dataBean.getIs_banner().get(i).getSeo_keyword());
                    imageview_list.add("http://media.example/Public/Uploads/"+dataBean.getIs_banner().get(i).getPic());

                }

            }else {
                for (int i = 0; i <4; i++) {
                    title_list.add(dataBean.getIs_banner().get(i).getMovie_name());
                    subtitle_list.add(dataBean.getIs_banner().get(i).getSeo_keyword());
                    imageview_list.add("http://media.example/Public/Uploads/"+dataBean.getIs_banner().get(i).getPic());

                }
            }

            // The pager adapter receives only the image URLs; titles come from title_list and
            // subtitle_list through the listener below.
            home_dance_viewpager.setAdapter(new Home_select_Viewpager_adapter(context,imageview_list));

            //viewpager的监听器
            home_dance_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                // Updates during scrolling rather than on selection: position is the page at the
                // left edge during a drag, so the text and dots follow that page.
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    //设置显示的movie_name
                    //以及对应的seo_keyword
                    title_tv.setText(title_list.get(position));
                    subtitle_tv.setText(subtitle_list.get(position));
                    //获得点的数量
                    int number = home_banner_title_ly.getChildCount();
                    // Stores the page for the tap handler so that a tap plays the banner item on
                    // screen.
                    home_select_banner_position=position;
                    for (int i = 0; i < number; i++) {

                        // Resets every dot and then marks the one at position; for example, on
                        // page 2 the third dot is selected and the rest are unselected.
                        ImageView dotView = (ImageView) home_banner_title_ly.getChildAt(i);
                        //先将所有点设置为未选中
                        dotView.setImageResource(R.drawable.home_banner_item_unchcek);
                        if (position == i) {
                            //将当前点设置为选中
                            dotView.setImageResource(R.drawable.home_banner_item_chcek);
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
            //界面的点击
            home_dance_viewpager.setOnTouchListener(new View.OnTouchListener() {
                // Tells a tap from a swipe: 0 after a press, 1 once any move event arrives.
                int flag=0;
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    switch (event.getAction()){
                        case MotionEvent.ACTION_DOWN:
                            flag=0;
                            break;
                        case MotionEvent.ACTION_MOVE:
                            flag=1;
                            break;
                        case MotionEvent.ACTION_UP:
                            // A release with no movement counts as a tap; the empty check skips
                            // the launch when there is no banner item.
                            if (flag==0 && !imageview_list.isEmpty()){
                                Intent intent=new Intent(context, Playvideo_Activity.class);
                                intent.putExtra("playvideo_activity_url","http://media.example/index.php/Home/App/getwd");
                                // Indexes the full banner list with the stored page, which lines
                                // up with the carousel because its pages are the first items of
                                // that list.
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
                    // alongside tap detection.
                    return false;
                }
            });

        }
    }

    class Home_dance_best extends RecyclerView.ViewHolder{

        RecyclerView home_dance_best_recyclerview;

        public Home_dance_best(View itemView) {
            super(itemView);
            home_dance_best_recyclerview=itemView.findViewById(R.id.home_dance_best_recyclerview);
            //设置布局
            home_dance_best_recyclerview.setLayoutManager(new GridLayoutManager(context,2,GridLayoutManager.VERTICAL,false));
            // Two-column grid built once from the best list; binding does not refresh this
            // holder's grid.
            Home_dance_best_item_adapter adapter=new Home_dance_best_item_adapter(context,dataBean.getIs_best());
            home_dance_best_recyclerview.setAdapter(adapter);
        }
    }



    class Home_dance_hottest extends RecyclerView.ViewHolder{

        RecyclerView home_hottest_item_recyclerview;

        TextView  home_dancevideo_item_tv;
        public Home_dance_hottest(View itemView) {
            super(itemView);
            home_hottest_item_recyclerview=itemView.findViewById(R.id.home_dance_best_recyclerview);
            home_dancevideo_item_tv=itemView.findViewById(R.id.home_dancevideo_item_tv);

            //设置布局
            home_hottest_item_recyclerview.setLayoutManager(new GridLayoutManager(context,2,GridLayoutManager.VERTICAL,false));
            // The hot list is passed through setData after construction, whereas the best adapter
            // takes its list in its constructor.
            Home_dance_hottest_item_adapter adapter=new Home_dance_hottest_item_adapter(context);
            adapter.setData(dataBean.getIs_hot());
            home_hottest_item_recyclerview.setAdapter(adapter);
        }
    }




    class Home_dance_advert extends RecyclerView.ViewHolder{

        TextView home_dance_advertising_tv;
        ImageView home_dance_adverty_iv;
        /**
         * Only the image view is looked up here; the image itself is loaded in onBindViewHolder.
         */
        public Home_dance_advert(View itemView) {
            super(itemView);
            home_dance_adverty_iv=itemView.findViewById(R.id.home_dance_adverty_iv);

        }
    }



    class Home_dance_newbest extends RecyclerView.ViewHolder{
        TextView home_newbestvideo_item_morevideo_tv;
        RecyclerView home_dance_newbest_recyclerview;
        public Home_dance_newbest(View itemView) {
            super(itemView);
            home_newbestvideo_item_morevideo_tv=itemView.findViewById(R.id.home_newbestvideo_item_morevideo_tv);
            home_dance_newbest_recyclerview=itemView.findViewById(R.id.home_dance_newbest_recyclerview);
            //设置布局格式
            home_dance_newbest_recyclerview.setLayoutManager(new GridLayoutManager(context,2,GridLayoutManager.VERTICAL,false));
            // Two-column grid of the new list, filled once when the holder is created; binding
            // adds only the "more" click handler.
            Home_dance_newtest_item_adapter adapter=new Home_dance_newtest_item_adapter(context);
            adapter.setData(dataBean.getIs_new());
            home_dance_newbest_recyclerview.setAdapter(adapter);

        }
    }


}

/*
 * RecyclerView adapter for the competitive channel. Given one Home_dance_bean.DataBean, it shows
 * exactly five rows in a fixed order: banner pager, best grid, hot grid, advert image and new
 * grid. It shows no rows while the data is null. Each row's ViewHolder builds its content from
 * dataBean in its constructor, and onBindViewHolder only adds "more" tap broadcasts and loads the
 * advert image. The banner holder writes the current page index into home_select_banner_position
 * as the pager scrolls, and a tap reads it to open Playvideo_Activity with that banner's fields.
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
 * 功能:新版竞技频道adapter
 */

public class Home_competitive_adapter extends RecyclerView.Adapter {

    /**
     * Set by setData. The holder constructors dereference it, and getItemCount returns 0 while it
     * is null, so no holder is created before data arrives.
     */
    Home_dance_bean.DataBean dataBean;

    Context context;
    LayoutInflater layoutInflater;
    /**
     * Holds the type computed by the last getItemViewType call; with five rows, each position 0..4
     * hits its own case.
     */
    int currenttype=0;

    /**
     * Banner page last reported by onPageScrolled; the banner touch listener reads it to choose
     * which banner item to play.
     */
    int home_select_banner_position=0;

    /**
     * Each type id equals its row position, e.g. position 2 gives IS_HOT, so getItemViewType maps
     * position straight to type.
     */
    private static final int BANNER = 0;//代表最上面的banner轮播！
    private static final int IS_BEST = 1;//精选
    private static final int IS_HOT = 2;//最热
    private static final int ADVERT = 3;//广告
    private static final int IS_NEW = 4;//新剧!

    public Home_competitive_adapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * 设置新竞技的数据
     * @param dataBean
     */
    public void setData(Home_dance_bean.DataBean dataBean){

        this.dataBean=dataBean;
        // Makes RecyclerView query getItemCount again, now 5, and create and bind the rows.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {

        // Example: position 3 sets ADVERT, and onCreateViewHolder then inflates the advert layout
        // into a Home_dance_advert.
        switch (position) {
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

        // Every known type returns early; holder stays null only for a type outside 0..4, which
        // five rows never produce.
        RecyclerView.ViewHolder holder = null;

        if (viewType == BANNER) {
            return holder = new Home_dance_banner(layoutInflater.inflate(R.layout.home_dance_item_banner, parent, false));
        } else if (viewType == IS_BEST) {
            return holder = new Home_dance_best(layoutInflater.inflate(R.layout.home_dance_item_best, parent, false));
        } else if (viewType == IS_HOT) {
            return holder = new Home_dance_hottest(layoutInflater.inflate(R.layout.home_dance_item_hottest, parent, false));
        } else if (viewType == ADVERT) {
            return holder = new Home_dance_advert(layoutInflater.inflate(R.layout.home_dance_item_adverty, parent, false));
        } else if (viewType == IS_NEW) {
            return holder = new Home_dance_newbest(layoutInflater.inflate(R.layout.home_dance_item_newbest, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

         // The banner and best rows need no binding, because their holders filled themselves in
         // their constructors.
         if (getItemViewType(position)==IS_HOT){

             Home_dance_hottest home_dance_hottest=(Home_dance_hottest)holder;
             home_dance_hottest.home_dancevideo_item_tv.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {

                     //更多视频与广播
                     Intent intent = new Intent();
                     intent.setAction("competitive_morevideo");
                     context.sendBroadcast(intent);
                 }
             });

         }else if(getItemViewType(position)==ADVERT){

             Home_dance_advert advert = (Home_dance_advert)holder;
             //web加载图片
             if (!dataBean.getAdvert().isEmpty()) {
                 Glide.with(context).load("http://video.example/Public/Uploads/"+dataBean.getAdvert().get(0).getAdvert()).into(advert.home_dance_adverty_iv);
             }
             }else if(getItemViewType(position)==IS_NEW){

                 Home_dance_newbest homeDanceNewbest = (Home_dance_newbest) holder;
                 homeDanceNewbest.home_newbestvideo_item_morevideo_tv.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {

                         //更多视频与广播
                         Intent intent = new Intent();
                         intent.setAction("competitive_new_morevideo");
                         context.sendBroadcast(intent);
                     }
                 });

         }
    }

    @Override
    public int getItemCount() {
        // A fixed five rows once data is set; 0 while it is null keeps the holder constructors
        // from reading a null dataBean.
        return dataBean!=null ? 5 :0 ;
    }

    /**
     * 新竞技频道的布局中添加
     */

    class Home_dance_banner extends RecyclerView.ViewHolder{

        ViewPager home_dance_viewpager;
        TextView title_tv,subtitle_tv;//title:电影名称=>movie_name   subtitle_tv:导语=>seo_description
        LinearLayout home_banner_title_ly;
        /**
         * These lists are parallel: index i of imageview_list, title_list and subtitle_list all
         * come from getIs_banner().get(i).
         */
        List<String> imageview_list;
        List<String> title_list,subtitle_list;

        public Home_dance_banner(View itemView) {
            super(itemView);

            home_dance_viewpager = (ViewPager) itemView.findViewById(R.id.home_dance_viewpager);
            title_tv = (TextView) itemView.findViewById(R.id.title_tv);
            subtitle_tv = (TextView) itemView.findViewById(R.id.subtitle_tv);
            home_banner_title_ly = (LinearLayout) itemView.findViewById(R.id.home_banner_title_ly);

            imageview_list = new ArrayList<>();
            ImageView imageView;

            // Adds one dot per banner, capped at 4: 6 banners give 4 dots and 2 banners give 2.
            // The first dot starts checked.
            for (int i = 0; i<4 && i<dataBean.getIs_banner().size(); i++) {
                imageView = new ImageView(context);
                imageView.setImageResource(R.drawable.home_banner_item_unchcek);
                imageView.setPadding(5, 0, 5, 0);
                home_banner_title_ly.addView(imageView);

                //第一个位置的小点显示选中状态！
                if (i == 0) {
                    imageView.setImageResource(R.drawable.home_banner_item_chcek);
                }
            }

            //设置title与subtitle的数据并显示；
            title_list=new ArrayList<>();
            subtitle_list=new ArrayList<>();

            //少于图片为4的显示
            if (dataBean.getIs_banner().size() < 4) {

                for (int i = 0; i < dataBean.getIs_banner().size(); i++){

                    title_list.add(dataBean.getIs_banner().get(i).getMovie_name());
                    subtitle_list.add(dataBean.getIs_banner().get(i).getSeo_description());
                    imageview_list.add("http://video.example/Public/Uploads/"+dataBean.getIs_banner().get(i).getPic());
                }

                //大于或等于图片为4的显示
            }else {
                for (int i=0;i<4;i++){
                    title_list.add(dataBean.getIs_banner().get(i).getMovie_name());
                    subtitle_list.add(dataBean.getIs_banner().get(i).getSeo_description());
                    imageview_list.add("http://video.example/Public/Uploads/"+dataBean.getIs_banner().get(i).getPic());
                }

            }

            home_dance_viewpager.setAdapter(new Home_select_Viewpager_adapter(context, imageview_list));
            // Updates happen in onPageScrolled rather than onPageSelected, so the title and dots
            // follow the page being dragged. During a drag, position is the page at the left edge.
            home_dance_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                //设置场景list动态设置
                title_tv.setText(title_list.get(position));
                subtitle_tv.setText(subtitle_list.get(position));

                int number = home_banner_title_ly.getChildCount();

                // Stored so that a later tap plays the page currently shown.
                home_select_banner_position = position;
                // Resets every dot, then checks the one at position; the dot count equals the list
                // size, so indices line up.
                for (int i = 0; i < number; i++) {
                    ImageView imageView = (ImageView) home_banner_title_ly.getChildAt(i);
                    imageView.setImageResource(R.drawable.home_banner_item_unchcek);
                    //加载选择图片
                    if (position == i) {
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

        //触摸监听事件
        home_dance_viewpager.setOnTouchListener(new View.OnTouchListener() {
            // Set to 0 on down and 1 on any move, so an up with 0 means a tap rather than a swipe.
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
                       // A tap with at least one banner opens the player for the banner at
                       // home_select_banner_position, passing its fields as extras.
                       if (flag == 0 && !imageview_list.isEmpty()){
                           //抬起时事件...
                           Intent intent =new Intent(context,Playvideo_Activity.class);
                           intent.putExtra("playvideo_activity_url", "http://video.example/index.php/Home/App/getwd");
                           //播放视频的地址
                           intent.putExtra("video_url",dataBean.getIs_banner().get(home_select_banner_position).getMic());
                           //电影名称
                           intent.putExtra("move_name",dataBean.getIs_banner().get(home_select_banner_position).getMovie_name());

                           //导演
                           intent.putExtra("author",dataBean.getIs_banner().get(home_select_banner_position).getAuthor());

                           //演员
                           intent.putExtra("actor",dataBean.getIs_banner().get(home_select_banner_position).getActor());

                           //seo关键字
                           intent.putExtra("seo_keyword",dataBean.getIs_banner().get(home_select_banner_position).getSeo_keyword());

                           //预览字符串
                           intent.putExtra("seo_description",dataBean.getIs_banner().get(home_select_banner_position).getSeo_description());
                           //Item的id
                           intent.putExtra("id",dataBean.getIs_banner().get(home_select_banner_position).getId());
                           //点赞数目需要每个的自己的点赞数目
                           intent.putExtra("dianzan",dataBean.getIs_banner().get(home_select_banner_position).getDianzan());
                           //阅读量
                           intent.putExtra("views",dataBean.getIs_banner().get(home_select_banner_position).getViews());

                           //跳转并传参数
                           context.startActivity(intent);
                        }
                       break;
                   }
                   // Returning false leaves the event unconsumed, so the ViewPager still handles
                   // swipes.
                   return false;
               }
            });
        }
    }
    class Home_dance_best extends RecyclerView.ViewHolder {

        RecyclerView home_dance_best_recyclerview;

        public Home_dance_best(View itemView) {
            super(itemView);
            home_dance_best_recyclerview=(RecyclerView)itemView.findViewById(R.id.home_dance_best_recyclerview);
            //设置布局方式
            home_dance_best_recyclerview.setLayoutManager(new GridLayoutManager(context,2,GridLayoutManager.VERTICAL,false));

            // The best list goes in through the constructor, while the hottest and new adapters
            // get their lists through setData.
            Home_dance_best_item_adapter home_dance_best_item_adapter =new Home_dance_best_item_adapter(context,dataBean.getIs_best());

            home_dance_best_recyclerview.setAdapter(home_dance_best_item_adapter);

        }
    }
    class Home_dance_hottest extends RecyclerView.ViewHolder{
        RecyclerView home_hottest_item_recyclerview;
        TextView home_dancevideo_item_tv;
        public Home_dance_hottest(View itemView) {
            super(itemView);
            // Looks up the same view id as the best row, here inside the hottest row's layout.
            home_hottest_item_recyclerview=(RecyclerView)itemView.findViewById(R.id.home_dance_best_recyclerview);
            home_dancevideo_item_tv=(TextView)itemView.findViewById(R.id.home_dancevideo_item_tv);
            home_hottest_item_recyclerview.setLayoutManager(new GridLayoutManager(context,2,GridLayoutManager.VERTICAL,false));

            Home_dance_hottest_item_adapter home_dance_hottest_item_adapter = new Home_dance_hottest_item_adapter(context);
            // The hot list is set once in the constructor; a later setData on this adapter does
            // not reach this inner grid unless the holder is created again.
            home_dance_hottest_item_adapter.setData(dataBean.getIs_hot());
            home_hottest_item_recyclerview.setAdapter(home_dance_hottest_item_adapter);

        }
    }
    class Home_dance_advert extends RecyclerView.ViewHolder{

        ImageView home_dance_adverty_iv;//显示广告!
        TextView home_dance_advertising_tv;//广告两个字
        public Home_dance_advert(View itemView) {
            super(itemView);
            home_dance_adverty_iv=(ImageView)itemView.findViewById(R.id.home_dance_adverty_iv);
        }
    }
    /**
     * 新剧!
     */
    class Home_dance_newbest extends RecyclerView.ViewHolder{

        RecyclerView home_dance_newbest_recyclerview;
        TextView home_newbestvideo_item_morevideo_tv;

        public Home_dance_newbest(View itemView) {
            super(itemView);
            home_newbestvideo_item_morevideo_tv=(TextView)itemView.findViewById(R.id.home_newbestvideo_item_morevideo_tv);
            home_dance_newbest_recyclerview=(RecyclerView)itemView.findViewById(R.id.home_dance_newbest_recyclerview);
            home_dance_newbest_recyclerview.setLayoutManager(new GridLayoutManager(context,2,GridLayoutManager.VERTICAL,false));

            Home_dance_newtest_item_adapter home_dance_newtest_item_adapter = new Home_dance_newtest_item_adapter(context);
            // The new-release list is bound once in the constructor, like the hottest row.
            home_dance_newtest_item_adapter.setData(dataBean.getIs_new());
            home_dance_newbest_recyclerview.setAdapter(home_dance_newtest_item_adapter);
        }
    }
}

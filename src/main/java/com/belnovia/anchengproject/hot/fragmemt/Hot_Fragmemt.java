/*
 * Shows a paged list of hot videos under an auto-playing image banner. Pages are fetched with
 * OkGo, parsed with fastjson and appended to dataBeanList, which the recycler adapter reads
 * directly. onCreateView builds the views and the empty list. onActivityCreated then runs
 * bindData, which starts the first download and wires the adapter and banner header, followed by
 * initListener, which hooks item clicks, load-more paging and a receiver for "video_pause" and
 * "video_play" broadcasts. Video players are released on pause broadcasts, in onPause, and by
 * autoPlayVideo when no player on the ListView is fully visible.
 */
package com.belnovia.anchengproject.hot.fragmemt;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Toast;

import cn.jzvd.JZVideoPlayerStandard;

import com.belnovia.anchengproject.R;
import com.belnovia.anchengproject.bean.Hot_bean;
import com.belnovia.anchengproject.hot.adapter.VideoAdapter_recyclerview;
import com.belnovia.anchengproject.utils.DialogHelp;
import com.belnovia.anchengproject.utils.GlideImageLoader;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 热门的界面
 */

public class Hot_Fragmemt extends Fragment {
    /**
     * ListView whose scroll listener drives autoPlayVideo; it is separate from lRecyclerView,
     * which shows the fetched items.
     */
    ListView listView;
      JZVideoPlayerStandard jzVideoPlayerStandard;
      List<Hot_bean.DataBean> dataBeanList;
      /**
       * Set by item clicks and used unchanged as the index into dataBeanList when a play is
       * reported.
       */
      int video_index;
      /**
       * Created in bindData before the first downdatajson call, which shows it, so it must exist
       * before any download starts.
       */
      ProgressDialog _waitDialog;
      boolean flag_video=true;
      BroadcastReceiver broadcastReceiver;
      VideoAdapter_recyclerview  videoAdapter_recyclerview;
      AbsListView.OnScrollListener  onScrollListener;
      /**
       * Together with visibleCount, these hold the ListView's first visible position and visible
       * child count; autoPlayVideo scans that many children.
       */
      int firstVisible;
      int visibleCount;
      LRecyclerViewAdapter  lRecyclerViewAdapter;
      /**
       * Page number sent with the hot list request. It starts at 1 and each load-more adds one,
       * and every page is appended to dataBeanList.
       */
      int  index=1;
      LRecyclerView lRecyclerView;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      View  view=inflater.inflate(R.layout.hot_fragmemt, container, false);
      listView=(ListView)view.findViewById(R.id.listview);
       // The adapter is handed this same list object in bindData, and downdatajson appends into
       // it, so new pages appear without rebuilding the adapter.
       dataBeanList=new ArrayList<>();
        lRecyclerView=(LRecyclerView)view.findViewById(R.id.lrecyclerview);
        // A grid with span count 1 and vertical orientation lays the items out as a single column.
        lRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),1,GridLayoutManager.VERTICAL,false));
        return view;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // bindData must run first: initListener sets the item click listener on
        // lRecyclerViewAdapter, which bindData creates.
        bindData();
        initListener();
    }

   public void  bindData(){
        _waitDialog= DialogHelp.getWaitDialog(getContext(),"正在加载中");
            // The request is asynchronous, so the adapter is usually built below before the
            // response arrives; onSuccess checks lRecyclerViewAdapter for null before notifying.
            downdatajson();
        videoAdapter_recyclerview=new VideoAdapter_recyclerview(getActivity(),dataBeanList);
        lRecyclerViewAdapter=new LRecyclerViewAdapter(videoAdapter_recyclerview);
         lRecyclerView.setAdapter(lRecyclerViewAdapter);
        // Pull-to-refresh starts disabled here; the refresh listener only enables it from inside
        // onRefresh.
        lRecyclerView.setPullRefreshEnabled(false);
      /*轮播图数据---开始*/
        View view_banner=LayoutInflater.from(getContext()).inflate(R.layout.hot_fragment_header,null);
        Banner banner=(Banner)view_banner.findViewById(R.id.banner);
        banner.setImageLoader(new GlideImageLoader());
        List<String> List_Url=new ArrayList<>();
        List_Url.add("http://c.hiphotos.baidu.com/image/pic/item/ac345982b2b7d0a23e1a0457c2ef76094a369a2c.jpg");
        List_Url.add("http://h.hiphotos.baidu.com/image/pic/item/9213b07eca806538b3eb31d99edda144ac3482f3.jpg");
        List_Url.add("http://e.hiphotos.baidu.com/image/pic/item/8ad4b31c8701a18be3f58085972f07082938feda.jpg");
        banner.setImages(List_Url);
        banner.startAutoPlay();
        banner.start();
        lRecyclerViewAdapter.addHeaderView(view_banner);
        /*轮播图数据---结束*/
    }
    public  void initListener(){
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the position is stored; nothing reads it until a "video_play" broadcast
                // reports a play.
                video_index=position;
                Toast.makeText(getContext(),"我点击了",Toast.LENGTH_SHORT).show();
            }
        });
        broadcastReceiver=new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action=intent.getAction();
                // "video_pause" releases every player; "video_play" reports a view for the current
                // video_index. Any other action falls through without effect.
                switch (action){
                    case "video_pause":
                        JZVideoPlayerStandard.releaseAllVideos();
                        break;
                    case "video_play":
                        /*上报播放次数*/
                        getActivity().getSharedPreferences("play_viedeo", Context.MODE_PRIVATE).getBoolean("play_viedeo",false);
                        // Posts the id of dataBeanList at video_index as movie_id. video_index
                        // stays 0 until an item is clicked, so a play before any click reports the
                        // first entry. The response body is ignored.
                        OkGo.<String>post("http://app.example/index.php/Home/App/getViews")
                                .tag(getActivity())
                                .params("movie_id",dataBeanList.get(video_index).getId())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                    }
                                });
                    break;
                }
            }
        };
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("video_pause");
        intentFilter.addAction("video_play");
        // The receiver is registered on the activity and receives both actions until onDestroy.
        getActivity().registerReceiver(broadcastReceiver,intentFilter);
        // Only the idle state does work: when a scroll or fling settles, autoPlayVideo checks the
        // visible rows. Touch-scroll and fling states are ignored.
        onScrollListener=new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                         autoPlayVideo(absListView);
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        break;
                }
            }
            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // visibleCount is refreshed only when the first visible position changes, so it
                // keeps the count from the last such change.
                if (firstVisible != firstVisibleItem) {
                    firstVisible = firstVisibleItem;
                    visibleCount = visibleItemCount;
                }
            }
        };
        listView.setOnScrollListener(onScrollListener);
        lRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
               // Enables pull-to-refresh, then ends the refresh indicator after 1000 ms; no data
               // is reloaded on refresh.
               lRecyclerView.setPullRefreshEnabled(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        lRecyclerView.refreshComplete(R.style.AppTheme);
                    }
                },1000);
            }
        });
        lRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Each load-more asks for the next page, so the first one requests page 2 and its
                // items are appended. The indicator is ended after 2000 ms whether or not the
                // request has finished.
                lRecyclerView.setLoadMoreEnabled(true);
                index++;
                downdatajson();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        lRecyclerView.refreshComplete(R.style.AppTheme);
                    }
                },2000);
            }
        });
    }
    /**
     * Runs only when isNetworkAvailable is true; with no connection nothing happens and no dialog
     * appears. It shows the cancelable wait dialog, then GETs the hot list for the current index.
     * The dialog is dismissed only on a successful response, so otherwise it stays up until the
     * user cancels it.
     */
    public  void  downdatajson(){
        if (isNetworkAvailable()){
            _waitDialog.setCancelable(true);
            _waitDialog.setCanceledOnTouchOutside(true);
            _waitDialog.setMessage("正在加载中");
            _waitDialog.show();
            // The page number is appended straight to the query, e.g. index 3 gives
            // "...ishot?page=3".
            OkGo.<String>get("http://app.example//index.php/home/App/ishot?page="+index)
                    .tag(getContext())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            if (response.isSuccessful()){
                                _waitDialog.dismiss();
                                try {
                                    JSONObject  jsonObject=new JSONObject(response.body().toString());
                                    // Expects a top-level "data" array. Any parse error is caught
                                    // and printed, leaving dataBeanList unchanged.
                                    JSONArray data_jsonArray=jsonObject.getJSONArray("data");
                                    // fastjson maps each element of the "data" array to one
                                    // Hot_bean.DataBean.
                                    List<Hot_bean.DataBean> list = com.alibaba.fastjson.JSON.parseArray(data_jsonArray.toString(), Hot_bean.DataBean.class);
                                     // Appends rather than replaces, so every loaded page stays in
                                     // the list in request order.
                                     dataBeanList.addAll(list);
                                    if (lRecyclerViewAdapter != null) {
                                        lRecyclerViewAdapter.notifyDataSetChanged();
                                    }
                                }catch (Exception  e){
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
        }
    }

    /**
     * @param view 自动播放视频
     */
    private void autoPlayVideo(AbsListView view) {
        // Scans the first visibleCount children for a player view. The first player whose local
        // visible rect spans its full height is started. For a 300 px player, rect top 0 and
        // bottom 300 qualify, while top 40 means partly scrolled off and is skipped. Finding such
        // a player returns early, so later players are left alone and nothing is released.
        for (int i = 0; i < visibleCount; i++) {
            if (view != null && view.getChildAt(i) != null && view.getChildAt(i).findViewById(R.id.player_list_video) != null) {
                jzVideoPlayerStandard = (JZVideoPlayerStandard) view.getChildAt(i).findViewById(R.id.player_list_video);
                Rect   rect=new Rect();
                jzVideoPlayerStandard.getLocalVisibleRect(rect);
                int  videoheight=jzVideoPlayerStandard.getHeight();
                if (rect.top == 0 && rect.bottom == videoheight) {
                    // The start button is clicked only from the normal or error states, so a
                    // player that is already playing or paused is not restarted.
                    if (jzVideoPlayerStandard.currentState == JZVideoPlayerStandard.CURRENT_STATE_NORMAL || jzVideoPlayerStandard.currentState == JZVideoPlayerStandard.CURRENT_STATE_ERROR) {
                        jzVideoPlayerStandard.startButton.performClick();
                    }
                    return;
                }
            }
        }
        // Reached only when no visible child holds a fully visible player.
        JZVideoPlayerStandard.releaseAllVideos();
    }
    @Override
    public void onDestroy() {
        // Pairs with the registerReceiver call in initListener. It runs before super.onDestroy so
        // broadcasts stop before the fragment is torn down.
        getActivity().unregisterReceiver(broadcastReceiver);
        // When backPress returns true, the method returns after super.onDestroy, without the log.
        if (JZVideoPlayerStandard.backPress()) {
            super.onDestroy();
            return;
        }
        super.onDestroy();
        Log.d("Hot_Fragmemt-->","onDestroy");
    }
    @Override
    public void onPause() {
        super.onPause();
        Log.d("Hot_Fragmemt-->","onPause");
        /*当暂停fragement  释放视频*/
        JZVideoPlayerStandard.releaseAllVideos();
    }
    /**
     * Returns true as soon as any entry from getAllNetworkInfo is CONNECTED. It returns false when
     * there is no ConnectivityManager, the array is null or empty, or no entry is connected.
     */
    public boolean isNetworkAvailable() {
        boolean result = false;
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            result = false;
        } else {
            NetworkInfo[] info = cm.getAllNetworkInfo();

            if (info != null && info.length > 0) {

                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                         result=true;
                        return true;
                    }
                }
            }
        }
        return result;}
}

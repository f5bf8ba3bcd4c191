/*
 * Shows one video from the extras of the launching intent, plays it in a JZ player, fills the
 * detail and "hottest" panels with its title, keywords, actor, like count and view count, and
 * loads a recommended list from the server into two grids. The same fields are refilled whenever a
 * "video_play" broadcast arrives, and that broadcast also replaces the activity's intent. Later
 * share, like and collect requests read the video id from that intent, so they act on whichever
 * video was shown last. Like and collect first check a saved login flag and send the user to login
 * when it is unset.
 */
package com.belnovia.anchengproject.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.alibaba.fastjson.JSON;
import com.belnovia.anchengproject.R;
import com.belnovia.anchengproject.bean.Hot_bean;
import com.belnovia.anchengproject.morevideo.adapter.Playmorevideo_adapter;
import com.belnovia.anchengproject.utils.AlertDialogUtils;
import com.belnovia.anchengproject.utils.Model;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The layout holds two scrollable panels, a detail panel and a "hottest" panel, and only one of
 * them is visible at a time. Clicks reach onClick through the layout, which dispatches on the view
 * id.
 */
public class Playvideo_Activity extends AutoLayoutActivity {


    TextView themetitle_tv;
    TextView playvideo_author_tv;//名称
    TextView videoplay_actor_tv;//题目
    TextView videoplay_hottest_actor_tv;
    RecyclerView playvideo_recyclerview;
    RecyclerView hottest_recyclerview;
    TextView hottest_actor_tv;//名称
    JZVideoPlayerStandard jzVideoPlayerStandard;
    TextView playvideo_hottest_theme_tv;//题目
    TextView playvideo_moviename_tv;
    TextView playvideo_hottest_moviename_tv;
    TextView playvideo_hottest_favority_tv;
    TextView playvideo_favorite_tv;
    TextView playnumber_tv;
    TextView playnumber_tv1;
    /**
     * These two panels are toggled as a pair in onClick, so one is set VISIBLE while the other is
     * set GONE.
     */
    ScrollView playvideo_hottestmore_linearlayout, hottest_linearlayout;
    ImageView playvideo_hottest_collect_tv, playvideo_hottest_favorite_tv;
    ImageView playvideo_favorite_iv, playcideo_collect_iv;

    //分享需要的视频
    String Playvideo_Activity_video_url = null;
    /**
     * Title passed to the share dialog. It is set from the "move_name" extra in bindData and again
     * on each "video_play" broadcast.
     */
    String hottest_move_name = null;
    //电影集数本篇监听广播
    BroadcastReceiver broadcastReceiver;
    //记录播放量的标志
    boolean play_flag = true;

    /**
     * The order matters: initView must run first, because every later step writes to the views it
     * looks up. bindData then fills those views from the launching intent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playvideo);
        initView();

        initVariable();

        bindData();

        initListener();

    }


    //点击事件
    public void onClick(View view) {

        // Shared handler for every clickable view in the layout; the view id selects the action.
        switch (view.getId()) {
            case R.id.playvideo_hottest_back_iv:
                //热门更多返回
                playvideo_hottestmore_linearlayout.setVisibility(View.VISIBLE);
                hottest_linearlayout.setVisibility(View.GONE);
                break;
            case R.id.playvideo_share_iv:
                // The share link is built from the "id" extra of the current intent. After a
                // "video_play" broadcast this is the id carried by that broadcast, not the one the
                // activity started with.
                AlertDialogUtils.getInstance(this).showAlertDialog(hottest_move_name, "http://media.example/index.php/Home/Vedio/vedio/movieid/" + getIntent().getStringExtra("id"));
                break;
            case R.id.playvideo_back_iv:
                //返回按钮
                finish();
                break;
            case R.id.playvideo_hottest_share_tv:
                AlertDialogUtils.getInstance(this).showAlertDialog(hottest_move_name, "http://media.example/index.php/Home/Vedio/vedio/movieid/" + getIntent().getStringExtra("id"));
                break;
            case R.id.playvideo_hottestmore_fragment_tv:
                hottest_linearlayout.setVisibility(View.VISIBLE);
                playvideo_hottestmore_linearlayout.setVisibility(View.GONE);
                break;

            case R.id.playvideo_dowovideo_iv:
                Toast.makeText(this, "版权问题，不能下载", Toast.LENGTH_SHORT).show();
                break;
            // Liking needs a login. When the "login_success" flag is missing it defaults to false
            // and opens the login screen instead of sending a request.
            case R.id.playvideo_favorite_iv:

                //判断用户是否登录了
                if (getSharedPreferences("login_success", MODE_PRIVATE).getBoolean("login_success", false) == false) {
                    Intent intent = new Intent(this, Login_Activity.class);
                    startActivity(intent);
                } else {
                    //点赞
                    OkGo.<String>post("http://media.example/index.php/Home/App/favourite")
                            .params("token", getSharedPreferences("login_success", MODE_PRIVATE).getString("token", null))
                            .params("video_id", getIntent().getStringExtra("id"))//视频ID
                            .params("user_id", getSharedPreferences("login_success", MODE_PRIVATE).getString("user_id", "-1"))//当前登录id
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response.body().toString());
                                        String code = jsonObject.getString("code");
                                        // Only code "200" counts as a new like. Any other code is
                                        // reported as "already liked" and leaves the counter
                                        // unchanged.
                                        if (code.equals("200")) {
                                            Toast.makeText(Playvideo_Activity.this, "点赞成功", Toast.LENGTH_SHORT).show();
                                            String text = playvideo_favorite_tv.getText().toString().trim();
                                            // The counter is derived from the text already shown,
                                            // so "12" becomes 13. If that text is not an integer,
                                            // parseInt throws, the catch swallows the exception,
                                            // and the success toast has already been shown but the
                                            // number stays as it was.
                                            int favourite_number = Integer.parseInt(text);
                                            favourite_number++;
                                            playvideo_favorite_tv.setText(favourite_number + "");
                                        } else {
                                            Toast.makeText(Playvideo_Activity.this, "已经点赞过了", Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            });
                }
                break;
            // The collect button posts to the collect endpoint with the same three parameters as a
            // like. The only effect is a toast, because no count is shown for collections.
            case R.id.playcideo_collect_iv:
                //判断是否收藏
                if (getSharedPreferences("login_success", MODE_PRIVATE).getBoolean("login_success", false) == false) {
                    Intent intent = new Intent(this, Login_Activity.class);
                    startActivity(intent);
                } else {
                    System.out.println("video_id--->" + getIntent().getStringExtra("id"));
                    System.out.println("user_id--->" + getSharedPreferences("login_success", MODE_PRIVATE).getString("user_id", "-1"));
                    OkGo.<String>post("http://media.example/index.php/Home/App/addcolec")
                            .params("token", getSharedPreferences("login_success", MODE_PRIVATE).getString("token", null))
                            .params("video_id", getIntent().getStringExtra("id"))//视频ID
                            .params("user_id", getSharedPreferences("login_success", MODE_PRIVATE).getString("user_id", "-1"))//当前登录id
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    System.out.println("onSuccesscollect--->" + response.body());
                                    try {
                                        JSONObject jsonObject = new JSONObject(response.body().toString());
                                        String code = jsonObject.getString("code");
                                        if (code.equals("200")) {
                                            Toast.makeText(Playvideo_Activity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(Playvideo_Activity.this, "已经收藏过了", Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                @Override
                                public void onError(Response<String> response) {
                                    System.out.println("onErrorcollect--->" + response.body());
                                }
                            });

                }

                break;
            // Collect button on the hottest panel. It sends the same request as the detail-panel
            // collect button, with the video id taken from the current intent.
            case R.id.playvideo_hottest_collect_tv:
                //判断是否收藏了

                if (getSharedPreferences("login_success", MODE_PRIVATE).getBoolean("login_success", false) == false) {
                    Intent intent = new Intent(this, Login_Activity.class);
                    startActivity(intent);
                } else {
                    OkGo.<String>post("http://media.example/index.php/Home/App/addcolec")
                            .params("token", getSharedPreferences("login_success", MODE_PRIVATE).getString("token", null))
                            .params("video_id", getIntent().getStringExtra("id"))//视频ID
                            .params("user_id", getSharedPreferences("login_success", MODE_PRIVATE).getString("user_id", "-1"))//当前登录id
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response.body().toString());
                                        String code = jsonObject.getString("code");
                                        if (code.equals("200")) {
                                            Toast.makeText(Playvideo_Activity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(Playvideo_Activity.this, "已经收藏过了", Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                }
                break;
            // Like button on the hottest panel. It posts to the same endpoint as the detail-panel
            // like but increments the hottest panel's own counter, so each panel's count only goes
            // up through its own button.
            case R.id.playvideo_hottest_favorite_tv:
                //热门点赞
                if (getSharedPreferences("login_success", MODE_PRIVATE).getBoolean("login_success", false) == false) {
                    Intent intent = new Intent(this, Login_Activity.class);
                    startActivity(intent);
                } else {
                    OkGo.<String>post("http://media.example/index.php/Home/App/favourite")
                            .params("token", getSharedPreferences("login_success", MODE_PRIVATE).getString("token", null))
                            .params("video_id", getIntent().getStringExtra("id"))//视频ID
                            .params("user_id", getSharedPreferences("login_success", MODE_PRIVATE).getString("user_id", "-1"))//当前登录id
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response.body().toString());
                                        String code = jsonObject.getString("code");
                                        if (code.equals("200")) {
                                            Toast.makeText(Playvideo_Activity.this, "点赞成功", Toast.LENGTH_SHORT).show();
                                            String text = playvideo_hottest_favority_tv.getText().toString().trim();
                                            int favourite_number = Integer.parseInt(text);
                                            favourite_number++;
                                            playvideo_hottest_favority_tv.setText(favourite_number + "");
                                        } else {
                                            Toast.makeText(Playvideo_Activity.this, "已经点赞过了", Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                }
                break;

        }

    }

    //初始化数据
    public void initVariable() {
        //接收到视频地址
        System.out.println("-->mediamedia.example/index.php/Home/Vedio/vedio/movieid/" + getIntent().getStringExtra("id"));
        //注册广播
        IntentFilter intentFilter = new IntentFilter();
        registerReceiver(broadcastReceiver, intentFilter);

    }

    //初始化控件
    public void initView() {


        // Looks up every view field. Any field left unassigned here would cause a
        // NullPointerException later in bindData or in the broadcast handler.
        playnumber_tv1 = (TextView) findViewById(R.id.playnumber_tv1);
        playnumber_tv = (TextView) findViewById(R.id.playnumber_tv);
        playvideo_hottest_collect_tv = (ImageView) findViewById(R.id.playvideo_hottest_collect_tv);
        playvideo_hottest_favorite_tv = (ImageView) findViewById(R.id.playvideo_hottest_favorite_tv);
        playvideo_hottest_theme_tv = (TextView) findViewById(R.id.playvideo_hottest_theme_tv);
        videoplay_hottest_actor_tv = (TextView) findViewById(R.id.videoplay_hottest_actor_tv);
        themetitle_tv = (TextView) findViewById(R.id.themetitle_tv);//主题
        videoplay_actor_tv = (TextView) findViewById(R.id.videoplay_actor_tv);//题目
        playvideo_recyclerview = (RecyclerView) findViewById(R.id.playvideo_recyclerview);
        hottest_recyclerview = (RecyclerView) findViewById(R.id.hottest_recyclerview);
        // Both recommendation grids use two columns and scroll vertically.
        hottest_recyclerview.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        playvideo_recyclerview.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        jzVideoPlayerStandard = (JZVideoPlayerStandard) findViewById(R.id.playvideo_videoview);
        playvideo_hottestmore_linearlayout = (ScrollView) findViewById(R.id.playvideo_hottestmore_linearlayout);
        hottest_linearlayout = (ScrollView) findViewById(R.id.hottest_linearlayout);
        playvideo_moviename_tv = (TextView) findViewById(R.id.playvideo_moviename_tv);//名称
        playvideo_author_tv = (TextView) findViewById(R.id.playvideo_author_tv);//名称
        hottest_actor_tv = (TextView) findViewById(R.id.hottest_actor_tv);//名称
        playvideo_hottest_moviename_tv = (TextView) findViewById(R.id.playvideo_hottest_moviename_tv);//名称

        playvideo_favorite_iv = (ImageView) findViewById(R.id.playvideo_favorite_iv);//点赞
        playcideo_collect_iv = (ImageView) findViewById(R.id.playcideo_collect_iv);
        playvideo_hottest_favority_tv = (TextView) findViewById(R.id.playvideo_hottest_favority_tv);
        playvideo_favorite_tv = (TextView) findViewById(R.id.playvideo_favorite_tv);
    }


    //监听事件
    protected void initListener() {
        //确保播放当前窗口的电影
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // A switch on a null String would throw, but the filter below admits only the two
                // named actions, so the action is never null here.
                switch (action) {
                    case "video_pause":
                        JZVideoPlayer.releaseAllVideos();
                        break;
                    case "video_play":
                        // Replacing the activity's intent makes the new extras, including "id",
                        // the source for later share, like and collect requests and for
                        // getIntent() anywhere else in this class.
                        setIntent(intent);
                        String video_url = intent.getStringExtra("video_url");
                        // The extra is a path relative to the movies directory. The full URL is
                        // kept in a field and also handed to the player.
                        Playvideo_Activity_video_url = "http://media.example/Public/Movies/" + video_url;
                        jzVideoPlayerStandard.setUp("http://media.example/Public/Movies/" + video_url, JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
                        playvideo_moviename_tv.setText(intent.getStringExtra("move_name"));
                        playvideo_author_tv.setText(intent.getStringExtra("seo_keyword"));
                        hottest_actor_tv.setText(intent.getStringExtra("move_name"));
                        playvideo_hottest_moviename_tv.setText(intent.getStringExtra("seo_keyword"));
                        themetitle_tv.setText(intent.getStringExtra("seo_description"));//主题
                        videoplay_actor_tv.setText(intent.getStringExtra("actor"));//题目
                        videoplay_hottest_actor_tv.setText(intent.getStringExtra("actor"));
                        playvideo_hottest_theme_tv.setText(intent.getStringExtra("seo_description"));

                        // Both like counters are reset to the server count for the new video, so
                        // any local increments made for the previous video are discarded.
                        playvideo_hottest_favority_tv.setText(intent.getStringExtra("dianzan"));//点赞数
                        playvideo_favorite_tv.setText(intent.getStringExtra("dianzan"));//点赞数
                        // The view count is shown with a "次" suffix; for example, views "305" is
                        // displayed as "305次". A missing extra concatenates as "null次".
                        playnumber_tv1.setText(intent.getStringExtra("views") + "次");
                        playnumber_tv.setText(intent.getStringExtra("views") + "次");
                        hottest_move_name = intent.getStringExtra("move_name");
                        break;
                }
            }
        };

        // This is the registration that onDestroy removes, because broadcastReceiver holds this
        // receiver once initListener has run.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("video_pause");
        intentFilter.addAction("video_play");
        registerReceiver(broadcastReceiver, intentFilter);


        //控件点击事件
        jzVideoPlayerStandard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        //动作模式回调
        jzVideoPlayerStandard.startActionMode(new ActionMode.Callback() {

            @Override
            public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                System.out.println("--->onCreateActionMode");
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                System.out.println("--->onPrepareActionMode");
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                System.out.println("--->onActionItemClicked");
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode actionMode) {
                System.out.println("--->onDestroyActionMode");
            }
        });
    }

    /**
     * Fires the view-count request, starts playback, and fills both panels from the launching
     * intent's extras, then requests the recommended list.
     */
    protected void bindData() {
        //播放量统计
        Model.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {

                OkGo.<String>post("http://media.example/index.php/Home/App/getViews")
                        .params("movie_id", getIntent().getStringExtra("id"))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                System.out.println("--->" + response.body());
                                play_flag = false;
                            }
                        });
            }
        });
        //播放网络上的视频
        String video_url = getIntent().getStringExtra("video_url");
        Playvideo_Activity_video_url = "http://media.example/Public/Movies/" + video_url;
        jzVideoPlayerStandard.setUp("http://media.example/Public/Movies/" + video_url, JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
        System.out.println("--->Activity_video_url" + Playvideo_Activity_video_url);
        playnumber_tv1.setText(getIntent().getStringExtra("views") + "次");
        playnumber_tv.setText(getIntent().getStringExtra("views") + "次");

        playvideo_moviename_tv.setText(getIntent().getStringExtra("move_name"));
        playvideo_author_tv.setText(getIntent().getStringExtra("seo_keyword"));
        hottest_actor_tv.setText(getIntent().getStringExtra("move_name"));
        playvideo_hottest_moviename_tv.setText(getIntent().getStringExtra("seo_keyword"));
        themetitle_tv.setText(getIntent().getStringExtra("seo_description"));//主题
        videoplay_actor_tv.setText(getIntent().getStringExtra("actor"));//题目
        videoplay_hottest_actor_tv.setText(getIntent().getStringExtra("actor"));
        playvideo_hottest_favority_tv.setText(getIntent().getStringExtra("dianzan"));//点赞数
        playvideo_favorite_tv.setText(getIntent().getStringExtra("dianzan"));//点赞数

        // The share dialog uses the title set here until a "video_play" broadcast replaces it.
        hottest_move_name = getIntent().getStringExtra("move_name");
        //请求推荐数据
        OkGo.<String>get("http://media.example//index.php/home/App/ishot?page=")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            // The response must be an object whose "data" is an array. Any other
                            // shape throws, the exception is caught, and both grids stay empty.
                            JSONArray jsonArray = jsonObject.getJSONArray("data");

                            List<Hot_bean.DataBean> dataBeanList = JSON.parseArray(jsonArray.toString(), Hot_bean.DataBean.class);
                            List<Hot_bean.DataBean> play_more = new ArrayList<>();
                            // The detail panel shows at most the first four items: 10 results give
                            // 4 here, while 3 results give all 3.
                            for (int i = 0; i < 4 && i < dataBeanList.size(); i++) {
                                play_more.add(dataBeanList.get(i));
                            }
                            Playmorevideo_adapter playmorevideo_adapter = new Playmorevideo_adapter(Playvideo_Activity.this, play_more);
                            playvideo_recyclerview.setAdapter(playmorevideo_adapter);
                            // The hottest panel's grid gets the full parsed list, not the
                            // four-item slice.
                            Playmorevideo_adapter playhotvideo_adapter = new Playmorevideo_adapter(Playvideo_Activity.this, dataBeanList);
                            hottest_recyclerview.setAdapter(playhotvideo_adapter);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases every JZ player whenever the activity leaves the foreground, so audio
        // does not keep playing in the background.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When the player consumes the back press, the activity stays open; otherwise back
        // finishes it as usual.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver held in broadcastReceiver, which is the one registered for
        // "video_pause" and "video_play" in initListener.
        unregisterReceiver(broadcastReceiver);
    }
}

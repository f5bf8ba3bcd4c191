/*
 * Loads a list of videos from a fixed HTTP endpoint and shows it in a vertical RecyclerView inside
 * a SwipeRefreshLayout. onCreate looks up the views, starts the first load and then wires
 * pull-to-refresh, which runs the same load again. Each successful response parses its "data"
 * object with fastjson into a Morenew_video_bean.DataBean and installs a new Morenew_video_adapter
 * over it.
 */
package com.belnovia.anchengproject.morevideo;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.belnovia.anchengproject.R;
import com.belnovia.anchengproject.bean.Morenew_video_bean;
import com.belnovia.anchengproject.morevideo.adapter.Morenew_video_adapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

public class Morenewvideo_Activity extends AppCompatActivity {

    RecyclerView morenewvideo_recyclerview;
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_morenewvideo);
        // The refresh layout is looked up here and not in initView, but it must be set before
        // initListener runs, or setOnRefreshListener would be called on null.
        swipeRefreshLayout= (SwipeRefreshLayout) findViewById(R.id.swiperefreshLayout);
        initView();
        bindata();
        initListener();
    }

    /**
     * Only the view with id morenewvideo_back_iv does anything: it closes this activity; any other
     * id falls through.
     */
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.morenewvideo_back_iv:
                finish();
            break;
        }
    }

    public void initView() {
        morenewvideo_recyclerview= (RecyclerView) findViewById(R.id.morenewvideo_recyclerview);
        morenewvideo_recyclerview.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
    }

    public void bindata() {
        // tag(this) groups the request under this activity, so OkGo can cancel it by tag.
        OkGo.<String>get("http://video.example/index.php/Home/App/morenew")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // Only the "data" object is parsed; a missing key or bad JSON throws
                            // and lands in the catch, which only prints the trace and leaves the
                            // current list on screen.
                            JSONObject jsonObject=new JSONObject(response.body().toString());
                            JSONObject json=jsonObject.getJSONObject("data");
                            Morenew_video_bean.DataBean dataBean= JSON.parseObject(json.toString(),Morenew_video_bean.DataBean.class);
                            // Each load builds a fresh adapter and replaces the old one, so a
                            // refresh swaps the whole list rather than appending to it.
                            Morenew_video_adapter morenew_video_adapter=new Morenew_video_adapter(Morenewvideo_Activity.this);
                            morenew_video_adapter.setDataList(dataBean);
                            morenewvideo_recyclerview.setAdapter(morenew_video_adapter);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void initListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden at once, not when the response arrives, so the refetch
                // runs with no progress shown.
                swipeRefreshLayout.setRefreshing(false);
                bindata();
            }
        });
    }
}

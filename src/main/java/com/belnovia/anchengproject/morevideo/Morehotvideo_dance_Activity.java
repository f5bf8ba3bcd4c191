/*
 * Shows more hot dance videos loaded from the URL passed in the "morehot" intent extra. onCreate
 * finds the swipe layout, then runs initView, bindData and initListener. bindData therefore sees
 * morehotvideo_dance_recyclverview already set up. The "data" object of the response is mapped
 * with fastjson into a Morehot_video_bean.DataBean, handed to a new Morehot_video_adapter via
 * setDataList, and installed on the list. Swipe-to-refresh stops the spinner at once and repeats
 * the fetch.
 */
package com.belnovia.anchengproject.morevideo;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.belnovia.anchengproject.R;
import com.belnovia.anchengproject.bean.Morehot_video_bean;
import com.belnovia.anchengproject.morevideo.adapter.Morehot_video_adapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

//更多热门舞蹈视频
public class Morehotvideo_dance_Activity extends AppCompatActivity{
    SwipeRefreshLayout  swipeRefreshLayout;
    RecyclerView morehotvideo_dance_recyclverview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_morehotvideo_dance);
        swipeRefreshLayout=(SwipeRefreshLayout)findViewById(R.id.swiperefreshLayout);
        initView();
        bindData();
        initListener();
    }
    public  void  initView(){
        morehotvideo_dance_recyclverview=(RecyclerView)findViewById(R.id.morehotvideo_dance_recyclverview);
        // The vertical linear layout must be set before bindData installs an adapter.
        morehotvideo_dance_recyclverview.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
    }
    public  void  bindData(){
        String url_json=getIntent().getStringExtra("morehot");
        Log.d("Morehotvideo_->",url_json);
        OkGo.<String>get(url_json)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed without checking the response status. Any parse error
                        // is printed and leaves the list as it was.
                        try {
                            JSONObject  jsonObject=new JSONObject(response.body().toString());
                            JSONObject data_jsonobject = jsonObject.getJSONObject("data");
                            Morehot_video_bean.DataBean  dataBean=com.alibaba.fastjson.JSON.parseObject(data_jsonobject.toString(), Morehot_video_bean.DataBean.class);
                            // A new adapter is created and set on every successful load, replacing
                            // the previous one.
                            Morehot_video_adapter morehot_video_adapter=new Morehot_video_adapter(Morehotvideo_dance_Activity.this);
                            morehot_video_adapter.setDataList(dataBean);
                            morehotvideo_dance_recyclverview.setAdapter(morehot_video_adapter);
                        }catch (Exception  e){
                            e.printStackTrace();
                        }
                    }
                });
    }
    public  void   initListener(){
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped before bindData starts, so it does not show during the
                // reload.
                swipeRefreshLayout.setRefreshing(false);
               bindData();
            }
        });
    }
}

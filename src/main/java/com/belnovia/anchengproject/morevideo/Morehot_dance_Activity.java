/*
 * Shows more hot dance items loaded from the URL passed in the "morevideo" intent extra. onCreate
 * binds the views, sets a vertical linear layout and runs bindData. bindData fetches the URL with
 * OkGo, maps its "data" object with fastjson into one Home_dance_bean.DataBean, and installs a new
 * Morehot_dance_adapter built from it. Swipe-to-refresh repeats the fetch, and each success
 * replaces the adapter.
 */
package com.belnovia.anchengproject.morevideo;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnovia.anchengproject.R;
import com.belnovia.anchengproject.bean.Home_dance_bean;
import com.belnovia.anchengproject.morevideo.adapter.Morehot_dance_adapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

//更多热门舞蹈
public class Morehot_dance_Activity extends AppCompatActivity {
  @BindView(R.id.recyclerview)
    RecyclerView  recyclerview;
  SwipeRefreshLayout swipeRefreshLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_morehot_dance);
        swipeRefreshLayout=(SwipeRefreshLayout)findViewById(R.id.swiperefreshLayout);
        // ButterKnife fills recyclerview here, so this must come after setContentView and before
        // the layout manager is set below.
        ButterKnife.bind(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        bindData();
        initListener();
    }
    /**
     * Only the morehotvideo_back_tv id is handled; it closes the screen. Other ids are ignored.
     */
    public void onClick(View view){
        switch (view.getId()){
            case  R.id.morehotvideo_back_tv:
                finish();
                break;
        }
    }

    public  void  bindData(){
        String morehot_url =getIntent().getStringExtra("morevideo");
        OkGo.<String>get(morehot_url)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed whatever the response status. Any parse error is
                        // printed and leaves the current adapter in place.
                        try {
                            Log.d("morehot_url--->",morehot_url);
                            JSONObject  jsonObject=new JSONObject(response.body().toString());
                            JSONObject data_jsonobject = jsonObject.getJSONObject("data");
                            Home_dance_bean.DataBean  dataBean= com.alibaba.fastjson.JSON.parseObject(data_jsonobject.toString(), Home_dance_bean.DataBean.class);
                            Morehot_dance_adapter  morehot_dance_adapter=new Morehot_dance_adapter(Morehot_dance_Activity.this,dataBean);
                            recyclerview.setAdapter(morehot_dance_adapter);
                        }catch (Exception  e){
                            e.printStackTrace();
                        }
                    }
                });
    }
    public  void  initListener(){
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
               // The spinner is turned off before the request is sent, so no progress shows while
               // the data is fetched again.
               swipeRefreshLayout.setRefreshing(false);
                bindData();
            }
        });
    }
}

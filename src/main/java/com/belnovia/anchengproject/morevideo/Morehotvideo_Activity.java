/*
 * Shows more hot videos loaded from the URL passed in the "morehot" intent extra. onCreate calls
 * initView, binddata and initListener in that order. binddata relies on recyclerView already being
 * set by initView. On a successful response the "data" object is mapped with fastjson into one
 * Morehot_video_bean.DataBean, passed to a new Morehot_video_adapter through setDataList, and
 * installed on the list. Swipe-to-refresh stops the spinner at once and fetches again.
 */
package com.belnovia.anchengproject.morevideo;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.belnovia.anchengproject.R;
import com.belnovia.anchengproject.bean.Morehot_video_bean;
import com.belnovia.anchengproject.morevideo.adapter.Morehot_video_adapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

//更多热门的视频
public class Morehotvideo_Activity extends AppCompatActivity {
  RecyclerView  recyclerView;
  SwipeRefreshLayout  swipeRefreshLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_morehotvideo);
        swipeRefreshLayout=(SwipeRefreshLayout)findViewById(R.id.swiperefreshLayout);
        initView();
        binddata();
        initListener();
    }
    /**
     * Only the morehotvideo_back_tv id is handled; it finishes the activity.
     */
    public  void  onClick(View view){
        switch (view.getId()){
            case  R.id.morehotvideo_back_tv:
                finish();
                break;
        }
    }
    public  void  binddata(){
        String url_json=getIntent().getStringExtra("morehot");
        // The URL from the "morehot" extra is logged and then requested.
        Log.d("url_json--->",url_json);
        OkGo.<String>get(url_json)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("response-->",response.body());
                        // Parsing runs only for successful responses. Parse errors are printed and
                        // leave the current adapter unchanged.
                        if (response.isSuccessful()){
                            try {
                                JSONObject  jsonObject=new JSONObject(response.body().toString());
                                JSONObject data_jsonobject=jsonObject.getJSONObject("data");
                                Morehot_video_bean.DataBean  dataBean= com.alibaba.fastjson.JSON.parseObject(data_jsonobject.toString(), Morehot_video_bean.DataBean.class);
                                // The data is supplied through setDataList rather than the
                                // constructor, and the adapter is set afterwards, each time a new
                                // instance.
                                Morehot_video_adapter  morehot_video_adapter=new Morehot_video_adapter(Morehotvideo_Activity.this);
                                morehot_video_adapter.setDataList(dataBean);
                                 recyclerView.setAdapter(morehot_video_adapter);
                            }catch (Exception  e){
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }
    public  void  initView(){
        recyclerView=(RecyclerView)findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
    }
    public  void  initListener(){
      swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
          @Override
          public void onRefresh() {
            // The spinner is cleared before binddata runs, so the reload happens without a visible
            // indicator.
            swipeRefreshLayout.setRefreshing(false);
            binddata();
          }
      });
    }
}

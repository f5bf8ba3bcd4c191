/*
 * Shared base of the channel screens. A subclass calls bindChannel from onCreate with its title,
 * URL and adapter. bindChannel sets the layout, attaches the adapter and starts a GET; the "data"
 * object of the answer is parsed into Home_dance_bean.DataBean and handed back through setData.
 */
package com.belnovia.anchengproject.channel;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.belnovia.anchengproject.R;
import com.belnovia.anchengproject.bean.Home_dance_bean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

/**
 * 频道界面共用部分: 标题, 加载频道url的数据到频道的adapter, 返回
 */
public abstract class Channel_Activity extends AppCompatActivity {
    RecyclerView channel_recyclerview;

    /**
     * Called from the success callback with the parsed data; never called when parsing fails.
     */
    protected abstract void setData(Home_dance_bean.DataBean dataBean);

    /**
     * Replaces the content view, so it has to run before anything looks up views of
     * activity_channel.
     */
    protected void bindChannel(String title, String url, RecyclerView.Adapter adapter) {
        setContentView(R.layout.activity_channel);
        ((TextView) findViewById(R.id.channel_title_tv)).setText(title);
        channel_recyclerview = (RecyclerView) findViewById(R.id.channel_recyclerview);
        channel_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        channel_recyclerview.setAdapter(adapter);
        // tag(this) marks the request as belonging to this activity.
        OkGo.<String>get(url)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // A body without a "data" object throws, is printed, and leaves the
                            // adapter as it was created.
                            setData(JSON.parseObject(jsonObject.getJSONObject("data").toString(), Home_dance_bean.DataBean.class));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.channel_back_tv:
                finish();
                break;
        }
    }
}

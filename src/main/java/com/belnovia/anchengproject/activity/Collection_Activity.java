/*
 * Shows the user's collected videos and deletes the ticked ones. onCreate parses the "colect"
 * array from the JSON string passed as the "personal" extra into list, and list backs the ListView
 * adapter. On the delete view, onClick posts one cancel request per ticked item. Each request that
 * answers code 200 removes its own item from list and refreshes the adapter, so rows disappear one
 * by one as answers arrive.
 */
package com.belnovia.anchengproject.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.belnovia.anchengproject.R;
import com.belnovia.anchengproject.activity.adapter.Collection_adapter;
import com.belnovia.anchengproject.bean.Collection_bean;
import com.belnovia.anchengproject.utils.Contact;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 我的收藏: 显示个人中心返回的收藏视频, 删除勾选的收藏
 */
public class Collection_Activity extends AppCompatActivity {
    ListView collection_listview;
    List<Collection_bean.DataBean.ColectBean> list;
    Collection_adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        collection_listview = (ListView) findViewById(R.id.collection_listview);
        list = new ArrayList<>();
        try {
            // The getpersonal answer that the mine tab fetched before opening this screen
            JSONObject jsonObject = new JSONObject(getIntent().getStringExtra("personal"));
            // Any failure here, such as a missing extra or no "data" or "colect" key, is printed
            // and leaves list empty, so the screen shows no rows instead of crashing.
            list.addAll(JSON.parseArray(jsonObject.getJSONObject("data").getJSONArray("colect").toString(), Collection_bean.DataBean.ColectBean.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        adapter = new Collection_adapter(list, this);
        collection_listview.setAdapter(adapter);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.collection_back_tv:
                finish();
                break;
            case R.id.collection_delete_tv:
                //取消勾选的收藏
                for (final Collection_bean.DataBean.ColectBean colectBean : new ArrayList<>(list)) {
                    // The loop walks a copy of list, so removals done by the callbacks can never
                    // change the list being iterated; unticked items send nothing.
                    if (colectBean.isFlag()) {
                        // The token (null when absent) and user_id (default "-1") come from the
                        // login_success preferences; tag(this) groups every request under this
                        // activity.
                        OkGo.<String>post(Contact.cancle_collect)
                                .tag(this)
                                .params("token", getSharedPreferences("login_success", MODE_PRIVATE).getString("token", null))
                                .params("video_id", colectBean.getId())
                                .params("user_id", getSharedPreferences("login_success", MODE_PRIVATE).getString("user_id", "-1"))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        try {
                                            // Any other code or an unparsable body keeps the row
                                            // and its tick.
                                            if (new JSONObject(response.body()).getString("code").equals("200")) {
                                                list.remove(colectBean);
                                                adapter.notifyDataSetChanged();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                    }
                }
                break;
        }
    }
}

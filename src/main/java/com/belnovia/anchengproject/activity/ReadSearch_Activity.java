/*
 * Shows a search box and a grid of hot search terms fetched from the server. Typing a query or
 * tapping a term opens the search results screen with the text in the "search_name" extra.
 */
package com.belnovia.anchengproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.belnovia.anchengproject.R;
import com.belnovia.anchengproject.activity.adapter.Hotsearch_adapter;
import com.belnovia.anchengproject.bean.Hotsearch_result_bean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReadSearch_Activity extends AppCompatActivity {


    EditText searchEt;

    GridView activity_hottsearch_listview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_search);
        // The view ids must exist in activity_read_search; otherwise these fields are null and
        // bindata fails.
        searchEt = (EditText) findViewById(R.id.search_ett);

        activity_hottsearch_listview = (GridView) findViewById(R.id.activity_hottsearch_listview);

        bindata();
    }

    /**
     * Wired from the layout. The typed text is passed as-is, untrimmed and possibly empty, to the
     * results screen.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_tv:
                //直接把字符串传过去
                Intent intent = new Intent(this, Search1_Activity.class);
                intent.putExtra("search_name", searchEt.getText().toString());
                startActivity(intent);
                break;
        }
    }

    /**
     * Starts the hot-search request and attaches the item click listener. The listener is set at
     * once, but the grid has no items to click until the response arrives and the adapter is set.
     */
    private void bindata() {

        //热门搜索数据
        OkGo.<String>get("http://media.example/index.php/Home/App/hotsearch")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        System.out.println("--->" + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            // The expected shape is an object with data.hotsearch as an array. Any
                            // other shape is caught, and the grid stays empty.
                            JSONArray data_jsonarray = jsonObject.getJSONObject("data").getJSONArray("hotsearch");
                            List<Hotsearch_result_bean.DataBean.HotsearchBean> list = JSON.parseArray(data_jsonarray.toString(), Hotsearch_result_bean.DataBean.HotsearchBean.class);
                            Hotsearch_adapter adapter = new Hotsearch_adapter(list, ReadSearch_Activity.this);
                            activity_hottsearch_listview.setAdapter(adapter);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
        //gridview绑定监听器,可以传送数据
        activity_hottsearch_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The term is read back from the tapped item's text view and trimmed, rather than
                // taken from the adapter's list at position i.
                TextView textView = (TextView) view.findViewById(R.id.history_sear_tv);
                String search_content = textView.getText().toString().trim();

                Intent intent = new Intent(ReadSearch_Activity.this, Search1_Activity.class);
                intent.putExtra("search_name", search_content);
                startActivity(intent);

            }
        });

    }

}

/*
 * Search screen: it shows hot search keywords in a grid and lists matching videos in a paged
 * pull-to-refresh list. onCreate binds views, configures the list, creates the result list and
 * loads hot keywords, installs the keyword click handler, then runs a first search with the
 * search_name extra. search_content_video posts the keyword and page number, appends results to
 * result_dataBeanList and attaches the adapter; load-more bumps index and appends the next page to
 * the same list. A new search clears the list and resets index to 1 before querying. Tapping a
 * result opens Playvideo_Activity with its fields as extras.
 */
package com.belnovia.anchengproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.belnovia.anchengproject.R;
import com.belnovia.anchengproject.activity.adapter.Hotsearch_adapter;
import com.belnovia.anchengproject.activity.adapter.Search_recyclerview_adapte;
import com.belnovia.anchengproject.bean.Hotsearch_result_bean;
import com.belnovia.anchengproject.bean.Search_bean;
import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索界面
 * 用户可以根据关键字搜索影片
 */
public class Search1_Activity extends AppCompatActivity {
    @BindView(R.id.search_ett)
    EditText searchEt;

    /**
     * Current keyword sent with every search and load-more request; it is set from the intent
     * first, then from the edit box on each search tap.
     */
    String content;
    @BindView(R.id.hotsearch_ly)
    LinearLayout hotsearch_ly;
    @BindView(R.id.activity_hotsearch_listview)
    GridView activityHotsearchListview;

    @BindView(R.id.pulltorefreshrecyclerview)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    /**
     * Results accumulated across all loaded pages; item clicks index into this list, so it has to
     * match what the adapter shows.
     */
    List<Search_bean.DataBean> result_dataBeanList;
    private Search_recyclerview_adapte search_recyclerview_adapte;
    /**
     * Page number sent to the server: it starts at 1, grows by one per load-more, and is reset to
     * 1 on each new search, e.g. after two load-mores the next request asks for page 3.
     */
    int index = 1;
    List<Search_bean.DataBean> load_list;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife binds, and binding has to precede initView
        // and initListener, which use the bound views.
        setContentView(R.layout.activity_search1);
        //黄油刀
        ButterKnife.bind(this);
        //初始化视图
        initView();
        //绑定Adapter数据
        bindata();
        //初始化事件
        initListener();
        //搜索相关电影
        content = getIntent().getStringExtra("search_name");
        // content holds the search_name extra and is null when the extra is absent.
        search_content_video();


    }

    //点击事件
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.move_back_iv://关闭该界面
                finish();

                break;
            case R.id.search_tv://点击搜索
                // Clearing the shared list first drops the previous keyword's pages, so new
                // results do not append to old ones.
                result_dataBeanList.clear();
                if(search_recyclerview_adapte!=null){
                    search_recyclerview_adapte.setremove_data(result_dataBeanList);
                    search_recyclerview_adapte.notifyDataSetChanged();
                    System.out.println("result_dataBeanList--->"+result_dataBeanList.toString());
                }

                // Page resets to 1 so the new keyword starts from its first page.
                index=1;
                content = searchEt.getText().toString().trim();
                //点击搜索后搜索出相关内容
                search_content_video();
                // The hot keyword panel is hidden once a search runs from this screen.
                hotsearch_ly.setVisibility(View.GONE);
                break;
        }
    }

    //视图初始化
    public void initView() {

        //用来加载PullToRefreshRecyclerView控件
        pullToRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        //是否开启加载更多
        pullToRefreshRecyclerView.setLoadingMoreEnabled(true);
        //是否开启下拉刷新
        pullToRefreshRecyclerView.setPullRefreshEnabled(false);
        //初始化Adapter
        search_recyclerview_adapte = new Search_recyclerview_adapte(Search1_Activity.this);

    }

    //把数据绑定到Adapter上面
    public void bindata() {
        // Both lists are created here, before any search callback can add to result_dataBeanList.
        result_dataBeanList = new ArrayList<>();
        load_list = new ArrayList<>();
        //获取热门搜索数据
        OkGo.<String>get("http://api.video.example/index.php/Home/App/hotsearch")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // Hot keywords are read from data.hotsearch and parsed with fastjson
                            // into beans for the grid adapter; a parse error is only logged and
                            // leaves the grid without an adapter.
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            JSONObject data_jsonobject = jsonObject.getJSONObject("data");
                            JSONArray data_jsonarray = data_jsonobject.getJSONArray("hotsearch");
                            List<Hotsearch_result_bean.DataBean.HotsearchBean> list = JSON.parseArray(data_jsonarray.toString(), Hotsearch_result_bean.DataBean.HotsearchBean.class);
                            Hotsearch_adapter hotsearch_adapter = new Hotsearch_adapter(list, Search1_Activity.this);
                            activityHotsearchListview.setAdapter(hotsearch_adapter);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //初始化事件
    public void initListener() {
        //为搜索出的热门推荐点击事件
        activityHotsearchListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //隐藏热门搜索界面
                hotsearch_ly.setVisibility(View.GONE);
                //搜索该内容
                TextView textView = (TextView) view.findViewById(R.id.history_sear_tv);
                String search_content = textView.getText().toString().trim();
                //把搜索出来的内容显示到搜索框里面
                searchEt.setText(search_content);
                // Takes the same path as tapping search; the keyword is written to the edit box
                // first because onClick reads content from there.
                onClick(findViewById(R.id.search_tv));
            }
        });
    }

    public void search_content_video() {
        // Each call appends the returned page to result_dataBeanList, hands the list to the
        // adapter, sets the adapter on the view again, and installs a new item click listener.
        OkGo.<String>post("http://api.video.example/index.php/Home/App/getsearch")
                .tag(this)
                .params("search_name",content)
                .params("page",index)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        System.out.println("Search1_ActivityonSuccess--->" + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            result_dataBeanList.addAll(JSON.parseArray(jsonArray.toString(),Search_bean.DataBean.class));
                            search_recyclerview_adapte.setadd_Data(result_dataBeanList);
                            pullToRefreshRecyclerView.setAdapter(search_recyclerview_adapte);
                            //给搜索出来的数据添加点击事件
                            search_recyclerview_adapte.setOnItemClickListener(new Search_recyclerview_adapte.OnItemClickListener() {
                                // Position is decreased by one before indexing the results, so
                                // position 1 opens the first result.
                                @Override
                                public void onclick(View itemview, int position) {
                                    //获取当前点击Item的实体
                                    Search_bean.DataBean search_result = result_dataBeanList.get(position-1);
                                    // Passes the clicked result's fields as extras; the video URL
                                    // comes from getMic.
                                    Intent intent = new Intent(Search1_Activity.this, Playvideo_Activity.class);
                                    intent.putExtra("move_name",search_result.getMovie_name());
                                    intent.putExtra("seo_keyword",search_result.getSeo_keyword());
                                    intent.putExtra("author",search_result.getAuthor());
                                    intent.putExtra("seo_description",search_result.getSeo_description());
                                    intent.putExtra("actor",search_result.getActor());
                                    intent.putExtra("video_url",search_result.getMic());
                                    intent.putExtra("id",search_result.getId());
                                    intent.putExtra("views",search_result.getViews());
                                    intent.putExtra("dianzan",search_result.getDianzan());
                                    startActivity(intent);
                                }

                                @Override
                                public void onLongClick(View itemview, int position) {

                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        // The load-more listener is set again on every search; onRefresh is empty because pull
        // refresh is turned off in initView.
        pullToRefreshRecyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // index advances before the delay, so the request inside run asks for the next
                // page.
                index++;
                // After 2000 ms the loading indicator is ended first, then the next page is
                // requested; its results arrive later, are appended to the shared list, and the
                // adapter is notified.
                pullToRefreshRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pullToRefreshRecyclerView.setLoadMoreComplete();
                        OkGo.<String>post("http://api.video.example/index.php/Home/App/getsearch")
                                .params("search_name",content)
                                .params("page",index)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        try {
                                            // Only JSONException is caught in this callback, and
                                            // unlike the other requests this one carries no tag.
                                            JSONObject jsonObject=new JSONObject(response.body());
                                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                                            result_dataBeanList.addAll(JSON.parseArray(jsonArray.toString(),Search_bean.DataBean.class));
                                            search_recyclerview_adapte.notifyDataSetChanged();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                });

                    }
                },2000);
            }
        });
    }
}

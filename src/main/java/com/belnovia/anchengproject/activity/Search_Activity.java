/*
 * Search screen for videos: on creation it fetches hot-search tags into a grid, then runs searches
 * from the keyboard action in the text field or from tapping a tag. Each search is a POST whose
 * JSON "data" array is parsed with fastjson into Search_bean.DataBean items held in
 * result_dataBeanList, which the result views and the click handlers read. Paging is driven by
 * index: search_content_video resets it to 1, and each load-more raises it before downdatajson
 * appends the next page to the shared list. Tapping a result opens Playvideo_Activity with that
 * item's fields as extras.
 */
package com.belnovia.anchengproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.belnovia.anchengproject.R;
import com.belnovia.anchengproject.activity.adapter.Hotsearch_adapter;
import com.belnovia.anchengproject.activity.adapter.Search_adapter;
import com.belnovia.anchengproject.activity.adapter.Search_recyclerview_adapte;
import com.belnovia.anchengproject.bean.Hotsearch_result_bean;
import com.belnovia.anchengproject.bean.Search_bean;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Search_Activity extends AppCompatActivity {

    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.sear_listivew)
    ListView searListivew;
    @BindView(R.id.activity_hotsearch_listview)
    GridView activityHotsearchListview;
    @BindView(R.id.activity_historysearch_listview)
    ListView activityHistorysearchListview;
    @BindView(R.id.hotsearch_ly)
    LinearLayout hotsearchLy;
    @BindView(R.id.history_ly)
    LinearLayout historyLy;

    /**
     * Shared by the response parsers and the click handlers: each first-page response replaces it
     * and downdatajson appends to it, while the recycler click handler indexes into it by
     * position.
     */
    List<Search_bean.DataBean> result_dataBeanList;
    /**
     * Trimmed text of the edit field captured by the last keyboard search; downdatajson sends this
     * as the search term.
     */
    private String content_et;
    @BindView(R.id.history_tv)
    TextView historyTv;
    @BindView(R.id.search_result_tv)
    TextView searchResultTv;
    @BindView(R.id.sear_lrecyclerView)
    LRecyclerView sear_lrecyclerView;
    private Search_recyclerview_adapte search_recyclerview_adapte;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Page number for downdatajson, reset to 1 by each keyboard search and raised by each
     * load-more, so the first load-more requests page 2.
     */
    int index = 1;
    /**
     * Trimmed text of the last tapped hot-search tag.
     */
    private String search_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Must run before bindata and initListener, because both use the bound view fields.
        ButterKnife.bind(this);
        // One inner adapter serves the activity's whole life; each search wraps it in a new
        // LRecyclerViewAdapter.
        search_recyclerview_adapte = new Search_recyclerview_adapte(this);
        // A span count of 1 makes the grid a single vertical column.
        sear_lrecyclerView.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));

        bindata();
        initListener();
    }

    /**
     * Only the search_tv id is handled, and it closes the screen; other ids fall through and do
     * nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_tv:
                finish();
                break;
        }

    }

    public void bindata() {
        // Starts empty so that downdatajson can append to it even before any search response has
        // arrived.
        result_dataBeanList = new ArrayList<Search_bean.DataBean>();
        // Only onSuccess is overridden, so the grid gets an adapter only when a response arrives
        // and parses.
        OkGo.<String>get("http://video.example/index.php/Home/App/hotsearch").tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // Expects an object shaped like {data:{hotsearch:[...]}}; a missing key or a
                    // parse error throws and is caught below, which leaves the grid without an
                    // adapter.
                    JSONObject root_jsonobject = new JSONObject(response.body().toString());
                    JSONObject data_jsonobject = root_jsonobject.getJSONObject("data");
                    JSONArray data_jsonarray = data_jsonobject.getJSONArray("hotsearch");
                    List<Hotsearch_result_bean.DataBean.HotsearchBean> list = JSON.parseArray(data_jsonarray.toString(), Hotsearch_result_bean.DataBean.HotsearchBean.class);
                    Hotsearch_adapter adapter = new Hotsearch_adapter(list, Search_Activity.this);
                    activityHotsearchListview.setAdapter(adapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void initListener() {
        // Pull-to-refresh is turned off, so the recycler changes only through search and
        // load-more.
        sear_lrecyclerView.setPullRefreshEnabled(false);
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the IME send action or to any Enter key event; the null check is
                // needed because soft-keyboard actions can arrive with no KeyEvent.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                    search_content_video();
                    // Returning true consumes the action so the editor does not handle it further.
                    return true;
                }
                return false;
            }
        });
        //热搜标签
        activityHotsearchListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tag text is read from the clicked cell's history_sear_tv view rather than
                // from the adapter's data.
                TextView textView = (TextView) view.findViewById(R.id.history_sear_tv);
                search_content = textView.getText().toString().trim();
                searchEt.setText(search_content);
                // Appends the page given by index for the term in content_et to
                // result_dataBeanList; the POST below then replaces that list with its own
                // response.
                downdatajson();

                // A local wrapper that hides the field of the same name; no item click listener is
                // attached to it.
                LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(search_recyclerview_adapte);
                sear_lrecyclerView.setAdapter(lRecyclerViewAdapter);
                sear_lrecyclerView.setVisibility(View.VISIBLE);
                // Requests page 0 for the tag and shows the results in the ListView through
                // Search_adapter.
                OkGo.<String>post("http://video.example/index.php/Home/App/getsearch")
                        .params("search_name", search_content).params("page", 0)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response.body().toString());
                                    // Reads data without checking code, whereas the keyboard
                                    // search branches on code.
                                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                                    result_dataBeanList = JSON.parseArray(jsonArray.toString(), Search_bean.DataBean.class);
                                    Search_adapter adapter = new Search_adapter(result_dataBeanList, Search_Activity.this);
                                    searListivew.setAdapter(adapter);
                                    // Hides the hot-search and history sections and the no-result
                                    // text so that only the results remain.
                                    activityHotsearchListview.setVisibility(View.GONE);
                                    hotsearchLy.setVisibility(View.GONE);
                                    historyLy.setVisibility(View.GONE);
                                    searchResultTv.setVisibility(View.GONE);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }

        });
        //搜索结果点击事件
        searListivew.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the ListView's adapter; the extras below are the same set
                // that the recycler click handler sends.
                Search_bean.DataBean search_result = (Search_bean.DataBean) parent.getItemAtPosition(position);
                Intent intent = new Intent(Search_Activity.this, Playvideo_Activity.class);
                intent.putExtra("move_name", search_result.getMovie_name());
                intent.putExtra("seo_keyword", search_result.getSeo_keyword());
                intent.putExtra("author", search_result.getAuthor());
                intent.putExtra("seo_description", search_result.getSeo_description());
                intent.putExtra("actor", search_result.getActor());
                // The playback URL is taken from getMic.
                intent.putExtra("video_url", search_result.getMic());
                intent.putExtra("id", search_result.getId());
                intent.putExtra("views", search_result.getViews());
                intent.putExtra("dianzan", search_result.getDianzan());
                startActivity(intent);
            }
        });

    }

    //搜索结果
    public void search_content_video() {
        // The ListView is shown before the input is checked, so it becomes visible even when the
        // search is rejected.
        searListivew.setVisibility(View.VISIBLE);
        content_et = searchEt.getText().toString().trim();
        // Empty or whitespace-only input, after trimming, shows a toast and sends no request.
        if (TextUtils.isEmpty(content_et) == true) {
            Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
        } else {
            // A new search restarts paging at page 1.
            index = 1;
            // The wrapper is kept in the field so the load-more callback can notify it.
            lRecyclerViewAdapter = new LRecyclerViewAdapter(search_recyclerview_adapte);
            sear_lrecyclerView.setAdapter(lRecyclerViewAdapter);
            sear_lrecyclerView.setVisibility(View.VISIBLE);
            lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Looks up the item in result_dataBeanList by the clicked position, so that
                    // list must match what the adapter shows; a position out of range throws.
                    Search_bean.DataBean search_result = result_dataBeanList.get(position);
                    Intent intent = new Intent(Search_Activity.this, Playvideo_Activity.class);
                    intent.putExtra("move_name", search_result.getMovie_name());
                    intent.putExtra("seo_keyword", search_result.getSeo_keyword());
                    intent.putExtra("author", search_result.getAuthor());
                    intent.putExtra("seo_description", search_result.getSeo_description());
                    intent.putExtra("actor", search_result.getActor());
                    intent.putExtra("video_url", search_result.getMic());
                    intent.putExtra("id", search_result.getId());
                    intent.putExtra("views", search_result.getViews());
                    intent.putExtra("dianzan", search_result.getDianzan());
                    startActivity(intent);
                }
            });
            //加载更多
            sear_lrecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    sear_lrecyclerView.setLoadMoreEnabled(true);
                    // Raised before the request, for example from 1 to 2 on the first load-more.
                    index++;
                    // downdatajson returns before its response arrives, so the notify on the next
                    // line redraws only what the adapter already holds.
                    downdatajson();
                    lRecyclerViewAdapter.notifyDataSetChanged();
                    // After a fixed delay of 1000 ms the loading footer is ended whatever the
                    // request's outcome, and the current page is logged.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sear_lrecyclerView.refreshComplete(R.style.AppTheme);
                            System.out.println("--->OnLoadMore" + index);
                        }
                    }, 1000);

                }
            });

            // The first-page request sends only search_name, with no page parameter.
            OkGo.<String>post("http://video.example/index.php/Home/App/getsearch")
                    .params("search_name", content_et)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                JSONObject root_jsonobject = new JSONObject(response.body().toString());
                                String code = root_jsonobject.getString("code");
                                // Only the string code "200" counts as success; any other code
                                // shows the no-result text and hides the ListView.
                                if (code.equals("200") == true) {
                                    JSONArray jsonArray = root_jsonobject.getJSONArray("data");
                                    // Replaces the shared list, and setadd_Data passes the new
                                    // results to the recycler adapter.
                                    result_dataBeanList = JSON.parseArray(jsonArray.toString(), Search_bean.DataBean.class);
                                    search_recyclerview_adapte.setadd_Data(result_dataBeanList);
                                    activityHotsearchListview.setVisibility(View.GONE);
                                    activityHistorysearchListview.setVisibility(View.GONE);
                                    hotsearchLy.setVisibility(View.GONE);
                                    activityHistorysearchListview.setVisibility(View.GONE);
                                    historyLy.setVisibility(View.GONE);
                                } else {
                                    searchResultTv.setVisibility(View.VISIBLE);
                                    activityHotsearchListview.setVisibility(View.GONE);
                                    activityHistorysearchListview.setVisibility(View.GONE);
                                    hotsearchLy.setVisibility(View.GONE);
                                    activityHistorysearchListview.setVisibility(View.GONE);
                                    historyLy.setVisibility(View.GONE);
                                    searListivew.setVisibility(View.GONE);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }

    }

    /**
     * Posts the term in content_et with page set to index as a string, then appends the returned
     * data array to result_dataBeanList. It notifies no adapter itself, so any display update
     * depends on the caller.
     */
    public void downdatajson() {
        OkGo.<String>post("http://video.example/index.php/Home/App/getsearch")
                .params("search_name", content_et).params("page", String.valueOf(index))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        System.out.println("lrecyclerview--->"+response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            // With addAll, repeated calls let pages pile up in the list; a
                            // response without data throws and appends nothing.
                            result_dataBeanList.addAll(JSON.parseArray(jsonArray.toString(), Search_bean.DataBean.class));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });



    }
}

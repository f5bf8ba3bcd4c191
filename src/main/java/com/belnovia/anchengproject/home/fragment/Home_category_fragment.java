/*
 * Shared screen of the home categories. onCreateView attaches the adapter from createAdapter.
 * onActivityCreated then starts a GET on url, parses the "data" object of the answer into
 * Home_dance_bean.DataBean for setData, and registers a receiver for the two actions. The receiver
 * opens a more screen with url as the "morevideo" extra and is unregistered in onDestroyView.
 */
package com.belnovia.anchengproject.home.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.belnovia.anchengproject.R;
import com.belnovia.anchengproject.bean.Home_dance_bean;
import com.belnovia.anchengproject.morevideo.Morehot_dance_Activity;
import com.belnovia.anchengproject.morevideo.Morenew_dance_Activity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

/**
 * 首页分类(舞蹈、乐器、语言、声乐、模特、其他)共用的界面: 加载url的数据到分类的adapter;
 * adapter的"更多"只发广播, 这里收到后打开更多热门/更多最新, 把url作为"morevideo"传过去
 */
public abstract class Home_category_fragment extends Fragment {
    /**
     * The category's data address, also passed on to the more screens.
     */
    final String url;
    /**
     * Broadcast actions that open the more hot and more new screens; if two categories shared an
     * action, both registered receivers would start a screen for one broadcast.
     */
    final String morevideo_action;
    final String new_morevideo_action;
    RecyclerView home_recyclerview;
    BroadcastReceiver broadcastReceiver;

    protected Home_category_fragment(String url, String morevideo_action, String new_morevideo_action) {
        this.url = url;
        this.morevideo_action = morevideo_action;
        this.new_morevideo_action = new_morevideo_action;
    }

    /**
     * The category's own adapter, made once the fragment has its activity.
     */
    protected abstract RecyclerView.Adapter createAdapter();

    protected abstract void setData(Home_dance_bean.DataBean dataBean);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_fragment, container, false);
        home_recyclerview = (RecyclerView) view.findViewById(R.id.home_recyclerview);
        home_recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // createAdapter runs here, before onActivityCreated starts the request, so setData finds
        // the subclass's adapter already in place.
        home_recyclerview.setAdapter(createAdapter());
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        OkGo.<String>get(url)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // A failed parse is printed and setData is not called.
                            setData(JSON.parseObject(jsonObject.getJSONObject("data").toString(), Home_dance_bean.DataBean.class));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only morevideo_action picks the hot screen; new_morevideo_action, the other
                // action in the filter, picks the new one.
                Intent more_intent = new Intent(getActivity(), morevideo_action.equals(intent.getAction())
                        ? Morehot_dance_Activity.class : Morenew_dance_Activity.class);
                more_intent.putExtra("morevideo", url);
                startActivity(more_intent);
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(morevideo_action);
        intentFilter.addAction(new_morevideo_action);
        // Registered on the activity, not the fragment, and paired with unregisterReceiver in
        // onDestroyView.
        getActivity().registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(broadcastReceiver);
    }
}

/*
 * Featured home tab: onCreateView inflates home_fragment and gives its RecyclerView a vertical
 * LinearLayoutManager and a Home_select_RecycleAdapter. onActivityCreated then GETs
 * Contact.hot_select_fragment through OkGo and, on success, takes the response's "data" object,
 * parses it with fastjson into Hot_select_bean.DataBean and hands it to that adapter. The adapter
 * field is shared by both steps, so the view must exist before the request is made, which the
 * fragment lifecycle order gives.
 */
package com.belnovia.anchengproject.home.fragment;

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
import com.belnovia.anchengproject.activity.home.Hot_select_bean;
import com.belnovia.anchengproject.home.adapter.Home_select_RecycleAdapter;
import com.belnovia.anchengproject.utils.Contact;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

/**
 * 首页"精选": 轮播图、频道、热门、广告、最新
 */
public class Home_select_Fragment extends Fragment {
    RecyclerView home_recyclerview;
    Home_select_RecycleAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_fragment, container, false);
        home_recyclerview = (RecyclerView) view.findViewById(R.id.home_recyclerview);
        home_recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new Home_select_RecycleAdapter(getActivity());
        home_recyclerview.setAdapter(adapter);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Tagged with this fragment, so OkGo can cancel the request by that tag.
        OkGo.<String>get(Contact.hot_select_fragment)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // A body that isn't JSON or has no "data" object throws here; the
                            // exception is printed and the adapter keeps what it had.
                            JSONObject jsonObject = new JSONObject(response.body());
                            adapter.setData(JSON.parseObject(jsonObject.getJSONObject("data").toString(), Hot_select_bean.DataBean.class));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}

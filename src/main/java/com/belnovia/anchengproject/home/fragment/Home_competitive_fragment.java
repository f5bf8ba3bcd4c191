/*
 * Competitive home tab: passes Contact.home_competitive and two key strings to the base category
 * fragment, builds a Home_competitive_adapter for it and forwards each DataBean the base hands
 * over to that adapter.
 */
package com.belnovia.anchengproject.home.fragment;

import android.support.v7.widget.RecyclerView;

import com.belnovia.anchengproject.bean.Home_dance_bean;
import com.belnovia.anchengproject.home.adapter.Home_competitive_adapter;
import com.belnovia.anchengproject.utils.Contact;

/**
 * 首页"模特"(竞技)
 */
public class Home_competitive_fragment extends Home_category_fragment {
    Home_competitive_adapter adapter;

    public Home_competitive_fragment() {
        super(Contact.home_competitive, "competitive_morevideo", "competitive_new_morevideo");
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        // setData relies on this having run first, or adapter is still null.
        return adapter = new Home_competitive_adapter(getActivity());
    }

    @Override
    protected void setData(Home_dance_bean.DataBean dataBean) {
        adapter.setData(dataBean);
    }
}

/*
 * The "other" home category: passes Contact.home_other and its two broadcast actions to
 * Home_category_fragment, and routes the parsed data to its own adapter.
 */
package com.belnovia.anchengproject.home.fragment;

import android.support.v7.widget.RecyclerView;

import com.belnovia.anchengproject.bean.Home_dance_bean;
import com.belnovia.anchengproject.home.adapter.Home_other_adapter;
import com.belnovia.anchengproject.utils.Contact;

/**
 * 首页"其他"
 */
public class Home_Other_fragment extends Home_category_fragment {
    Home_other_adapter adapter;

    public Home_Other_fragment() {
        super(Contact.home_other, "other_morevideo", "other_new_morevideo");
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        // Also keeps the adapter in the field; createAdapter runs in onCreateView, before the
        // request that ends in setData starts.
        return adapter = new Home_other_adapter(getActivity());
    }

    @Override
    protected void setData(Home_dance_bean.DataBean dataBean) {
        adapter.setData(dataBean);
    }
}

/*
 * Language home tab: the base category fragment gets Contact.home_language and the two language_
 * key strings, and this class creates its Home_language_adapter and forwards DataBeans to it.
 */
package com.belnovia.anchengproject.home.fragment;

import android.support.v7.widget.RecyclerView;

import com.belnovia.anchengproject.bean.Home_dance_bean;
import com.belnovia.anchengproject.home.adapter.Home_language_adapter;
import com.belnovia.anchengproject.utils.Contact;

/**
 * 首页"语言"
 */
public class Home_language_fragment extends Home_category_fragment {
    Home_language_adapter adapter;

    public Home_language_fragment() {
        super(Contact.home_language, "language_morevideo", "language_new_morevideo");
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return adapter = new Home_language_adapter(getActivity());
    }

    @Override
    protected void setData(Home_dance_bean.DataBean dataBean) {
        // Needs createAdapter to have run, as adapter starts null.
        adapter.setData(dataBean);
    }
}

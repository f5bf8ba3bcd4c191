/*
 * Instrument home tab: configures the base category fragment with Contact.home_Musical_nstruments
 * and two key strings, supplies a Home_musiclinstru_adapter and hands each DataBean to it.
 */
package com.belnovia.anchengproject.home.fragment;

import android.support.v7.widget.RecyclerView;

import com.belnovia.anchengproject.bean.Home_dance_bean;
import com.belnovia.anchengproject.home.adapter.Home_musiclinstru_adapter;
import com.belnovia.anchengproject.utils.Contact;

/**
 * 首页"乐器"
 */
public class Home_musiclinstru_Fragment extends Home_category_fragment {
    Home_musiclinstru_adapter adapter;

    public Home_musiclinstru_Fragment() {
        super(Contact.home_Musical_nstruments, "musiclinstru_morevideo", "musiclinstru_new_morevideo");
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        // The field keeps this adapter so setData can reach it; before this call adapter is null.
        return adapter = new Home_musiclinstru_adapter(getActivity());
    }

    @Override
    protected void setData(Home_dance_bean.DataBean dataBean) {
        adapter.setData(dataBean);
    }
}

/*
 * Vocal-music home tab: the base category fragment receives Contact.home_Vocalmusic and two key
 * strings, while this class makes the Home_vocalmusic_adapter and passes DataBeans to it.
 */
package com.belnovia.anchengproject.home.fragment;

import android.support.v7.widget.RecyclerView;

import com.belnovia.anchengproject.bean.Home_dance_bean;
import com.belnovia.anchengproject.home.adapter.Home_vocalmusic_adapter;
import com.belnovia.anchengproject.utils.Contact;

/**
 * 首页"声乐"
 */
public class Home_vocalmusic_fragment extends Home_category_fragment {
    Home_vocalmusic_adapter adapter;

    public Home_vocalmusic_fragment() {
        super(Contact.home_Vocalmusic, "vocalmusic_morevideo", "vocalmusic_new_morevideo");
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return adapter = new Home_vocalmusic_adapter(getActivity());
    }

    @Override
    protected void setData(Home_dance_bean.DataBean dataBean) {
        // Works only after createAdapter has set adapter.
        adapter.setData(dataBean);
    }
}

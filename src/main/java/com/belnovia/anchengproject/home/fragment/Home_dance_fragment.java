/*
 * Dance home tab: gives the base category fragment Contact.home_dance and two key strings, creates
 * the Home_dance_adapter it shows and passes each DataBean on to that adapter.
 */
package com.belnovia.anchengproject.home.fragment;

import android.support.v7.widget.RecyclerView;

import com.belnovia.anchengproject.bean.Home_dance_bean;
import com.belnovia.anchengproject.home.adapter.Home_dance_adapter;
import com.belnovia.anchengproject.utils.Contact;

/**
 * 首页"舞蹈"
 */
public class Home_dance_fragment extends Home_category_fragment {
    Home_dance_adapter adapter;

    public Home_dance_fragment() {
        super(Contact.home_dance, "morevideo", "new_morevideo");
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        // Stored as well as returned, since setData reaches the adapter through the field.
        return adapter = new Home_dance_adapter(getActivity());
    }

    @Override
    protected void setData(Home_dance_bean.DataBean dataBean) {
        adapter.setData(dataBean);
    }
}

/*
 * Opens the 同耀之光 channel: bindChannel loads Contact.tongylight, and setData passes the parsed data
 * on to this screen's adapter.
 */
package com.belnovia.anchengproject.channel;

import android.os.Bundle;

import com.belnovia.anchengproject.activity.adapter.Home_TongYilight_years_adapter;
import com.belnovia.anchengproject.bean.Home_dance_bean;
import com.belnovia.anchengproject.utils.Contact;

//同耀之光
public class TongYiGuangread_Activity extends Channel_Activity {
    Home_TongYilight_years_adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created first, because bindChannel attaches it and the later setData call fills it.
        adapter = new Home_TongYilight_years_adapter(this);
        bindChannel("同耀之光", Contact.tongylight, adapter);
    }

    @Override
    protected void setData(Home_dance_bean.DataBean dataBean) {
        adapter.setData(dataBean);
    }
}

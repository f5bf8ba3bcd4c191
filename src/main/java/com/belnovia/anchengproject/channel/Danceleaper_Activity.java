/*
 * Opens the 舞林飞跃 channel: bindChannel loads Contact.Danceleaper, and setData passes the parsed
 * data on to this screen's adapter.
 */
package com.belnovia.anchengproject.channel;

import android.os.Bundle;

import com.belnovia.anchengproject.activity.adapter.Home_dance_leaper_adapter;
import com.belnovia.anchengproject.bean.Home_dance_bean;
import com.belnovia.anchengproject.utils.Contact;

//舞林飞跃
public class Danceleaper_Activity extends Channel_Activity {
    Home_dance_leaper_adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created first, because bindChannel attaches it and the later setData call fills it.
        adapter = new Home_dance_leaper_adapter(this);
        bindChannel("舞林飞跃", Contact.Danceleaper, adapter);
    }

    @Override
    protected void setData(Home_dance_bean.DataBean dataBean) {
        adapter.setData(dataBean);
    }
}

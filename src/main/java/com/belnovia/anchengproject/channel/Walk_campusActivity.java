/*
 * Opens the 校园风采 channel: bindChannel loads Contact.walkcampus, and setData hands the parsed data
 * to this screen's adapter.
 */
package com.belnovia.anchengproject.channel;

import android.os.Bundle;

import com.belnovia.anchengproject.activity.adapter.Home_walk_campus_adapter;
import com.belnovia.anchengproject.bean.Home_dance_bean;
import com.belnovia.anchengproject.utils.Contact;

//校园风采
public class Walk_campusActivity extends Channel_Activity {
    Home_walk_campus_adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created first, because bindChannel attaches it and the later setData call fills it.
        adapter = new Home_walk_campus_adapter(this);
        bindChannel("校园风采", Contact.walkcampus, adapter);
    }

    @Override
    protected void setData(Home_dance_bean.DataBean dataBean) {
        adapter.setData(dataBean);
    }
}

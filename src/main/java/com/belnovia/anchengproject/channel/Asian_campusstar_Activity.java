/*
 * Opens the 亚洲校园之星 channel: its adapter goes to bindChannel with Contact.asiancampusstar, and
 * setData passes the parsed answer to it.
 */
package com.belnovia.anchengproject.channel;

import android.os.Bundle;

import com.belnovia.anchengproject.activity.adapter.Home_Asian_campus_star_adapter;
import com.belnovia.anchengproject.bean.Home_dance_bean;
import com.belnovia.anchengproject.utils.Contact;

//亚洲校园之星
public class Asian_campusstar_Activity extends Channel_Activity {
    Home_Asian_campus_star_adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter must exist before bindChannel, which attaches it and later feeds it through
        // setData.
        adapter = new Home_Asian_campus_star_adapter(this);
        bindChannel("亚洲校园之星", Contact.asiancampusstar, adapter);
    }

    @Override
    protected void setData(Home_dance_bean.DataBean dataBean) {
        adapter.setData(dataBean);
    }
}

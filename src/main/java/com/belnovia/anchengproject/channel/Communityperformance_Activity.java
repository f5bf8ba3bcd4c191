/*
 * Opens the 社区表演 channel: bindChannel loads Contact.communityperformance, and setData passes the
 * parsed data on to this screen's adapter.
 */
package com.belnovia.anchengproject.channel;

import android.os.Bundle;

import com.belnovia.anchengproject.activity.adapter.Home_community_performance_adapter;
import com.belnovia.anchengproject.bean.Home_dance_bean;
import com.belnovia.anchengproject.utils.Contact;

//社区表演
public class Communityperformance_Activity extends Channel_Activity {
    Home_community_performance_adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created first, because bindChannel attaches it and the later setData call writes into
        // it.
        adapter = new Home_community_performance_adapter(this);
        bindChannel("社区表演", Contact.communityperformance, adapter);
    }

    @Override
    protected void setData(Home_dance_bean.DataBean dataBean) {
        adapter.setData(dataBean);
    }
}

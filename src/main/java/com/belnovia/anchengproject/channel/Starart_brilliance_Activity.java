/*
 * Opens the 星艺会 channel: bindChannel loads Contact.starartsorchestra, and setData passes the
 * parsed data on to this screen's adapter.
 */
package com.belnovia.anchengproject.channel;

import android.os.Bundle;

import com.belnovia.anchengproject.activity.adapter.Home_starart_brilliance_adapter;
import com.belnovia.anchengproject.bean.Home_dance_bean;
import com.belnovia.anchengproject.utils.Contact;

//星艺会
public class Starart_brilliance_Activity extends Channel_Activity {
    Home_starart_brilliance_adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created first, because bindChannel attaches it and the later setData call fills it.
        adapter = new Home_starart_brilliance_adapter(this);
        bindChannel("星艺会", Contact.starartsorchestra, adapter);
    }

    @Override
    protected void setData(Home_dance_bean.DataBean dataBean) {
        adapter.setData(dataBean);
    }
}

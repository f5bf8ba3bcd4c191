/*
 * Opens the 亚洲新星 channel: bindChannel loads Contact.Asiastar, and setData hands the result to this
 * screen's adapter.
 */
package com.belnovia.anchengproject.channel;

import android.os.Bundle;

import com.belnovia.anchengproject.activity.adapter.Home_Asia_stars_adapter;
import com.belnovia.anchengproject.bean.Home_dance_bean;
import com.belnovia.anchengproject.utils.Contact;

//亚洲新星
public class Asiastar_Activity extends Channel_Activity {
    Home_Asia_stars_adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before bindChannel, which attaches it and later fills it via setData.
        adapter = new Home_Asia_stars_adapter(this);
        bindChannel("亚洲新星", Contact.Asiastar, adapter);
    }

    @Override
    protected void setData(Home_dance_bean.DataBean dataBean) {
        adapter.setData(dataBean);
    }
}

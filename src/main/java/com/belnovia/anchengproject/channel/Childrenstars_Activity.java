/*
 * Opens the 童星大道 channel: bindChannel loads Contact.Childrenavenue, and setData passes the parsed
 * data on to this screen's adapter.
 */
package com.belnovia.anchengproject.channel;

import android.os.Bundle;

import com.belnovia.anchengproject.activity.adapter.Home_Children_avenue_stars_adapter;
import com.belnovia.anchengproject.bean.Home_dance_bean;
import com.belnovia.anchengproject.utils.Contact;

//童星大道
public class Childrenstars_Activity extends Channel_Activity {
    Home_Children_avenue_stars_adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created first, because bindChannel attaches it and the later setData call writes into
        // it.
        adapter = new Home_Children_avenue_stars_adapter(this);
        bindChannel("童星大道", Contact.Childrenavenue, adapter);
    }

    @Override
    protected void setData(Home_dance_bean.DataBean dataBean) {
        adapter.setData(dataBean);
    }
}

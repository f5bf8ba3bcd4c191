package com.belnovia.anchengproject.morevideo.adapter;

import android.content.Context;

import com.belnovia.anchengproject.home.adapter.Home_select_Viewpager_adapter;
import com.belnovia.anchengproject.utils.Contact;

import java.util.List;

/**
 * Banner pages of the "more" screens. The list holds bare pic names under Public/Uploads/.
 */
public class MoreVideo_banner_adapter extends Home_select_Viewpager_adapter {

    public MoreVideo_banner_adapter(List<String> img_url, Context context) {
        super(context, img_url);
    }

    @Override
    protected String imageUrl(int position) {
        return Contact.base_hot_item_iv + super.imageUrl(position);
    }
}

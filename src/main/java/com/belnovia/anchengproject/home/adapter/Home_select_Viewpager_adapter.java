/*
 * Pages a list of image addresses through a ViewPager, making one center-cropped ImageView per
 * page and loading it with Glide. imageUrl is the single point that maps a position to the address
 * loaded.
 */
package com.belnovia.anchengproject.home.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Banner pages: one image per URL. Taps are left to the ViewPager's touch listener.
 */
public class Home_select_Viewpager_adapter extends PagerAdapter {
    Context context;
    List<String> imageview_list;

    public Home_select_Viewpager_adapter(Context context, List<String> imageview_list) {
        this.context = context;
        this.imageview_list = imageview_list;
    }

    /**
     * The address page position loads; here the list holds full URLs.
     */
    protected String imageUrl(int position) {
        return imageview_list.get(position);
    }

    @Override
    public int getCount() {
        return imageview_list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(imageUrl(position)).into(imageView);
        // Each page's ImageView is added here and removed again in destroyItem, so a page that
        // leaves the pager's range is rebuilt and reloaded when it comes back.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

/*
 * Fills a list of search result rows, each with a movie name, its SEO description and a picture
 * loaded with Glide. getView reuses convertView through a tag holder, then binds the text and
 * starts the image load for that position.
 */
package com.belnovia.anchengproject.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnovia.anchengproject.R;
import com.belnovia.anchengproject.bean.Search_bean;
import com.bumptech.glide.Glide;

import java.util.List;

public class Hotsearch_result_adapter extends BaseAdapter {
    List<Search_bean.DataBean> dataBeanList;
    Context context;

    public Hotsearch_result_adapter(List<Search_bean.DataBean> dataBeanList, Context context) {
        this.dataBeanList = dataBeanList;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The list is used without a null check, so the caller must pass a non-null list.
        return dataBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        return dataBeanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        Search_viewholder viewholder = null;
        // A new row is inflated and its views cached in the tag; a recycled row reuses the cached
        // holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.search_adapter_item, viewGroup, false);
            viewholder = new Search_viewholder();
            viewholder.title_tv = convertView.findViewById(R.id.title_tv);
            viewholder.subtitle_tv = convertView.findViewById(R.id.subtitle_tv);
            viewholder.collection_iv = convertView.findViewById(R.id.iv);
            convertView.setTag(viewholder);
        } else {
            viewholder = (Search_viewholder) convertView.getTag();
        }
        viewholder.title_tv.setText(dataBeanList.get(i).getMovie_name());
        viewholder.subtitle_tv.setText(dataBeanList.get(i).getSeo_description());
        // The image URL is the upload path prefix followed by the entry's file name from getPic.
        Glide.with(context).load("http://media-host.example/Public/Uploads/" + dataBeanList.get(i).getPic()).into(viewholder.collection_iv);
        return convertView;
    }

    class Search_viewholder {
        TextView title_tv, subtitle_tv;
        ImageView collection_iv;
    }
}

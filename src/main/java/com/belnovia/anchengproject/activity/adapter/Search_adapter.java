/*
 * Fills a list of search results with a rounded picture, the movie name and its SEO keyword for
 * each entry. getView reuses convertView through a tag holder and then binds every field for the
 * row at that position. A null list is treated as empty.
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
import com.belnovia.anchengproject.utils.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class Search_adapter extends BaseAdapter {
    List<Search_bean.DataBean> dataBeanList;
    Context context;

    public Search_adapter(List<Search_bean.DataBean> dataBeanList, Context context) {
        this.dataBeanList = dataBeanList;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list shows as zero rows rather than failing, unlike the other two list adapters.
        return dataBeanList == null ? 0 : dataBeanList.size();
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
        // Views are looked up once per inflated row and kept in the tag, so recycled rows skip
        // findViewById.
        if (convertView == null) {
            viewholder = new Search_viewholder();
            convertView = LayoutInflater.from(context).inflate(R.layout.search_adapter_item, viewGroup, false);
            viewholder.collection_iv = convertView.findViewById(R.id.iv);
            viewholder.title_tv = convertView.findViewById(R.id.title_tv);
            viewholder.subtitle_tv = convertView.findViewById(R.id.subtitle_tv);
            convertView.setTag(viewholder);
        } else {
            viewholder = (Search_viewholder) convertView.getTag();
        }
        // A fresh options object is built on every call. It center-crops the picture, loads it at
        // high priority and rounds it with GlideRoundTransform.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .priority(Priority.HIGH)
                .transform(new GlideRoundTransform(context));
        Glide.with(context).load("http://media-host.example/Public/Uploads/" + dataBeanList.get(i).getPic()).apply(options).into(viewholder.collection_iv);
        // The subtitle shows the SEO keyword, whereas Hotsearch_result_adapter shows the SEO
        // description for the same bean type.
        viewholder.subtitle_tv.setText(dataBeanList.get(i).getSeo_keyword());
        viewholder.title_tv.setText(dataBeanList.get(i).getMovie_name());
        return convertView;
    }

    class Search_viewholder {
        TextView title_tv, subtitle_tv;
        ImageView collection_iv;
    }
}

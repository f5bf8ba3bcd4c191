/*
 * Feeds a list of hot search words, showing each word with a rank badge. getView inflates a row
 * only when there is no convertView to reuse and keeps the looked-up views in the row's tag. It
 * then sets the word and the one-based rank and picks the badge background from the rank.
 */
package com.belnovia.anchengproject.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belnovia.anchengproject.R;
import com.belnovia.anchengproject.bean.Hotsearch_result_bean;

import java.util.List;

public class Hotsearch_adapter extends BaseAdapter {
    List<Hotsearch_result_bean.DataBean.HotsearchBean> list;
    Context context;

    public Hotsearch_adapter(List<Hotsearch_result_bean.DataBean.HotsearchBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The list is used without a null check, so the constructor must receive a non-null list.
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        Hotsearch_viewholder viewholder = null;
        // Inflating and finding views happens once per new row; recycled rows get their holder
        // back from the tag.
        if (convertView == null) {
            viewholder = new Hotsearch_viewholder();
            convertView = LayoutInflater.from(context).inflate(R.layout.history_search_item, viewGroup, false);
            viewholder.title_tv = convertView.findViewById(R.id.history_sear_tv);
            viewholder.sort_tv = convertView.findViewById(R.id.sort_tv);
            convertView.setTag(viewholder);
        } else {
            viewholder = (Hotsearch_viewholder) convertView.getTag();
        }

        viewholder.title_tv.setText(list.get(i).getWord());
        // Adding "" turns the one-based rank into text, so row 0 shows "1".
        viewholder.sort_tv.setText(i + 1 + "");
        viewholder.sort_tv.setGravity(Gravity.CENTER);
        // The first three ranks each get their own badge. From the fourth rank on, rows share one
        // badge and use grey text.
        if (i == 0) {
            viewholder.sort_tv.setBackgroundResource(R.mipmap.search_number1);
        } else if (i == 1) {
            viewholder.sort_tv.setBackgroundResource(R.mipmap.search_number2);
        } else if (i == 2) {
            viewholder.sort_tv.setBackgroundResource(R.mipmap.search_number3);
        } else if (i >= 3) {
            viewholder.sort_tv.setTextColor(Color.parseColor("#999999"));
            viewholder.sort_tv.setBackgroundResource(R.mipmap.search_number4);
        }
        return convertView;
    }

    class Hotsearch_viewholder {
        TextView title_tv, sort_tv;
    }
}

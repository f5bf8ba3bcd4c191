/*
 * Fills the hot-video grid with one cell per ishot entry of the given DataBean, in list order.
 * onCreateViewHolder inflates a cell, and its holder caches the image and the two text views.
 * onBindViewHolder puts movie_name and seo_keyword into the texts and loads pic through Glide
 * after a fixed upload-folder prefix. It also makes the image open Playvideo_Activity for that
 * entry.
 */
package com.belnovia.anchengproject.morevideo.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnovia.anchengproject.R;
import com.belnovia.anchengproject.activity.Playvideo_Activity;
import com.belnovia.anchengproject.bean.Morehot_video_bean;
import com.bumptech.glide.Glide;

public class Morehot_video_more_adapter extends RecyclerView.Adapter<Morehot_video_more_adapter.Morevideo_more_viewholder> {
    /**
     * Read on every bind and count, so it and its ishot list must be non-null before the grid lays
     * out.
     */
    Morehot_video_bean.DataBean dataBean;
    Context context;

    public Morehot_video_more_adapter(Morehot_video_bean.DataBean dataBean, Context context) {
        this.dataBean = dataBean;
        this.context = context;
    }

    @Override
    public Morevideo_more_viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.morevideo_more_adapter, parent, false);
        Morevideo_more_viewholder morevideo_more_viewholder = new Morevideo_more_viewholder(view);

        return morevideo_more_viewholder;
    }

    @Override
    public void onBindViewHolder(Morevideo_more_viewholder holder, final int position) {
        // position indexes the ishot list directly, with no header or offset.
        holder.morevideo_more_adapter_subtitle_tv.setText(dataBean.getIshot().get(position).getSeo_keyword());
        holder.morevideo_more_adapter_title_tv.setText(dataBean.getIshot().get(position).getMovie_name());
        // pic is appended to a fixed upload-folder address to form the URL that Glide loads into
        // the cell.
        Glide.with(context).load("http://media.example/Public/Uploads/" + dataBean.getIshot().get(position).getPic()).into(holder.morevideo_more_adapter_iv);
        // The listener keeps the position captured at bind time. The extras use the same keys as
        // the banner tap, so the player gets the same fields from either entry point.
        holder.morevideo_more_adapter_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Playvideo_Activity.class);
                intent.putExtra("move_name", dataBean.getIshot().get(position).getMovie_name());
                intent.putExtra("author", dataBean.getIshot().get(position).getAuthor());
                intent.putExtra("video_url", dataBean.getIshot().get(position).getMic());
                intent.putExtra("actor", dataBean.getIshot().get(position).getActor());
                intent.putExtra("seo_description", dataBean.getIshot().get(position).getSeo_description());
                intent.putExtra("seo_keyword", dataBean.getIshot().get(position).getSeo_keyword());
                intent.putExtra("id", dataBean.getIshot().get(position).getId());
                intent.putExtra("dianzan",dataBean.getIshot().get(position).getDianzan());
                intent.putExtra("views",dataBean.getIshot().get(position).getViews());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts every ishot entry, while the banner shows at most four.
        return dataBean.getIshot().size();
    }

    /**
     * Holds the cell's views, looked up once when the cell is inflated, so binding does not search
     * for them again.
     */
    class Morevideo_more_viewholder extends RecyclerView.ViewHolder {
        ImageView morevideo_more_adapter_iv;
        TextView morevideo_more_adapter_title_tv;
        TextView morevideo_more_adapter_subtitle_tv;

        public Morevideo_more_viewholder(View itemView) {
            super(itemView);
            morevideo_more_adapter_iv = (ImageView) itemView.findViewById(R.id.morevideo_more_adapter_iv);
            morevideo_more_adapter_title_tv = (TextView) itemView.findViewById(R.id.morevideo_more_adapter_title_tv);
            morevideo_more_adapter_subtitle_tv = (TextView) itemView.findViewById(R.id.morevideo_more_adapter_subtitle_tv);
        }
    }
}

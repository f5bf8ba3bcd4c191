/*
 * Fills the grid row of the dance page with one cell per entry in the DataBean's Is_new list. Each
 * cell shows the entry's keyword as its subtitle and its movie name as its title, and Glide loads
 * the picture from a fixed upload path joined to the entry's pic value. Tapping the picture opens
 * Playvideo_Activity with the same extras the banner uses.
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
import com.belnovia.anchengproject.bean.Home_dance_bean;
import com.bumptech.glide.Glide;

public class Morenew_dance_more_adapter extends RecyclerView.Adapter<Morenew_dance_more_adapter.Morevideo_more_viewholder> {
    Context context;
    Home_dance_bean.DataBean dataBean;

    public Morenew_dance_more_adapter(Home_dance_bean.DataBean dataBean, Context context) {
        this.dataBean = dataBean;
        this.context = context;
    }

    @Override
    public Morevideo_more_viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated with attachToRoot false, because RecyclerView attaches the item
        // view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.morevideo_more_adapter, parent, false);
        return new Morevideo_more_viewholder(view);
    }

    @Override
    public void onBindViewHolder(Morevideo_more_viewholder holder, int position) {
        // Holders are reused, so each bind overwrites the texts, image and click listener with the
        // values of the entry at this position.
        holder.morevideo_more_adapter_subtitle_tv.setText(dataBean.getIs_new().get(position).getSeo_keyword());
        holder.morevideo_more_adapter_title_tv.setText(dataBean.getIs_new().get(position).getMovie_name());

        // The pic value is treated as a file name and appended directly to the base upload path.
        Glide.with(context).load("http://media.example/Public/Uploads/" + dataBean.getIs_new().get(position).getPic())
                .into(holder.morevideo_more_adapter_iv);


        // A new listener replaces the previous one on each bind, and it captures the position of
        // this bind to pick the Is_new entry to open.
        holder.morevideo_more_adapter_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Playvideo_Activity.class);
                intent.putExtra("move_name", dataBean.getIs_new().get(position).getMovie_name());
                intent.putExtra("author", dataBean.getIs_new().get(position).getAuthor());
                intent.putExtra("video_url", dataBean.getIs_new().get(position).getMic());
                intent.putExtra("actor", dataBean.getIs_new().get(position).getActor());
                intent.putExtra("seo_description", dataBean.getIs_new().get(position).getSeo_description());
                intent.putExtra("seo_keyword", dataBean.getIs_new().get(position).getSeo_keyword());
                intent.putExtra("id", dataBean.getIs_new().get(position).getId());
                intent.putExtra("dianzan", dataBean.getIs_new().get(position).getDianzan());
                intent.putExtra("views", dataBean.getIs_new().get(position).getViews());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null DataBean gives an empty grid; otherwise there is one cell for each Is_new entry.
        return dataBean != null ? dataBean.getIs_new().size() : 0;
    }

    class Morevideo_more_viewholder extends RecyclerView.ViewHolder {
        ImageView morevideo_more_adapter_iv;
        TextView morevideo_more_adapter_title_tv;
        TextView morevideo_more_adapter_subtitle_tv;

        public Morevideo_more_viewholder(View itemView) {
            super(itemView);
            morevideo_more_adapter_iv = itemView.findViewById(R.id.morevideo_more_adapter_iv);
            morevideo_more_adapter_title_tv = itemView.findViewById(R.id.morevideo_more_adapter_title_tv);
            morevideo_more_adapter_subtitle_tv = itemView.findViewById(R.id.morevideo_more_adapter_subtitle_tv);

        }
    }

}

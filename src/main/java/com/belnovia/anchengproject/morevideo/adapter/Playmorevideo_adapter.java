/*
 * Lists Hot_bean.DataBean items as rows with a title, a keyword line and a poster, and on a poster
 * tap sends a broadcast carrying the tapped item's fields instead of starting an activity. Rows
 * are inflated from the stored context in onCreateViewHolder and filled by position in
 * onBindViewHolder. Whatever registered a receiver for the action video_play gets the extras; this
 * adapter holds no reference to it.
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
import com.belnovia.anchengproject.bean.Hot_bean;
import com.belnovia.anchengproject.utils.Contact;
import com.bumptech.glide.Glide;

import java.util.List;

public class Playmorevideo_adapter extends RecyclerView.Adapter<Playmorevideo_adapter.VideoHolder> {
    private Context mContext;
    private List<Hot_bean.DataBean> datas;
    public Playmorevideo_adapter(Context mContext, List<Hot_bean.DataBean> datas) {
        this.mContext = mContext;
        this.datas=datas;
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.playvideomore_adapter_item,
                parent, false);
        return new VideoHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoHolder holder, final int position) {
        holder.title_tv.setText(datas.get(position).getMovie_name());
        holder.subtitle_tv.setText(datas.get(position).getSeo_keyword());
        // This uses the same address scheme as the other list adapter: the uploads prefix from
        // Contact with the item's pic appended.
        Glide.with(mContext).load(Contact.base_hot_item_iv+datas.get(position).getPic()).into(holder.iv);
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                // The broadcast is addressed by action string alone, so only receivers registered
                // for video_play get it, and no target component is named.
                intent.setAction("video_play");
                intent.putExtra("video_url",datas.get(position).getMic());
                intent.putExtra("seo_keyword",datas.get(position).getSeo_keyword());
                intent.putExtra("actor",datas.get(position).getActor());
                intent.putExtra("move_name",datas.get(position).getMovie_name());
                intent.putExtra("seo_description",datas.get(position).getSeo_description());
                intent.putExtra("seo_keyword",datas.get(position).getSeo_keyword());
                intent.putExtra("id",datas.get(position).getId());
                intent.putExtra("dianzan",datas.get(position).getDianzan());
                intent.putExtra("views",datas.get(position).getViews());
                mContext.sendBroadcast(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before data arrives;
        // binding still indexes datas directly.
        return datas!=null?datas.size():0;
    }

    /**
     * Caches the poster and the two text views by id for reuse across binds.
     */
    class VideoHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        TextView title_tv;
        TextView subtitle_tv;
        public VideoHolder(View itemView) {
            super(itemView);
            iv=(ImageView)itemView.findViewById(R.id.iv);
            title_tv=(TextView)itemView.findViewById(R.id.title_tv);
            subtitle_tv=(TextView)itemView.findViewById(R.id.subtitle_tv);
        }
    }
}

/*
 * Shows the isnew list of a Morenew_video_bean.DataBean as rows of poster image, movie name and
 * keyword line, and opens Playvideo_Activity for the tapped row. The constructor caches a
 * LayoutInflater from the given context. onCreateViewHolder inflates each row with it, and
 * onBindViewHolder fills the holder's three views from the item at the bound position. The click
 * listener captures that position and reads the item again from the same list when tapped, so the
 * list must still hold an item at that index at tap time.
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
import com.belnovia.anchengproject.bean.Morenew_video_bean;
import com.belnovia.anchengproject.utils.Contact;
import com.bumptech.glide.Glide;

public class Morenew_video_more_adapter extends  RecyclerView.Adapter<Morenew_video_more_adapter.Morevideo_more_viewholder>{
    Context context;
    LayoutInflater layoutInflater;
    /**
     * getItemCount reads dataBean.getIsnew() directly, so both the DataBean and its isnew list
     * must be non-null before the adapter is attached.
     */
    Morenew_video_bean.DataBean dataBean;
    public Morenew_video_more_adapter(Morenew_video_bean.DataBean dataBean,Context context)
    {
        this.context=context;
        this.dataBean=dataBean;
        // The inflater is built once here from the constructor's context and reused for every row
        // that onCreateViewHolder creates.
        layoutInflater= LayoutInflater.from(context);
    }
    @Override
    public Morevideo_more_viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row layout's own layout params apply,
        // while the RecyclerView itself adds the view.
        View view=layoutInflater.inflate(R.layout.morevideo_more_adapter,parent,false);
        return new Morevideo_more_viewholder(view);
    }


    @Override
    public void onBindViewHolder(Morevideo_more_viewholder holder, final int position) {
        // The image address is the uploads prefix from Contact followed by the item's pic value,
        // e.g. a pic of a.jpg loads that prefix plus a.jpg.
        Glide.with(context).load(Contact.base_hot_item_iv+dataBean.getIsnew().get(position).getPic()).into(holder.morevideo_more_adapter_iv);
        holder.morevideo_more_adapter_title_tv.setText(dataBean.getIsnew().get(position).getMovie_name());
        holder.morevideo_more_adapter_subtitle_tv.setText(dataBean.getIsnew().get(position).getSeo_keyword());
        holder.morevideo_more_adapter_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)  {
                Intent intent=new Intent(context, Playvideo_Activity.class);
                // The mic field travels under the key video_url, and the movie name under
                // move_name; the receiving activity must look up these exact key strings.
                intent.putExtra("video_url",dataBean.getIsnew().get(position).getMic());
                intent.putExtra("author",dataBean.getIsnew().get(position).getAuthor());
                intent.putExtra("actor",dataBean.getIsnew().get(position).getActor());
                intent.putExtra("move_name",dataBean.getIsnew().get(position).getMovie_name());
                intent.putExtra("seo_keyword",dataBean.getIsnew().get(position).getSeo_keyword());
                intent.putExtra("seo_description",dataBean.getIsnew().get(position).getSeo_description());
                intent.putExtra("id",dataBean.getIsnew().get(position).getId());
                intent.putExtra("dianzan",dataBean.getIsnew().get(position).getDianzan());
                intent.putExtra("views",dataBean.getIsnew().get(position).getViews());
                // The player is started with the constructor's context, so the adapter should be
                // built with an Activity context.
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the isnew list size; after that list changes, the owner must call
        // a notify method for the rows to update.
        return dataBean.getIsnew().size();
    }

    /**
     * Holds the three row views, looked up once by id, so binding does not search the layout again
     * on each scroll.
     */
    class Morevideo_more_viewholder extends RecyclerView.ViewHolder{
        ImageView morevideo_more_adapter_iv;
        TextView morevideo_more_adapter_title_tv;
        TextView morevideo_more_adapter_subtitle_tv;
        public Morevideo_more_viewholder(View itemView) {
            super(itemView);
            morevideo_more_adapter_iv=(ImageView)itemView.findViewById(R.id.morevideo_more_adapter_iv);
            morevideo_more_adapter_title_tv=(TextView)itemView.findViewById(R.id.morevideo_more_adapter_title_tv);
            morevideo_more_adapter_subtitle_tv=(TextView)itemView.findViewById(R.id.morevideo_more_adapter_subtitle_tv);
        }
    }
}

/*
 * Fills the cells of a grid from the is_hot list of a Home_dance_bean.DataBean, one cell per
 * entry. Each cell shows the movie name, the seo_keyword as subtitle, and an image loaded with
 * Glide from a fixed uploads URL plus the entry's pic. Tapping the image starts Playvideo_Activity
 * with that entry's fields passed as intent extras.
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

public class Morehot_dance_more_adapter extends RecyclerView.Adapter<Morehot_dance_more_adapter.Morevideo_more_viewholder> {
    Home_dance_bean.DataBean dataBean;
    Context context;
    public Morehot_dance_more_adapter(Home_dance_bean.DataBean dataBean, Context context) {
        this.dataBean = dataBean;
        this.context = context;
    }
 @Override

    public Morevideo_more_viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.morevideo_more_adapter,parent,false);
        return new Morevideo_more_viewholder(view);
    }

    @Override
    public void onBindViewHolder(Morevideo_more_viewholder holder, final int position) {
        // position is final so that the click listener below can read it; each bind sets a new
        // listener, which replaces the one left on a recycled cell.
        holder.morevideo_more_adapter_subtitle_tv.setText(dataBean.getIs_hot().get(position).getSeo_keyword());
        holder.morevideo_more_adapter_title_tv.setText(dataBean.getIs_hot().get(position).getMovie_name());
        // pic is appended directly to the uploads base path, so it must be a relative file name.
        Glide.with(context).load("http://video.example/Public/Uploads/"+dataBean.getIs_hot().get(position).getPic()).into(holder.morevideo_more_adapter_iv);
        holder.morevideo_more_adapter_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extras use the same keys as the banner tap in Morehot_dance_adapter, so
                // Playvideo_Activity gets the same set from either source.
                Intent intent=new Intent(context,Playvideo_Activity.class);
                intent.putExtra("move_name",dataBean.getIs_hot().get(position).getMovie_name());
                intent.putExtra("author",dataBean.getIs_hot().get(position).getAuthor());
                intent.putExtra("video_url",dataBean.getIs_hot().get(position).getMic());
                intent.putExtra("actor",dataBean.getIs_hot().get(position).getActor());
                intent.putExtra("seo_description",dataBean.getIs_hot().get(position).getSeo_description());
                intent.putExtra("seo_keyword",dataBean.getIs_hot().get(position).getSeo_keyword());
                intent.putExtra("id",dataBean.getIs_hot().get(position).getId());
                intent.putExtra("dianzan",dataBean.getIs_hot().get(position).getDianzan());
                intent.putExtra("views",dataBean.getIs_hot().get(position).getViews());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The cell count follows is_hot directly; an empty list gives an empty grid.
        return dataBean.getIs_hot().size();
    }

    /**
     * Caches the three views of one cell, looked up once when the cell is inflated.
     */
    class Morevideo_more_viewholder extends RecyclerView.ViewHolder{

        ImageView morevideo_more_adapter_iv;
        TextView morevideo_more_adapter_title_tv;
        TextView morevideo_more_adapter_subtitle_tv;
        public Morevideo_more_viewholder(View itemView) {
            super(itemView);
            morevideo_more_adapter_iv= (ImageView) itemView.findViewById(R.id.morevideo_more_adapter_iv);
            morevideo_more_adapter_title_tv= (TextView) itemView.findViewById(R.id.morevideo_more_adapter_title_tv);
            morevideo_more_adapter_subtitle_tv= (TextView) itemView.findViewById(R.id.morevideo_more_adapter_subtitle_tv);
        }
    }
}

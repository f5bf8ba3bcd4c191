/*
 * Feeds a grid of hot dance entries with the same cell layout and behavior as the best grid. Each
 * cell shows the name, the keyword and a rounded image, and tapping the image opens
 * Playvideo_Activity with that entry's fields. Data arrives through setData, which refreshes the
 * grid, and no more than four entries are ever shown. Until setData is called the list is null and
 * the grid is empty.
 */
package com.belnovia.anchengproject.home.adapter;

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
import com.belnovia.anchengproject.utils.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class Home_dance_hottest_item_adapter extends RecyclerView.Adapter<Home_dance_hottest_item_adapter.Home_dance_hottest_item_viewHolder> {

    Context context;
    LayoutInflater layoutInflater;
    List<Home_dance_bean.DataBean.IsHotBean> list;
    public Home_dance_hottest_item_adapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }
    /**
     * Replaces the list reference and asks the view to rebind; passing null empties the grid.
     */
    public void setData(List<Home_dance_bean.DataBean.IsHotBean> list){
        this.list = list;
        notifyDataSetChanged();
    }
    @Override
    public Home_dance_hottest_item_viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the same item layout that the best adapter uses, so both grids look identical.
        View view = LayoutInflater.from(context).inflate(R.layout.home_dance_best_recyclerview_item, parent, false);
        return new Home_dance_hottest_item_viewHolder(view);
    }

    @Override
    public void onBindViewHolder(Home_dance_hottest_item_viewHolder holder, final int position) {
        holder.title_tv.setText(list.get(position).getMovie_name());
        holder.subtitle_tv.setText(list.get(position).getSeo_keyword());
        // Images are center-cropped, requested at high priority and rounded by
        // GlideRoundTransform.
        RequestOptions requestOption = new RequestOptions().centerCrop().priority(Priority.HIGH)
                .transform(new GlideRoundTransform(context));
        // The image URL is the upload path prefix followed by the entry's pic value.
        Glide.with(context).load("http://media.example/Public/Uploads/"+list.get(position).getPic()).apply(requestOption).into(holder.home_dance_best_recyclerview_item_iv);
        // The click reads the list at the captured position when the tap happens, and passes the
        // name, people, SEO fields, id, like count and views to the player.
        holder.home_dance_best_recyclerview_item_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Playvideo_Activity.class);
                intent.putExtra("video_url", list.get(position).getMic());
                intent.putExtra("author", list.get(position).getAuthor());
                intent.putExtra("actor", list.get(position).getActor());
                intent.putExtra("move_name", list.get(position).getMovie_name());
                intent.putExtra("seo_description", list.get(position).getSeo_description());
                intent.putExtra("seo_keyword", list.get(position).getSeo_keyword());
                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("dianzan", list.get(position).getDianzan());
                intent.putExtra("views", list.get(position).getViews());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // min(size, 4): for example, 10 entries give 4, 2 give 2, and a null list gives 0.
        return list!=null?Math.min(list.size(), 4):0;
    }
    /**
     * The field names follow the shared layout's ids rather than this adapter's name.
     */
    class Home_dance_hottest_item_viewHolder extends RecyclerView.ViewHolder{
        ImageView home_dance_best_recyclerview_item_iv;
        TextView title_tv,subtitle_tv;

        public Home_dance_hottest_item_viewHolder(View itemView) {
            super(itemView);
            home_dance_best_recyclerview_item_iv = itemView.findViewById(R.id.home_dance_best_recyclerview_item_iv);
            title_tv = itemView.findViewById(R.id.title_tv);
            subtitle_tv = itemView.findViewById(R.id.subtitle_tv);
        }
    }
}

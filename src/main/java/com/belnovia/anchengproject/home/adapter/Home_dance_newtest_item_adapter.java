/*
 * Shows up to four entries of a list of new items as picture cards in a RecyclerView, each with a
 * rounded, center-cropped picture, a title and a subtitle. The owner creates the adapter with a
 * Context, then passes the list through setData, which stores it and triggers a full redraw.
 * Tapping a card's picture starts Playvideo_Activity with that entry's fields copied into Intent
 * extras.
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

public class Home_dance_newtest_item_adapter extends RecyclerView.Adapter<Home_dance_newtest_item_adapter.Home_dance_newtest_item_viewHolder> {

    LayoutInflater layoutInflater;
    Context context;

    public Home_dance_newtest_item_adapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Stored by reference through setData. It is null until then, and getItemCount reports a null
     * list as zero items.
     */
    List<Home_dance_bean.DataBean.IsNewBean> list;

    public void setData(List<Home_dance_bean.DataBean.IsNewBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public Home_dance_newtest_item_viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.home_dance_best_recyclerview_item, parent, false);
        return new Home_dance_newtest_item_viewHolder(view);
    }

    @Override
    public void onBindViewHolder(Home_dance_newtest_item_viewHolder holder, final int position) {
        // Built again on every bind with a centered crop, high load priority and the
        // rounded-corner transform. It applies to a picture URL formed by appending the entry's
        // pic value to a fixed upload prefix.
        RequestOptions options = new RequestOptions().centerCrop().priority(Priority.HIGH).transform(new GlideRoundTransform(context));
        Glide.with(context).load("http://media.example/Public/Uploads/" + list.get(position).getPic()).apply(options).into(holder.imageView);
        holder.title_tv.setText(list.get(position).getMovie_name());
        holder.subtitle_tv.setText(list.get(position).getSeo_keyword());
        // The listener keeps the bound position but reads list only when tapped, so it uses
        // whatever list setData last stored.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Playvideo_Activity.class);
                intent.putExtra("video_url", list.get(position).getMic());
                intent.putExtra("author",list.get(position).getAuthor());
                intent.putExtra("actor",list.get(position).getActor());
                intent.putExtra("move_name",list.get(position).getMovie_name());
                intent.putExtra("seo_description",list.get(position).getSeo_description());
                intent.putExtra("seo_keyword",list.get(position).getSeo_keyword());
                intent.putExtra("id",list.get(position).getId());
                intent.putExtra("dianzan",list.get(position).getDianzan());
                intent.putExtra("views",list.get(position).getViews());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the count at four. A null list gives 0, 2 entries give 2, and 7 entries give 4, so
        // only the first four entries are ever bound.
        return (list != null && list.size() < 4) ? list.size() : (list == null ? 0 : 4);
    }

    /**
     * Holds the picture and the two text views, found once in home_dance_best_recyclerview_item,
     * so binding does not repeat the lookups.
     */
    class Home_dance_newtest_item_viewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView title_tv,subtitle_tv;
        public Home_dance_newtest_item_viewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.home_dance_best_recyclerview_item_iv);
            title_tv=itemView.findViewById(R.id.title_tv);
            subtitle_tv=itemView.findViewById(R.id.subtitle_tv);
        }
    }
}

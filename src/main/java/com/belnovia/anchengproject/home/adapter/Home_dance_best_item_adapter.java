/*
 * Feeds a grid of best dance entries. Each cell shows the movie name, the SEO keyword and a
 * rounded image loaded from the upload path. Tapping the image opens Playvideo_Activity with that
 * entry's details. The list is given once at construction and read by index during both binding
 * and clicks. At most four cells are shown.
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

public class Home_dance_best_item_adapter extends RecyclerView.Adapter<Home_dance_best_item_adapter.home_dance_best_item_viewHolder> {

    Context context;
    LayoutInflater layoutInflater;
    List<Home_dance_bean.DataBean.IsBestBean> list;

    /**
     * Keeps the given list reference, which may be null; getItemCount treats null as an empty
     * list.
     */
    public Home_dance_best_item_adapter(Context context,List<Home_dance_bean.DataBean.IsBestBean> list) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public Home_dance_best_item_adapter.home_dance_best_item_viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.home_dance_best_recyclerview_item, parent, false);
        return new home_dance_best_item_viewHolder(view);
    }

    @Override
    public void onBindViewHolder(Home_dance_best_item_adapter.home_dance_best_item_viewHolder holder, final int position) {
        holder.title_tv.setText(list.get(position).getMovie_name());
        // The subtitle shows the SEO keyword, not the description.
        holder.subtitle_tv.setText(list.get(position).getSeo_keyword());
        RequestOptions requestOption = new RequestOptions().centerCrop().priority(Priority.HIGH)
                .transform(new GlideRoundTransform(context));
        // Builds the image URL from the upload path prefix and the entry's pic file name, then
        // center-crops and rounds the image.
        Glide.with(context).load("http://media.example/Public/Uploads/"+list.get(position).getPic()).apply(requestOption).into(holder.imageView);

        // The listener captures the bound position and reads list.get(position) when clicked, so
        // the extras come from whatever entry sits at that index at click time.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Playvideo_Activity.class);
                intent.putExtra("video_url", list.get(position).getMic());
                intent.putExtra("author", list.get(position).getAuthor());
                intent.putExtra("move_name", list.get(position).getMovie_name());
                intent.putExtra("actor", list.get(position).getActor());
                intent.putExtra("seo_description", list.get(position).getSeo_description());
                intent.putExtra("seo_keyword", list.get(position).getSeo_keyword());
                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("dianzan", list.get(position).getDianzan());
                intent.putExtra("views", list.get(position).getViews());
                context.startActivity(intent);
            }
        });
    }

    // Shows at most four items
    @Override
    public int getItemCount() {
        // Caps the count at four: a null list gives 0, a list of 3 gives 3, and a list of 7 gives
        // 4.
        int count = 4;
        if(list == null){
            count = 0;
        }else if(list.size() <= 4){
            count = list.size();
        }
        return count;
    }


    /**
     * Holds the image and two text views found in home_dance_best_recyclerview_item.
     */
    class home_dance_best_item_viewHolder extends RecyclerView.ViewHolder{
        ImageView imageView;
        TextView title_tv,subtitle_tv;
        public home_dance_best_item_viewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.home_dance_best_recyclerview_item_iv);
            title_tv = itemView.findViewById(R.id.title_tv);
            subtitle_tv = itemView.findViewById(R.id.subtitle_tv);
        }
    }
}

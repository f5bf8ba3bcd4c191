/*
 * Shows up to four entries of a hot-video list as cards in a RecyclerView, each with a rounded,
 * center-cropped picture, a title and a subtitle. The owner builds the adapter with a Context and
 * hands the list to setdata, which keeps it and redraws everything. Binding loads the picture
 * through Glide and sets the texts. A tap on the picture logs a debug line and opens
 * Playvideo_Activity, passing the entry's fields plus a fixed page address as Intent extras.
 */
package com.belnovia.anchengproject.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnovia.anchengproject.R;
import com.belnovia.anchengproject.activity.Playvideo_Activity;
import com.belnovia.anchengproject.activity.home.Hot_select_bean;
import com.belnovia.anchengproject.utils.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class Home_hotvideo_item_adapter extends RecyclerView.Adapter<Home_hotvideo_item_adapter.Home_hotvideo_item_viewholder> {

    Context context;

    public Home_hotvideo_item_adapter(Context context) {
        this.context = context;
    }

    /**
     * Stored by reference through setdata. It is null until then, which getItemCount reports as
     * zero items.
     */
    List<Hot_select_bean.DataBean.IsHotBean> bean;

    public void setdata(List<Hot_select_bean.DataBean.IsHotBean> bean) {
        this.bean = bean;
        notifyDataSetChanged();
    }

    @Override
    public Home_hotvideo_item_viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, because RecyclerView adds the view
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.home_hotvideo_item_recyclerview_item, parent, false);
        return new Home_hotvideo_item_viewholder(view);
    }

    @Override
    public void onBindViewHolder(Home_hotvideo_item_viewholder holder, final int position) {
        RequestOptions options = new RequestOptions().centerCrop().priority(Priority.HIGH).transform(new GlideRoundTransform(context));
        // The picture URL is the entry's pic value appended to a fixed upload prefix, loaded with
        // the options built just above.
        Glide.with(context).load("http://media.example/Public/Uploads/" + bean.get(position).getPic()).apply(options).into(holder.home_hotvideo_item_recyclerview_iv);
        holder.home_hotvideo_item_recyclerview_title_tv.setText(bean.get(position).getMovie_name());
        holder.home_hotvideo_item_recyclerview_subtitle_tv.setText(bean.get(position).getSeo_keyword());
        // The listener captures the bound position but reads bean when tapped, so the entry comes
        // from the list that is current at click time.
        holder.home_hotvideo_item_recyclerview_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("-->dapter","Homeotvi");
                Intent intent = new Intent(context, Playvideo_Activity.class);
                // This extra is a constant and is not taken from the entry. The remaining extras
                // carry the entry's fields under key strings that the receiving activity must read
                // with the same spelling.
                intent.putExtra("playvideo_activity_url","http://media.example/index.php/Home/App/index/?app_token=YOUR_APP_TOKEN");
                intent.putExtra("video_url", bean.get(position).getMic());
                intent.putExtra("move_name",bean.get(position).getMovie_name());
                intent.putExtra("seo_description",bean.get(position).getSeo_description());
                intent.putExtra("author",bean.get(position).getAuthor());
                intent.putExtra("actor",bean.get(position).getActor());
                intent.putExtra("seo_keyword",bean.get(position).getSeo_keyword());
                intent.putExtra("id",bean.get(position).getId());
                intent.putExtra("dianzan",bean.get(position).getDianzan());
                intent.putExtra("views",bean.get(position).getViews());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Gives the same cap as the new-items adapter. Null gives 0, 3 entries give 3, and 10
        // entries give 4.
        return bean != null ? Math.min(bean.size(), 4) : 0;
    }

    /**
     * Caches the three views from home_hotvideo_item_recyclerview_item so they can be reused
     * across binds.
     */
    class Home_hotvideo_item_viewholder extends RecyclerView.ViewHolder {
        ImageView home_hotvideo_item_recyclerview_iv;
        TextView home_hotvideo_item_recyclerview_title_tv;
        TextView home_hotvideo_item_recyclerview_subtitle_tv;

        public Home_hotvideo_item_viewholder(View itemView) {
            super(itemView);
            home_hotvideo_item_recyclerview_iv = itemView.findViewById(R.id.home_hotvideo_item_recyclerview_iv);
            home_hotvideo_item_recyclerview_title_tv = itemView.findViewById(R.id.home_hotvideo_item_recyclerview_title_tv);
            home_hotvideo_item_recyclerview_subtitle_tv = itemView.findViewById(R.id.home_hotvideo_item_recyclerview_subtitle_tv);
        }

    }
}

/*
 * Shows recent videos as cards: a title, a keyword line and a rounded, center-cropped cover loaded
 * with Glide, for up to four IsNewBean entries. Tapping a cover opens Playvideo_Activity, with
 * that entry's fields passed as intent extras. setdata swaps in a new list and rebinds every row.
 * While the list is null the count is zero, so no row is bound.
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
import com.belnovia.anchengproject.activity.home.Hot_select_bean;
import com.belnovia.anchengproject.utils.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class Home_latestvideo_item_adapter extends RecyclerView.Adapter<Home_latestvideo_item_adapter.Home_latestvideo_item_viewholder>{
    /**
     * One context serves for inflating rows, for Glide requests and for starting the player
     * activity.
     */
    Context context;
    List<Hot_select_bean.DataBean.IsNewBean> list;
    public Home_latestvideo_item_adapter(Context context) {
    this.context=context;
    }

    /**
     * Stores the caller's list reference itself, so changes made to that list later show only
     * after another setdata or notify call.
     */
    public void setdata(List<Hot_select_bean.DataBean.IsNewBean> list) {
        this.list=list;
        notifyDataSetChanged();
    }

    @Override
    public Home_latestvideo_item_viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.home_latestvideo_item_recyclerview_item,parent,false);
        return new Home_latestvideo_item_viewholder(view);
    }

    @Override
    public void onBindViewHolder(Home_latestvideo_item_viewholder holder, final int position) {

        // The click listener below captures this bind-time position, so a tap reads the entry that
        // sat at this position when the row was bound.
        holder.home_latestvideo_item_recyclerview_title_tv.setText(list.get(position).getMovie_name());
        holder.home_latestvideo_item_recyclerview_subtitle_tv.setText(list.get(position).getSeo_keyword());
        // CenterCrop runs before GlideRoundTransform, so the corners are rounded on the already
        // cropped image.
        RequestOptions requestOptions= new RequestOptions()
                .priority(Priority.HIGH)
                .transforms(new CenterCrop(), new GlideRoundTransform(context));
        // The cover URL is the fixed upload prefix plus getPic(); for example, a pic value of
        // a.jpg loads .../Public/Uploads/a.jpg.
        Glide.with(context).load("http://video-host.example/Public/Uploads/"+list.get(position).getPic()).apply(requestOptions).into(holder.home_latestvideo_item_recyclerview_iv);
        holder.home_latestvideo_item_recyclerview_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, Playvideo_Activity.class);
                // This page URL is the same for every entry; only the other extras, such as
                // video_url from getMic(), differ per item.
                intent.putExtra("playvideo_activity_url", "http://video-host.example/index.php/Home/App/index/?app_token=YOUR_APP_TOKEN");
                intent.putExtra("video_url",list.get(position).getMic());
                // The extra key is spelled move_name, and the receiving activity must read that
                // exact key.
                intent.putExtra("move_name",list.get(position).getMovie_name());
                intent.putExtra("author",list.get(position).getAuthor());
                intent.putExtra("actor",list.get(position).getActor());
                intent.putExtra("seo_description",list.get(position).getSeo_description());
                intent.putExtra("seo_keyword",list.get(position).getSeo_keyword());
                intent.putExtra("id",list.get(position).getId());
                intent.putExtra("dianzan",list.get(position).getDianzan());
                intent.putExtra("views",list.get(position).getViews());
                context.startActivity(intent);
            }
        });
    }

    /**
     * For example, 7 entries give 4 rows, and 2 entries give 2 rows.
     */
    @Override
    public int getItemCount() {
        // at most four latest videos are shown
        return list!=null?Math.min(list.size(),4):0;
    }

    /**
     * The three child views are found once per inflated row and reused on every rebind.
     */
    class Home_latestvideo_item_viewholder extends RecyclerView.ViewHolder{
        ImageView home_latestvideo_item_recyclerview_iv;
        TextView home_latestvideo_item_recyclerview_title_tv,home_latestvideo_item_recyclerview_subtitle_tv;
        public Home_latestvideo_item_viewholder(View itemView) {
            super(itemView);
            home_latestvideo_item_recyclerview_iv=itemView.findViewById(R.id.home_latestvideo_item_recyclerview_iv);
            home_latestvideo_item_recyclerview_title_tv=itemView.findViewById(R.id.home_latestvideo_item_recyclerview_title_tv);
            home_latestvideo_item_recyclerview_subtitle_tv=itemView.findViewById(R.id.home_latestvideo_item_recyclerview_subtitle_tv);
        }
    }
}

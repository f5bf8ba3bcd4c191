/*
 * Binds search results to rows and forwards taps and long presses to an optional listener. The
 * adapter only holds a reference to the list it is given: setadd_Data swaps it in and redraws,
 * setremove_data swaps it in silently, and every bind reads from whichever list is current. Each
 * row shows the name, the keyword and a cover that Glide loads from Contact.base_hot_item_iv
 * joined with the video's pic.
 */
package com.belnovia.anchengproject.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnovia.anchengproject.R;
import com.belnovia.anchengproject.bean.Search_bean;
import com.belnovia.anchengproject.utils.Contact;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Search results for a RecyclerView: name, keyword and cover of each video. The list is the
 * caller's own, so rows it adds show after notifyDataSetChanged.
 */
public class Search_recyclerview_adapte extends RecyclerView.Adapter<Search_recyclerview_adapte.Search_viewholder> {
    Context context;
    /**
     * Null until one of the setters runs; getItemCount treats that as zero rows.
     */
    List<Search_bean.DataBean> list;
    OnItemClickListener onItemClickListener;

    public Search_recyclerview_adapte(Context context) {
        this.context = context;
    }

    public void setadd_Data(List<Search_bean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Stores the list without notifyDataSetChanged, so the caller has to notify the adapter itself
     * after removing items.
     */
    public void setremove_data(List<Search_bean.DataBean> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public Search_viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new Search_viewholder(LayoutInflater.from(context).inflate(R.layout.search_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final Search_viewholder holder, int position) {
        holder.title_tv.setText(list.get(position).getMovie_name());
        holder.subtitle_tv.setText(list.get(position).getSeo_keyword());
        Glide.with(context).load(Contact.base_hot_item_iv + list.get(position).getPic()).into(holder.iv);
        // The position reported is the row's place in the RecyclerView, which counts any rows a
        // wrapping adapter puts before this one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onclick(view, holder.getLayoutPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onLongClick(view, holder.getLayoutPosition());
                }
                // Returning true consumes the long press, even with no listener set, so no
                // ordinary click follows it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public interface OnItemClickListener {
        void onclick(View itemview, int position);

        void onLongClick(View itemview, int position);
    }

    class Search_viewholder extends RecyclerView.ViewHolder {
        ImageView iv;
        TextView title_tv, subtitle_tv;

        public Search_viewholder(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.iv);
            title_tv = (TextView) itemView.findViewById(R.id.title_tv);
            subtitle_tv = (TextView) itemView.findViewById(R.id.subtitle_tv);
        }
    }
}

/*
 * Backs a ListView of saved videos. getView inflates a row or reuses one, fills the title, the
 * description and the cover image from the item at that position, and attaches two listeners.
 * Tapping the cover opens Playvideo_Activity with the item's fields as extras. The checkbox writes
 * its state into the item's flag, so the list keeps the check state when rows scroll out of view
 * and are reused.
 */
package com.belnovia.anchengproject.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnovia.anchengproject.R;
import com.belnovia.anchengproject.activity.Playvideo_Activity;
import com.belnovia.anchengproject.bean.Collection_bean;
import com.bumptech.glide.Glide;

import java.util.List;

public class Collection_adapter extends BaseAdapter {

    Context context;
    List<Collection_bean.DataBean.ColectBean> list;
    /**
     * Reassigned on every getView call to the holder of the row being bound, so it carries no
     * state from one call to the next.
     */
    Collection_holder holder=null;


    public Collection_adapter( List<Collection_bean.DataBean.ColectBean> list, Context context) {
        this.context = context;
        this.list = list;

    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows instead of failing.
        return list!=null ? list.size():0;
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A null view means no recycled row is available, so one is inflated and its child views
        // are cached in a holder stored as the tag; later reuse of the row skips findViewById.
        if (view==null){
            holder=new Collection_holder();
            view=LayoutInflater.from(context).inflate(R.layout.activity_collection_listview_item,viewGroup,false);
            holder.subtitle_tv=view.findViewById(R.id.subtitle_tv);
            holder.title_tv=view.findViewById(R.id.title_tv);
            holder.collect_checkbox_iv=view.findViewById(R.id.collect_checkbox_iv);
            holder.collection_iv=view.findViewById(R.id.collection_iv);
            view.setTag(holder);
        }else {
            holder= (Collection_holder) view.getTag();
        }
        holder.title_tv.setText(list.get(i).getMovie_name());
        //设置图片
        Glide.with(context).load("http://media.example/Public/Uploads/"+list.get(i).getPic()).into(holder.collection_iv);

        holder.subtitle_tv.setText(list.get(i).getSeo_description());

        // The listener is replaced on each bind and captures the final position i, so a recycled
        // row opens the video of the item it now shows.
        holder.collection_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, Playvideo_Activity.class);
                intent.putExtra("id", list.get(i).getId());
                intent.putExtra("video_url", list.get(i).getMic());
                intent.putExtra("author",list.get(i).getAuthor());
                intent.putExtra("actor",list.get(i).getActor());
                intent.putExtra("move_name",list.get(i).getMovie_name());
                intent.putExtra("seo_description",list.get(i).getSeo_description());
                intent.putExtra("seo_keyword",list.get(i).getSeo_keyword());
                intent.putExtra("dianzan",list.get(i).getDianzan());
                intent.putExtra("views",list.get(i).getViews());
                context.startActivity(intent);
            }
        });

        // This listener must be attached before setChecked below, or setting the checkbox on a
        // reused row would fire the old listener and write this item's state into the item the row
        // showed before.
        holder.collect_checkbox_iv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                list.get(i).setFlag(b);
            }
        });
        // Restores the stored flag; if the checkbox state changes, this fires the listener above,
        // which writes the same value back to this item.
        holder.collect_checkbox_iv.setChecked(list.get(i).isFlag());

        return view;
    }




    /**
     * Per-row cache of the child views found at inflation.
     */
    class Collection_holder{

        TextView title_tv,subtitle_tv;
        ImageView collection_iv;
        CheckBox collect_checkbox_iv;
    }
}

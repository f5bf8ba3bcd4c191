/*
 * Fills a RecyclerView with Hot_bean.DataBean items using the same item layout. Child views are
 * looked up once in the Hotvideo_viewholder constructor. onBindViewHolder sets up the player in
 * normal-window mode with its thumbnail, then sets the play count, movie name and like count, and
 * attaches share, like and collect listeners for that position. Like and collect check the
 * "login_success" preferences flag and then POST the stored token, the user id and the item's id
 * through OkGo, reporting the server's "code" with a toast. Otherwise they open Login_Activity. A
 * successful like increments the cached count and refreshes the adapter.
 */
package com.belnovia.anchengproject.hot.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.JZVideoPlayerStandard;

import com.belnovia.anchengproject.R;
import com.belnovia.anchengproject.activity.Login_Activity;
import com.belnovia.anchengproject.bean.Hot_bean;
import com.belnovia.anchengproject.utils.AlertDialogUtils;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

import org.json.JSONObject;

/**
 * The list is shared with the caller by reference and no copy is made. Likes mutate it in place.
 */
public class VideoAdapter_recyclerview extends RecyclerView.Adapter<VideoAdapter_recyclerview.Hotvideo_viewholder> {
    List<Hot_bean.DataBean> datas;
    Activity mContext;

    /**
     * The Activity serves as the inflater source, the Glide scope, the toast context and the
     * launcher for Login_Activity.
     */
    public VideoAdapter_recyclerview(Activity context, List<Hot_bean.DataBean> datas) {
        mContext = context;
        this.datas = datas;
    }



    @Override
    public Hotvideo_viewholder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the item view itself; parent
        // supplies the layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.hotvideo_fragment_item,parent,false);

        // The holder constructor does every findViewById lookup, so binding never searches the
        // view tree.
        return new Hotvideo_viewholder(view);
    }

    /**
     * Runs on each bind of a new or recycled holder. Every listener is replaced here and captures
     * this call's position.
     */
    @Override
    public void onBindViewHolder(Hotvideo_viewholder hotvideo_viewholder, int position) {
        //在这里执行适配的地方
        //视频播放的地址赋值进去
        hotvideo_viewholder.jzVideoPlayerStandard.setUp
                ("http://media.example/Public/Movies/"+datas.get(position).getMic(),JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL,"");
        // Tapping the player view shows a long toast.
        hotvideo_viewholder.jzVideoPlayerStandard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(mContext,"点击播放",Toast.LENGTH_LONG).show();
            }
        });
        //设置视频第一帧
        Glide.with(mContext).load("http://media.example/Public/Uploads/"
                + datas.get(position).getPic()).into(hotvideo_viewholder.jzVideoPlayerStandard.thumbImageView);

        // The view count is appended to a fixed label. For example, views "120" is displayed as
        // 播放120.
        hotvideo_viewholder.tv_number.setText("播放"+datas.get(position).getViews());
        //视频名和点赞数
        hotvideo_viewholder.tv_video_userName.setText(datas.get(position).getMovie_name());
        // The like count is a String in the bean, so it is set as text.
        hotvideo_viewholder.hotvideo_favourite_tv.setText(datas.get(position).getDianzan());

        //分享按钮设置点击事件
        hotvideo_viewholder.hotvideo_fragment_share_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared link is a page URL whose last segment is the video id, not the media
                // file path the player uses.
                AlertDialogUtils.getInstance(mContext).showAlertDialog(datas.get(position).getMovie_name(),
                        "http://media.example/index.php/Home/Vedio/vedio/movieid/"+datas.get(position).getId());
            }
        });

        //点赞按钮设置点击事件
        hotvideo_viewholder.hotvideo_love_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //先判断用户是否登录
                if(mContext.getSharedPreferences("login_success",Context.MODE_PRIVATE).getBoolean("login_success",false)){
                    // Parameters are token, video_id and user_id. Only onSuccess is handled.
                    OkGo.<String>post("http://media.example/index.php/Home/App/favourite").params("token",mContext.getSharedPreferences("login_success"
                            ,Context.MODE_PRIVATE).getString("token",null))
                            .params("video_id", datas.get(position).getId())
                            .params("user_id", mContext.getSharedPreferences("login_success"
                                    ,Context.MODE_PRIVATE).getString("user_id", "-1"))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    try {
                                        // A malformed body or a missing "code" throws a
                                        // JSONException, which is caught below.
                                        JSONObject jsonObject =new JSONObject(response.body().toString());

                                        // Only the string "200" counts as success. Any other code
                                        // is reported as already liked.
                                        if(jsonObject.getString("code").equals("200")){
                                            Toast.makeText(mContext,"点赞成功",Toast.LENGTH_SHORT).show();
                                            // This is a local variable. For example, "7" becomes 8
                                            // and is stored as "8". A non-numeric count throws
                                            // NumberFormatException after the success toast.
                                            int favourite_number=Integer.parseInt(datas.get(position).getDianzan());
                                            favourite_number++;
                                            datas.get(position).setDianzan(favourite_number +"");
                                            // Rebinds every visible item, not just this one, so
                                            // the new count appears.
                                            notifyDataSetChanged();
                                        }else{
                                            Toast.makeText(mContext,"已经点赞过了",Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        // Errors are only logged, and no message reaches the user.
                                        e.printStackTrace();
                                    }
                                }
                            });
                }else {
                    //跳转登录页面
                    Intent intent = new Intent(mContext,Login_Activity.class);
                    // Starting from an Activity context needs no new-task flag.
                    mContext.startActivity(intent);

                }

            }
        });


        //收藏按钮点击事件
        hotvideo_viewholder.hotvideo_collect_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Uses the same login gate and parameters as the like button, posting to addcolec
                // instead. It leaves the list unchanged and does no refresh.
                if(mContext.getSharedPreferences("login_success",Context.MODE_PRIVATE).getBoolean("login_success",false)) {
                    OkGo.<String>post("http://media.example/index.php/Home/App/addcolec").params("token", mContext.getSharedPreferences("login_success",
                            Context.MODE_PRIVATE).getString("token", null))
                            .params("video_id", datas.get(position).getId())
                            .params("user_id", mContext.getSharedPreferences("login_success", Context.MODE_PRIVATE).getString("user_id", "-1"))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    try {
                                        JSONObject jsonObject =new JSONObject(response.body().toString());

                                        // "200" means collected, and any other code is shown as
                                        // already collected.
                                        if(jsonObject.getString("code").equals("200")){
                                            Toast.makeText(mContext,"收藏成功",Toast.LENGTH_SHORT).show();
                                        }else{
                                            Toast.makeText(mContext,"已经收藏过了",Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        // Parse failures are logged silently.
                                        e.printStackTrace();
                                    }
                                }
                            });
                }else{
                    //跳转到Login_activity
                    Intent intent = new Intent(mContext,Login_Activity.class);
                    // The collect request is not sent on this path; only the login screen opens.
                    mContext.startActivity(intent);

                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // An empty list binds no items.
        return datas.size();
    }

    /**
     * Holds one item's child views, found once at creation and reused across binds.
     */
    class Hotvideo_viewholder extends RecyclerView.ViewHolder{
        TextView tv_number;
        JZVideoPlayerStandard jzVideoPlayerStandard;
        TextView tv_video_userName;
        TextView hotvideo_fragment_share_tv;
        ImageView hotvideo_love_tv;
        TextView hotvideo_favourite_tv;
        ImageView hotvideo_collect_tv;
        TextView hotvideo_collectt_tv;

        public Hotvideo_viewholder(View itemView) {
            super(itemView);
            jzVideoPlayerStandard = (JZVideoPlayerStandard) itemView.findViewById(R.id.jvcvideoplaystandard);
            tv_video_userName = (TextView) itemView.findViewById(R.id.tv_video_userName);
            hotvideo_fragment_share_tv = (TextView) itemView.findViewById(R.id.hotvideo_fragment_share_tv);
            hotvideo_love_tv = (ImageView) itemView.findViewById(R.id.hotvideo_love_tv);
            hotvideo_favourite_tv = (TextView) itemView.findViewById(R.id.hotvideo_favourite_tv);
            hotvideo_collect_tv = (ImageView) itemView.findViewById(R.id.hotvideo_collect_tv);
            // tv_number is looked up last; if the layout lacks this id, the setText call in
            // onBindViewHolder would throw.
            tv_number=(TextView)itemView.findViewById(R.id.tv_number);
        }
    }


}

/*
 * Sends a favourite request for a video when the user is marked as logged in, and otherwise opens
 * the login screen. Login state, token and user id all come from the login_success preferences,
 * read through the static context set by getInstance. The request runs asynchronously through
 * OkGo. Its callback sets the flag field from the reply's code, while getIsboolean returns
 * whatever flag holds at the moment the method returns.
 */
package com.belnovia.anchengproject.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.belnovia.anchengproject.activity.Login_Activity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

/*
*收藏工具类
* */
public class Favouritecollect_util {
    static Context mcontext;
    static Favouritecollect_util favouritecollect_util=null;
    public static Favouritecollect_util getInstance(Context context)
    {
        mcontext=context;
      if (favouritecollect_util==null)
      {
          favouritecollect_util=new Favouritecollect_util();
      }
        return favouritecollect_util;
    }

    public boolean getIsboolean(String url,String id)
    {
        boolean success_status =mcontext.getSharedPreferences("login_success",Context.MODE_PRIVATE).
                getBoolean("login_success",false);
        if (!success_status)
        {
            Intent intent=new Intent(mcontext, Login_Activity.class);
            // No request is sent on this branch, and flag keeps its current value.
            mcontext.startActivity(intent);
        }else
            {
                // A missing token is sent as null and a missing user id as -1.
                OkGo.<String>post(url).params("token", mcontext.getSharedPreferences("login_success",Context.MODE_PRIVATE).getString("token",null))
                        .params("video_id",id)
                        .params("user_id", mcontext.getSharedPreferences("login_success",Context.MODE_PRIVATE).getString("user_id","-1")).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("onSuccess--->",response.body().toString());
                        try {
                            JSONObject jsonObject=new JSONObject(response.body().toString());
                            String code=jsonObject.getString("code");
                            // Only the string 200 in the code field counts as success; any other
                            // code sets flag false, and a parse failure leaves flag unchanged.
                            if (code.equals("200"))
                            {
                                flag=true;
                            }else
                                {
                                    flag=false;
                                }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }
        return flag;
    }
    /**
     * Shared across calls on the single instance; it starts false and only the callback changes
     * it.
     */
    boolean flag;

    private void toast() {


    }
}

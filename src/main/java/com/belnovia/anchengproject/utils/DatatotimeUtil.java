/*
 * Gives a formatted current-time string and checks a login timestamp stored in the login_success
 * preferences. getInstance keeps one instance and overwrites the static context on each call.
 * isLogin reads preferences through that context, so getInstance must be called first.
 */
package com.belnovia.anchengproject.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;

/*
* 获取当前系统的时间
* */
public class DatatotimeUtil {
    static  Context mcontext;
    static DatatotimeUtil datatotimeUtil=null;
    public static DatatotimeUtil getInstance(Context context)
    {
        mcontext=context;
        if (datatotimeUtil==null)
        {
            datatotimeUtil=new DatatotimeUtil();
        }
        return datatotimeUtil;
    }
    public String data_time()
    {
        // HH gives 24-hour time, and the pattern ends with a space, so every returned string has
        // one trailing blank after the seconds.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ");
        Date curDate =new Date(System.currentTimeMillis());//获取当前时间
        String str = formatter.format(curDate);
        return  str;
    }

    //判断是否是登录
    public boolean isLogin() {
        boolean flag = false;
        // A missing timestamp reads as -1, so the difference below is about the current epoch time
        // and the check passes.
        long login_time = mcontext.getSharedPreferences("login_success", Context.MODE_PRIVATE).
                getLong("loginsuccess_time", -1L);
        Date date = new Date();
        long new_time = date.getTime();
        //判断距登录时间是否已超过1800秒
        if ((new_time - login_time) / 1000 > 1800) {
            mcontext.getSharedPreferences("login_success", Context.MODE_PRIVATE).edit().putBoolean
                    ("login_success", true).commit();
            flag = true;
        }
        return flag;
    }
}

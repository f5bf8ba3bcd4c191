/*
 * Keeps a single lazily created instance and stores the most recent context passed to getInstance;
 * it has no other members.
 */
package com.belnovia.anchengproject.utils;

import android.content.Context;

/*观看历史的数据库*/
public class History_db_util {
    static  Context mcontext;
    static History_db_util history_db_util=null;
    public static History_db_util getInstance(Context context)
    {
        mcontext=context;
        if (history_db_util==null)
        {
            history_db_util=new History_db_util();
        }
        return  history_db_util;
    }
}

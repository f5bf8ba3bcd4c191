/*
 * Tells whether a given activity's class is the top activity of the front task, reaching
 * ActivityManager through the static context set by the latest getInstance call.
 */
package com.belnovia.anchengproject.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public class IstopActivityUtils {
    static IstopActivityUtils istopActivityUtils;
    static  Context mcontext;
    public static IstopActivityUtils getInstance(Context context)
    {
        mcontext = context;
        if (istopActivityUtils==null)
        {
            istopActivityUtils=new IstopActivityUtils();
        }
        return istopActivityUtils;
    }
//判断是否是顶级Activity
    public boolean  isTopActivity(Activity activity)
    {
        ActivityManager manager = (ActivityManager) mcontext.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for only the most recent task, which is the entry read at index 0 below.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
        ComponentName topActivity = runningTaskInfos.get(0).topActivity;
        // True when the top task's top activity is of the given activity's class.
        return topActivity.getClassName().equals(activity.getClass().getName());
    }
}

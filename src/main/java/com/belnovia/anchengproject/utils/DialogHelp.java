package com.belnovia.anchengproject.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import com.belnovia.anchengproject.R;

public class DialogHelp {
    public static ProgressDialog getWaitDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setProgressStyle(R.style.home_new_bot);
        // A null or empty message leaves the dialog without text. The caller still has to call
        // show().
        if (!TextUtils.isEmpty(message)) dialog.setMessage(message);
        return dialog;
    }
}

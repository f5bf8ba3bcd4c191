/*
 * Builds, without showing it, a spinner-style ProgressDialog; the caller must call show() and
 * later dismiss it.
 */
package com.belnovia.anchengproject.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

public class DialogHelp {
    public static ProgressDialog getWaitDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // A null or empty message leaves the dialog with no message text.
        if (!TextUtils.isEmpty(message)) dialog.setMessage(message);
        return dialog;
    }
}

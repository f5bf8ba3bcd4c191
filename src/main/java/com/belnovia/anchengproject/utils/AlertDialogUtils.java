/*
 * Shows a share dialog with two choices, each sending the stored title and url to WeChat as a
 * webpage message: one to the timeline and one to a chat session. getInstance keeps one shared
 * instance and replaces the static activity on every call. The dialog, the inflater and both click
 * handlers therefore use the activity from the most recent getInstance call, and getInstance must
 * run before showAlertDialog because mcontext starts null. Each tap builds a fresh API object,
 * registers APP_ID, sends one request and dismisses the dialog held in alertDialog.
 */
package com.belnovia.anchengproject.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.belnovia.anchengproject.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/*
* 自定义AlertDialog显示微信分享
* */
public class AlertDialogUtils {
    /**
     * Created lazily without locking, so calls are expected from the main thread.
     */
    static AlertDialogUtils alertDialogUtils;
    /**
     * Holds the last activity passed in and keeps it until getInstance is called again.
     */
    static Activity mcontext;

    public static AlertDialogUtils getInstance(Activity context) {
        mcontext = context;
        if (alertDialogUtils == null) {
            alertDialogUtils = new AlertDialogUtils();
        }
        return alertDialogUtils;
    }

    String title = null;
    String videourl = null;

    /**
     * Title and url are stored on the shared instance. The click handlers read them only when
     * tapped, so a later call changes what an open dialog would share.
     */
    public void showAlertDialog(String video_title, String video_url) {
        this.title = video_title;
        this.videourl = video_url;
        View view = LayoutInflater.from(mcontext).inflate(R.layout.share_alertdialog, null);
        alertDialog = new AlertDialog.Builder(mcontext).create();
        // The dialog is shown first so its window exists; setContentView then replaces the default
        // AlertDialog content with the inflated share layout.
        alertDialog.show();
        alertDialog.setContentView(view);
        WindowManager.LayoutParams attributes = alertDialog.getWindow().getAttributes();
        // The window takes full width and only the height its content needs; the x and y offsets
        // below go into the same attributes before they are set back on the window.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.x = -10;
        attributes.y = 2000;
        alertDialog.getWindow().setAttributes(attributes);
        TextView share_weixincircle_tv = (TextView) view.findViewById(R.id.share_weixincircle_tv);
        TextView share_weixinfriend_tv = (TextView) view.findViewById(R.id.share_weixinfriend_tv);
        share_weixincircle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                IWXAPI api = WXAPIFactory.createWXAPI(mcontext, "", true);
                // APP_ID is registered before sending, and the request below goes out through this
                // same api object.
                api.registerApp(APP_ID);
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = videourl;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = title;
                msg.description = "视频";
                Bitmap bmp = BitmapFactory.decodeResource(mcontext.getResources(), R.drawable.videoplay_logo);
                msg.thumbData = bmp.getNinePatchChunk();
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                msg.setThumbImage(bmp);
                req.transaction = "描述";
                req.message = msg;
                // WXSceneTimeline posts to the moments timeline; the second handler differs only
                // in using WXSceneSession for a chat.
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                api.sendReq(req);
                // Dismisses the dialog held in the shared field, which is the one most recently
                // created by showAlertDialog.
                alertDialog.dismiss();
            }
        });
        share_weixinfriend_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IWXAPI api = WXAPIFactory.createWXAPI(mcontext, "", true);
                api.registerApp(APP_ID);
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = videourl;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = title;
                msg.description = "视频";
                Bitmap bmp = BitmapFactory.decodeResource(mcontext.getResources(), R.drawable.videoplay_logo);
                msg.thumbData = bmp.getNinePatchChunk();
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                msg.setThumbImage(bmp);
                req.transaction = "描述";
                req.message = msg;
                // Chat-session scene; every other step matches the timeline handler.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Overwritten on each showAlertDialog call, and read by both click handlers when they dismiss.
     */
    AlertDialog alertDialog;
    /**
     * Passed to registerApp in both handlers.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
}

// Stand-in for the Bmob SMS SDK, which Maven Central doesn't serve: only the call this app makes.
// It POSTs the phone number and template to the SMS service through OkHttp; the service answers
// {"code":"200","data":{"smsId":"17"}} on success.
package cn.bmob.newsmssdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.bmob.newsmssdk.exception.BmobException;
import cn.bmob.newsmssdk.listener.RequestSMSCodeListener;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class BmobSMS {

    private static final String REQUEST_SMS_CODE_URL = "http://sms.example/requestSmsCode";

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private BmobSMS() {
    }

    public static void requestSMSCode(Context context, String phone, String template,
                                      final RequestSMSCodeListener listener) {
        Request request = new Request.Builder()
                .url(REQUEST_SMS_CODE_URL)
                .post(new FormBody.Builder()
                        .add("mobile", phone)
                        .add("template", template)
                        .build())
                .build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(listener, null, new BmobException(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String text = response.body().string();
                    if (!response.isSuccessful()) {
                        deliver(listener, null, new BmobException("HTTP " + response.code()));
                        return;
                    }
                    JSONObject json = new JSONObject(text);
                    if (!"200".equals(json.optString("code"))) {
                        deliver(listener, null, new BmobException(text));
                        return;
                    }
                    int smsId = json.getJSONObject("data").getInt("smsId");
                    deliver(listener, smsId, null);
                } catch (IOException | JSONException e) {
                    deliver(listener, null, new BmobException(String.valueOf(e.getMessage())));
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void deliver(final RequestSMSCodeListener listener, final Integer smsId,
                                final BmobException e) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.done(smsId, e);
            }
        });
    }
}

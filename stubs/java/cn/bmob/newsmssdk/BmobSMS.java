// Stand-in for the Bmob SMS SDK, which Maven Central doesn't serve: only the call this app makes.
// It POSTs the phone number and template to the SMS service (through the OkGo stand-in); the
// service answers {"code":"200","data":{"smsId":"17"}} on success.
package cn.bmob.newsmssdk;

import android.content.Context;

import cn.bmob.newsmssdk.exception.BmobException;
import cn.bmob.newsmssdk.listener.RequestSMSCodeListener;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class BmobSMS {

    private static final String REQUEST_SMS_CODE_URL = "http://sms.example/requestSmsCode";

    private BmobSMS() {
    }

    public static void requestSMSCode(Context context, String phone, String template,
                                      final RequestSMSCodeListener listener) {
        OkGo.<String>post(REQUEST_SMS_CODE_URL)
                .params("mobile", phone)
                .params("template", template)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject json = new JSONObject(response.body());
                            if ("200".equals(json.optString("code"))) {
                                listener.done(json.getJSONObject("data").getInt("smsId"), null);
                            } else {
                                listener.done(null, new BmobException(response.body()));
                            }
                        } catch (JSONException e) {
                            listener.done(null, new BmobException(e.getMessage()));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        listener.done(null, new BmobException("HTTP " + response.code()));
                    }
                });
    }
}

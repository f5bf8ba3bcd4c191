/*
 * Handles a phone-and-password login screen. onCreate inflates the layout and binds three views,
 * then onClick dispatches on the clicked view's id to open the reset-password or register screens,
 * close the page, change the login button's opacity, or submit a login. A submit checks the input
 * locally, then posts the mobile and password to the login endpoint with OkGo. When the reply's
 * JSON code is "200", the user id, token and mobile are broadcast inside this app and saved to the
 * "login_success" preferences with a flag and the login time, and MainActivity replaces this
 * screen.
 */
package com.belnovia.anchengproject.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.belnovia.anchengproject.R;
import com.belnovia.anchengproject.home.activity.MainActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.Date;

import org.json.JSONObject;

public class Login_Activity extends AppCompatActivity {
    /**
     * These three views are found in initView, so onClick relies on onCreate having run it first.
     */
    EditText et_login_account;
    EditText et_login_password;
    TextView btn_login;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        /**
         * 初始化控件
         */

        initView();
    }

    /**
     * 点击事件
     */
    public void onClick(View view){
        switch (view.getId()){
            /**
             *跳转忘记密码页面
             */
            case R.id.login_fotget_tv:
                Intent forget_intent = new Intent(this,Resetpassword_Activity.class);
                startActivity(forget_intent);
                break;
            /**
             * 关闭登录页面
             */
            case  R.id.btn_login_close:
                Login_Activity.this.finish();
                break;
            /**
             *账号输入框回调
             *
             */
            case R.id.et_login_account:
                // Replaces the constant 0.6 alpha animation set in initView with one held at full
                // opacity when the account field is clicked.
                AlphaAnimation aa1 = new AlphaAnimation(1.0f, 1.0f);
                btn_login.setAnimation(aa1);
                break;
            /**
             *密码输入框回调
             *
             */
            case R.id.et_login_password:
                // As with the account field, a click on the password field sets the login button
                // to full opacity.
                AlphaAnimation aa = new AlphaAnimation(1.0f, 1.0f);
                btn_login.setAnimation(aa);
                break;
            /**
             *登录
             *
             */
            case R.id.btn_login:
                // Length is measured after trimming, so surrounding spaces do not count: "abc12"
                // (5) and a 13-character password are rejected, while 6 to 12 characters pass.
                int password_length = et_login_password.getText().toString().trim().length();
                // Any failed check shows the same toast and sends no request.
                if (TextUtils.isEmpty(et_login_account.getText().toString().trim())||TextUtils.isEmpty(et_login_password.getText().toString().trim())||password_length<6|| password_length >12){
                    Toast.makeText(Login_Activity.this,"账号密码不能为空或密码过长过短",Toast.LENGTH_SHORT).show();
                }else {
                    /**
                     * 验证登录是否成功
                     */
                    OkGo.<String>post("http://api.example/index.php/Home/App/login")
                            .tag(this)
                            .params("mobile",et_login_account.getText().toString().trim())
                            .params("password",et_login_password.getText().toString().trim())
                            .execute(new StringCallback() {
                                // Runs after the POST returns; a login counts only when the HTTP
                                // status is successful and the JSON body's "code" field reads
                                // "200".
                                @Override
                                public void onSuccess(Response<String> response) {
                                    Log.d("Login_Activity--->","code " + response.code());
                                    if(response.isSuccessful()){
                                        try {
                                            JSONObject jsonObject = new JSONObject(response.body().toString());
                                            // getString turns a numeric code into text, so both
                                            // 200 and "200" match.
                                            if(jsonObject.getString("code").equals("200")){
                                                /**
                                                 * 登录成功和保存实体
                                                 * */

                                                Intent intent_success = new Intent();
                                                // Each value is read from the "data" object; a
                                                // missing key throws into the catch below, so
                                                // nothing is broadcast, saved or opened.
                                                intent_success.putExtra("id",jsonObject.getJSONObject("data").getString("id"));
                                                intent_success.putExtra("token",jsonObject.getJSONObject("data").getString("token"));
                                                intent_success.putExtra("mobile",jsonObject.getJSONObject("data").getString("mobile"));
                                                // This second "mobile" extra replaces the one above,
                                                // so receivers get the typed account rather than the
                                                // server's value.
                                                intent_success.putExtra("mobile",et_login_account.getText().toString().trim());

                                                intent_success.setAction("login_success");
                                                // Setting the package limits the "login_success"
                                                // broadcast to receivers inside this app.
                                                intent_success.setPackage(getPackageName());
                                                sendBroadcast(intent_success);// 登录成功发送广播
                                                 // 存入SharedPreferences
                                                SharedPreferences.Editor editor = getSharedPreferences("login_success", MODE_PRIVATE).edit();
                                                // Each put is committed at once; the stored keys are
                                                // user_id, token, mobile, login_success and
                                                // loginsuccess_time.
                                                editor.putString("user_id",jsonObject.getJSONObject("data").getString("id")).commit();
                                                editor.putString("token",jsonObject.getJSONObject("data").getString("token")).commit();
                                                editor.putString("mobile",et_login_account.getText().toString().trim()).commit();
                                                editor.putBoolean("login_success",true).commit();
                                                Date date = new Date();
                                                // The login time is stored as milliseconds since the
                                                // epoch.
                                                long date_time = date.getTime();
                                                editor.putLong("loginsuccess_time",date_time).commit();
                                                Log.d("login_success--->",date_time+"");
                                                Intent mainIntent = new Intent(Login_Activity.this,MainActivity.class);
                                                startActivity(mainIntent);
                                                // Finishing removes the login screen, so pressing
                                                // back from MainActivity does not return to it.
                                                finish();

                                            }else {
                                                // A well-formed reply with any other code is
                                                // reported as a wrong account or password.
                                                Toast.makeText(Login_Activity.this,"账号或密码错误",Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception e) {
                                            // Malformed JSON or missing fields only print a stack
                                            // trace; the user sees no message.
                                            e.printStackTrace();
                                        }
                                    }

                                }
                                // Network or server errors leave the screen unchanged and show
                                // nothing.
                                @Override
                                public void onError(Response<String> response) {
                                }
                            });
                }
                break;
            /**
             *跳转注册页面
             */
            case R.id.btn_login_register:
                Intent intent_login_register = new Intent(Login_Activity.this,Register_Activity.class);
                startActivity(intent_login_register);
                break;
        }
    }

    /**
     * 初始化控件
     */
    public void initView(){
        et_login_account = (EditText) findViewById(R.id.et_login_account);
        et_login_password = (EditText) findViewById(R.id.et_login_password);
        btn_login = (TextView) findViewById(R.id.btn_login);
        // The start and end alpha are both 0.6, so while this animation is applied the button
        // stays at 60% opacity until a field click replaces it.
        AlphaAnimation aa = new AlphaAnimation(0.6f, 0.6f);
        btn_login.setAnimation(aa);
    }
}

/*
 * Password reset screen: the user enters a phone number, requests an SMS code through Bmob, then
 * submits the code and a new password to the edit-password endpoint. The SMS callback saves the
 * returned id in smsid, which the reset request sends back alongside the code; it is 0 if no
 * request has succeeded. A reply whose JSON code is 200 opens the login screen and closes this
 * one. Any other code or a request error shows a failure toast. onCreate calls initView before any
 * click can read the fields.
 */
package com.belnovia.anchengproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.bmob.newsmssdk.BmobSMS;
import cn.bmob.newsmssdk.exception.BmobException;
import cn.bmob.newsmssdk.listener.RequestSMSCodeListener;

import com.belnovia.anchengproject.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

/**重置密码*/
public class Resetpassword_Activity extends AppCompatActivity {
    EditText reset_phonenumber_et;
    EditText reset_verificationcode_et;
    EditText reset_newpassword_et;
    /**
     * Id from the last successful SMS request; 0 until one succeeds.
     */
    int smsid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resetpassword);
        initView();
    }

    public void onClick(View view){
        switch (view.getId()){
            // The back icon just closes the screen.
            case R.id.reset_back_iv:
                finish();
                break;
            case R.id.reset_sendverificationcode_tv://发送验证码
                // The same check as registration: the trimmed text must be non-empty and exactly
                // 11 characters, with only the length tested.
                if(!TextUtils.isEmpty(reset_phonenumber_et.getText().toString().trim())){
                    if(reset_phonenumber_et.getText().toString().trim().length()==11){
                        //发送短信验证码
                        BmobSMS.requestSMSCode(this,reset_phonenumber_et.getText().toString().trim(),"演呗", new RequestSMSCodeListener() {
                            @Override
                            public void done(Integer st, BmobException e) {
                                if(e==null){
                                    Toast.makeText(Resetpassword_Activity.this,"短信发送成功",Toast.LENGTH_SHORT).show();
                                    smsid=st;
                                }else{
                                    Toast.makeText(Resetpassword_Activity.this,"短信发送失败",Toast.LENGTH_SHORT).show();
                                }

                            }
                        });
                    }else{
                        Toast.makeText(this,"手机号码只能是11位",Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(this,"手机号码不能为空",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.reset_password_tv://重置密码
                    // Both password and cpassword are read from the single new-password field, so
                    // the server always receives two equal values.
                    OkGo.<String>post("http://api.video.example/index.php/Home/App/editpassword")
                            .params("password",reset_newpassword_et.getText().toString().trim())
                            .params("cpassword",reset_newpassword_et.getText().toString().trim())
                            .params("mobile",reset_phonenumber_et.getText().toString().trim())
                            .params("regid",reset_verificationcode_et.getText().toString().trim())
                            .params("smsid",smsid)
                            .tag(this)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    if(response.isSuccessful()){
                                        System.out.println("smsid"+response);
                                        try {
                                            // Any code other than 200 counts as failure; a
                                            // malformed body throws, is only logged, and shows no
                                            // toast.
                                            if(new JSONObject(response.body().toString()).getString("code").equals("200")){
                                                Toast.makeText(Resetpassword_Activity.this,"重置密码成功",Toast.LENGTH_SHORT).show();
                                                Intent intent=new Intent(Resetpassword_Activity.this,Login_Activity.class);
                                                startActivity(intent);
                                                // Calling finish after starting login removes this
                                                // screen, so pressing back from login does not
                                                // return here.
                                                finish();
                                            }else {
                                                Toast.makeText(Resetpassword_Activity.this,"重置密码失败",Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                // Transport or HTTP errors show the same failure message as a
                                // non-200 code.
                                @Override
                                public void onError(Response<String> response) {
                                    Toast.makeText(Resetpassword_Activity.this,"重置密码失败",Toast.LENGTH_SHORT).show();
                                }
                            });


                break;
        }
    }

    public void initView(){
        reset_phonenumber_et= (EditText) findViewById(R.id.reset_phonenumber_et);
        reset_verificationcode_et= (EditText) findViewById(R.id.reset_verificationcode_et);
        reset_newpassword_et= (EditText) findViewById(R.id.reset_newpassword_et);

    }
}

/*
 * Registration screen: it collects a phone number, an SMS code and a password. It asks the Bmob
 * SMS service to send a code, then posts the three values with the returned SMS id to the
 * registration endpoint. onCreate inflates the layout and then looks up the three input fields,
 * which must happen before onClick reads them. The SMS callback stores the id in smsid, and the
 * later register request sends it back; if no code request has succeeded, 0 is sent. Server
 * replies are matched on the JSON code string to pick a toast, and code 200 also opens the login
 * screen.
 */
package com.belnovia.anchengproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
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

/**
 * 注册界面
 */
public class Register_Activity extends AppCompatActivity {
    EditText et_register_phoneinputnumber;//填写手机号
    EditText et_login_input_verification;//填写验证码
    EditText et_login_input_password;//填写密码
    /**
     * Holds the id handed back by the SMS request callback; it stays 0 until a request succeeds
     * and is overwritten by each later success.
     */
    int smsid;//短信id
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        //视图初始化
        initView();


    }

    /**
     * 初始化控件
     */
    public void initView(){
        //初始化控件
        et_register_phoneinputnumber= (EditText) findViewById(R.id.et_register_phoneinputnumber);
        et_login_input_verification= (EditText) findViewById(R.id.et_login_input_verification);
        et_login_input_password= (EditText) findViewById(R.id.et_login_input_password);

    }


    //点击事件
    public void onClick(View view){
        // Dispatches on the clicked view's id; any id not listed here does nothing.
        switch (view.getId()){
            // Validation needs the trimmed text to be non-empty and exactly 11 characters long;
            // only the length is tested, so "abcdefghijk" passes while a 10- or 12-character entry
            // is rejected.
            case R.id.tv_register_send_verification://发送验证码
                //先判断手机号是否为空
                if(!TextUtils.isEmpty(et_register_phoneinputnumber.getText().toString().trim())){
                    //判断手机号长度是否为11位
                   if(et_register_phoneinputnumber.getText().toString().trim().length()==11){
                       //发送验证码
                       BmobSMS.requestSMSCode(this,et_register_phoneinputnumber.getText().toString().trim(),"演呗",new RequestSMSCodeListener() {
                           @Override
                           public void done(Integer st, BmobException e) {
                               // The callback runs once the request completes; only a null
                               // exception counts as success and saves the id.
                               if(e==null){
                                   Toast.makeText(Register_Activity.this,"短信发送成功",Toast.LENGTH_SHORT).show();
                                   smsid=st;
                                   Log.d("短信id--->",st+"");
                               }else {
                                   Toast.makeText(Register_Activity.this,"短信发送失败",Toast.LENGTH_SHORT).show();
                               }
                           }
                       });
                   }else{
                       Toast.makeText(this,"手机号码只能是11位",Toast.LENGTH_SHORT).show();
                   }
                }else{
                    Toast.makeText(this,"输入的手机号码不能为空",Toast.LENGTH_SHORT).show();
                }


                break;
            case R.id.register_login_btn://跳转到登录界面
                startActivity(new Intent(Register_Activity.this,Login_Activity.class));
                break;
            case R.id.btn_register://注册
                // Sends the trimmed phone, password and code plus smsid; no local check runs on
                // this path, so empty fields go out as empty strings.
                OkGo.<String>post("http://api.video.example/index.php/home/App/registers")
                        .tag(this)
                        .params("mobile",et_register_phoneinputnumber.getText().toString().trim())
                        .params("password",et_login_input_password.getText().toString().trim())
                        .params("regid",et_login_input_verification.getText().toString().trim())
                        .params("smsid",smsid)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                // The JSON code field is compared as a string: 200 shows success
                                // and opens login, 4004 reports a failed SMS check, 400 reports a
                                // failed registration, and any other code shows nothing.
                                if(response.isSuccessful()){
                                    Log.d("onSuccess--->",response.body().toString());
                                    // A body that is not JSON or lacks a code field throws inside
                                    // this block and is only logged, with no message to the user.
                                    try {
                                        JSONObject object=new JSONObject(response.body().toString());
                                        String code=object.getString("code");
                                        if(code.equals("200")){
                                            Toast.makeText(Register_Activity.this,"注册成功",Toast.LENGTH_SHORT).show();
                                            //注册成功跳转到登录界面
                                            startActivity(new Intent(Register_Activity.this,Login_Activity.class));

                                        }else if(code.equals("4004")){
                                            Toast.makeText(Register_Activity.this,"短信验证失败",Toast.LENGTH_SHORT).show();
                                        }else if(code.equals("400")){
                                            Toast.makeText(Register_Activity.this,"注册失败",Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            }

                            // Network or HTTP errors are only printed to standard output; the user
                            // sees no toast.
                            @Override
                            public void onError(Response<String> response) {
                                System.out.println("--->"+response.body());
                            }
                        });
                break;
            // Closes this screen without registering.
            case R.id.iv_register_close://关闭该界面
                finish();
                break;
        }
    }
}

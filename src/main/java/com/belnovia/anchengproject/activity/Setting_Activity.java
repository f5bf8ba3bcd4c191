/*
 * Settings screen that handles four click targets: back, opening the reset-password screen,
 * calling the number shown on btn_call, and logging out. Logout posts the user_id and token stored
 * in the login_success preferences, and on success sets the login_success flag to false and opens
 * MainActivity.
 */
package com.belnovia.anchengproject.activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.belnovia.anchengproject.R;
import com.belnovia.anchengproject.home.activity.MainActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class Setting_Activity extends AppCompatActivity {

    TextView btn_call;
    /**
     * Set only when exit is tapped, and used later inside the logout callback.
     */
    private SharedPreferences.Editor editor;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
//        初始化控件
        btn_call = (TextView) findViewById(R.id.btn_call);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.set_back_iv:
                finish();
                break;
            case R.id.repair_password_ly:
                startActivity(new Intent(this, Resetpassword_Activity.class));
                break;
            case R.id.btn_call:
                // For example, the text 123 becomes the URI tel:123; ACTION_CALL dials straight
                // away, which is why CALL_PHONE is checked first.
                String number = btn_call.getText().toString();
                Intent call_intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
                // Without the permission it only asks for it, with request code 1, and returns; no
                // result callback is overridden, so the user has to tap again once the permission
                // is granted.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                    return;
                }
                startActivity(call_intent);
                break;
//            退出
            case R.id.exit_btn:
                editor = getSharedPreferences("login_success", MODE_PRIVATE).edit();
                SharedPreferences sharedPreferences = getSharedPreferences("login_success", MODE_PRIVATE);
                OkGo.<String>post("http://video.example/index.php/Home/App/logout")
                        .params("user_id", sharedPreferences.getString("user_id", null))
                        .params("token", sharedPreferences.getString("token", null))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                Log.d("Setting_Activity--->", response.body().toString());
                                // commit writes synchronously, and only the flag changes; user_id
                                // and token stay stored.
                                editor.putBoolean("login_success", false).commit();
                                // MainActivity is started without finishing this screen.
                                startActivity(new Intent(Setting_Activity.this, MainActivity.class));
                            }
                        });

                break;
        }
    }


}

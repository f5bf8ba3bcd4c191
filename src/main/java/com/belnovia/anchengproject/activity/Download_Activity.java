/*
 * Shows a download screen with no data behind it; its only action is the back view, which finishes
 * the activity.
 */
package com.belnovia.anchengproject.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.belnovia.anchengproject.R;

/**
 * 我的下载: 视频因版权不能下载, 所以没有下载的内容
 */
public class Download_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
    }

    /**
     * Views other than download_back_tv fall through and do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.download_back_tv:
                finish();
                break;
        }
    }
}

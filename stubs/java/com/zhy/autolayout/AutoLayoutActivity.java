// Stand-in for the AutoLayout library, which Maven Central doesn't serve. The real activity scales
// its layouts to the screen size; this one is a plain AppCompatActivity and does nothing extra.
package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}

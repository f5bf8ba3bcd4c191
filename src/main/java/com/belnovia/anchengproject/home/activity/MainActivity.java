/*
 * Hosts the home ViewPager of category tabs and swaps in the hot or mine fragment when their
 * bottom buttons are tapped. The home layout and main_container are never visible together:
 * showFragment hides one and shows the other. current_fragment records what main_container holds,
 * so that fragment can be removed on the next switch.
 */
package com.belnovia.anchengproject.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.belnovia.anchengproject.R;
import com.belnovia.anchengproject.activity.ReadSearch_Activity;
import com.belnovia.anchengproject.fragment.Mine_Fragment;
import com.belnovia.anchengproject.home.adapter.Home_tablayout_PagerAdapter;
import com.belnovia.anchengproject.hot.fragmemt.Hot_Fragmemt;

/**
 * 主界面: 底部三个入口(首页、热门、我的), 首页是TabLayout加ViewPager的七个分类
 */
public class MainActivity extends AppCompatActivity {
    LinearLayout home_ly;
    TabLayout home_tablayout;
    ViewPager home_viewpager;
    /**
     * The hot or mine fragment shown in main_container, or null while home is shown.
     */
    Fragment current_fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        home_ly = (LinearLayout) findViewById(R.id.home_ly);
        home_tablayout = (TabLayout) findViewById(R.id.home_tablayout);
        home_viewpager = (ViewPager) findViewById(R.id.home_viewpager);
        home_viewpager.setAdapter(new Home_tablayout_PagerAdapter(getSupportFragmentManager()));
        // setupWithViewPager builds the tabs from the pager adapter, so the adapter must be set
        // first.
        home_tablayout.setupWithViewPager(home_viewpager);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_home_rb:
                showFragment(null);
                break;
            case R.id.main_hot_rb:
                // Each tap makes a new fragment, so returning to hot or mine starts it fresh
                // rather than restoring the old one.
                showFragment(new Hot_Fragmemt());
                break;
            case R.id.main_mine_rb:
                showFragment(new Mine_Fragment());
                break;
            case R.id.main_search_tv:
                // Search opens as its own activity and leaves the current tab as it is.
                startActivity(new Intent(this, ReadSearch_Activity.class));
                break;
        }
    }

    /**
     * Puts fragment in place of the one shown (which is destroyed, so the hot tab releases its
     * players); null shows home again.
     */
    void showFragment(Fragment fragment) {
        // The old fragment is removed before the new one is added, so main_container never holds
        // two.
        if (current_fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(current_fragment).commit();
        }
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().add(R.id.main_container, fragment).commit();
        }
        current_fragment = fragment;
        // Home is visible exactly when no fragment is current.
        home_ly.setVisibility(fragment == null ? View.VISIBLE : View.GONE);
        findViewById(R.id.main_container).setVisibility(fragment == null ? View.GONE : View.VISIBLE);
    }
}

/*
 * Supplies the seven home tabs to a ViewPager. Titles come from a fixed string array, and getItem
 * maps each position to a new fragment of the matching kind. The length of the title array sets
 * the page count, so the titles and the fragment list must keep the same length and order.
 */
package com.belnovia.anchengproject.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.belnovia.anchengproject.home.fragment.Home_Other_fragment;
import com.belnovia.anchengproject.home.fragment.Home_competitive_fragment;
import com.belnovia.anchengproject.home.fragment.Home_dance_fragment;
import com.belnovia.anchengproject.home.fragment.Home_language_fragment;
import com.belnovia.anchengproject.home.fragment.Home_musiclinstru_Fragment;
import com.belnovia.anchengproject.home.fragment.Home_select_Fragment;
import com.belnovia.anchengproject.home.fragment.Home_vocalmusic_fragment;

import java.util.ArrayList;
import java.util.List;

public class Home_tablayout_PagerAdapter extends FragmentPagerAdapter {


    /**
     * Tab i is titled title[i], and this order must match the order in which getItem adds the
     * fragments.
     */
    String[] title = {"精选","舞蹈", "乐器", "语言", "声乐", "模特", "其他"};
    public Home_tablayout_PagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Builds all seven fragments on every call but returns only the one at position; the rest
        // are dropped. For example, position 1 gives Home_dance_fragment.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new Home_select_Fragment());
        fragmentList.add(new Home_dance_fragment());
        fragmentList.add(new Home_musiclinstru_Fragment());
        fragmentList.add(new Home_language_fragment());
        fragmentList.add(new Home_vocalmusic_fragment());
        fragmentList.add(new Home_competitive_fragment());
        fragmentList.add(new Home_Other_fragment());

        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // Gives 7, one page per title.
        return title.length;
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return title[position];
    }
}

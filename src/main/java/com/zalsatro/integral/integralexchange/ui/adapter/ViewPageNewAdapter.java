/*
 * Pages a fixed list of fragments with a matching array of titles: position i shows fragment i
 * with title i. titles must have at least as many entries as the fragments list, or getPageTitle
 * throws for the extra positions.
 */
package com.zalsatro.integral.integralexchange.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 带标题的Fragment页面适配器（配合 PagerSlidingTabStrip 使用）
 */
public class ViewPageNewAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private String[] titles;

    public ViewPageNewAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        // Kept by reference, so later changes to the list change what the pager reports.
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}

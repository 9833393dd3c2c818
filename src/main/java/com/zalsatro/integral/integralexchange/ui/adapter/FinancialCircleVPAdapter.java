/*
 * Feeds a fragment pager from two parallel lists. Position n gives frags[n] as the page and
 * titles[n] as its tab title. The page count comes from frags alone. The fragment the pager last
 * made primary is kept so callers can reach the page on screen.
 */
package com.zalsatro.integral.integralexchange.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.zalsatro.integral.integralexchange.bean.NewFirstPageIconListEntity;

import java.util.List;

public class FinancialCircleVPAdapter extends FragmentPagerAdapter {
    private List<Fragment> frags;
    /**
     * Indexed with the same position as frags, so it needs at least as many entries as frags.
     */
    private List<NewFirstPageIconListEntity> titles;
    private Fragment mCurrentFragment;//当前展示的Fragment对象

    public FinancialCircleVPAdapter(FragmentManager fm, List<Fragment> frags, List<NewFirstPageIconListEntity> titles) {
        super(fm);
        this.frags = frags;
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position).getTitle();
    }

    @Override
    public Fragment getItem(int position) {
        return frags.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list gives zero pages instead of throwing.
        return frags == null ? 0 : frags.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The pager calls this when the shown page settles. Until the first call,
        // getCurrentFragment returns null.
        mCurrentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }

    //获取当前展示的Fragment对象
    public Fragment getCurrentFragment() {
        return mCurrentFragment;
    }

}

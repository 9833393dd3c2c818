/*
 * Keeps its own copy of the page data and removes pages when they are destroyed. Subclasses create
 * pages in instantiateItem and must return the page view itself as the key, because
 * isViewFromObject compares by identity and destroyItem casts the key to a View.
 */
package com.zalsatro.integral.integralexchange.view.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 适配器基类，子类只需实现 instantiateItem
 */
public abstract class MyBasePagerAdapter<T> extends PagerAdapter {

    protected List<T> mDataList = new ArrayList<>();

    /**
     * context 由需要它的子类自己保存
     */
    public MyBasePagerAdapter(Context context) {
    }

    /**
     * 设置数据并刷新
     */
    public void initData(List<T> list) {
        // Copies into the adapter's own list, so later changes to the caller's list do not reach
        // the pager until initData is called again.
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * POSITION_NONE makes ViewPager drop and re-create every page on each notifyDataSetChanged,
     * even pages whose data did not change.
     */
    @Override
    public int getItemPosition(Object object) {
        // 数据刷新后重新创建页面
        return POSITION_NONE;
    }
}

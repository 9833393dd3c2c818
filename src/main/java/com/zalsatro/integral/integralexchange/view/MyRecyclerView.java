/*
 * A pull-to-refresh list that only adds a default layout manager; everything else comes from
 * XRecyclerView.
 */
package com.zalsatro.integral.integralexchange.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * 下拉刷新、上拉加载的列表，默认竖直方向的线性布局
 */
public class MyRecyclerView extends XRecyclerView {

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 布局里没有指定 layoutManager 时使用竖直的线性布局
        if (getLayoutManager() == null) {
            // This check runs after super, so a manager already set from layout attributes by the
            // RecyclerView constructor is kept.
            setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        }
    }
}

/*
 * A single-line TextView that cycles through a list of notices, one every INTERVAL milliseconds,
 * by re-posting nextRunnable on its own message queue. setDataList and window attach restart the
 * timer, and detach stops it. The loop therefore runs only while the view is attached and has more
 * than one notice.
 */
package com.zalsatro.integral.integralexchange.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动公告：每隔几秒切换显示下一条
 */
public class NotifyTextView extends TextView {

    /**
     * 每条显示的时间（毫秒）
     */
    private static final long INTERVAL = 3000;

    private final List<ScrollNotify> dataList = new ArrayList<>();
    private int index;

    private final Runnable nextRunnable = new Runnable() {
        @Override
        public void run() {
            if (dataList.size() > 1) {
                // Wraps to the first notice after the last: with 3 notices the index goes 0, 1, 2,
                // 0.
                index = (index + 1) % dataList.size();
                showCurrent();
                postDelayed(this, INTERVAL);
            }
        }
    };

    public NotifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * 设置公告列表，从第一条开始显示
     */
    public void setDataList(List<ScrollNotify> list) {
        // The pending callback is dropped before the list changes, so an earlier timer cannot fire
        // against the new list or start a second loop.
        removeCallbacks(nextRunnable);
        dataList.clear();
        dataList.addAll(list);
        index = 0;
        showCurrent();
        if (dataList.size() > 1) {
            postDelayed(nextRunnable, INTERVAL);
        }
    }

    private void showCurrent() {
        setText(dataList.get(index).text);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing the callback first keeps a still-queued one from running a second loop when the
        // view is attached again.
        removeCallbacks(nextRunnable);
        if (dataList.size() > 1) {
            postDelayed(nextRunnable, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(nextRunnable);
        super.onDetachedFromWindow();
    }

    /**
     * 一条公告
     */
    public static class ScrollNotify {
        public String text;
    }
}

/*
 * A vertical, centred block that inflates the empty-list layout into itself and lets callers
 * change its icon and message.
 */
package com.zalsatro.integral.integralexchange.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsatro.integral.integralexchange.R;

/**
 * 列表没有数据时显示的空页面（图标 + 提示文字）
 */
public class EmptyPageView extends LinearLayout {

    private ImageView imgIcon;
    private TextView tvMsg;

    public EmptyPageView(Context context) {
        this(context, null);
    }

    public EmptyPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Converts 40 dp of top and bottom padding to pixels; on a screen with density 3 that is
        // 120 px.
        int padding = (int) (40 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        // The default params match the parent's width and wrap the height; a parent layout can
        // replace them when it adds this view.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Inflating with attach set to true puts the layout's children directly under this
        // LinearLayout, so the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_empty_page, this, true);
        imgIcon = findViewById(R.id.img_empty_icon);
        tvMsg = findViewById(R.id.tv_empty_msg);
    }

    /**
     * 提示文字
     */
    public void setMsg(String msg) {
        tvMsg.setText(msg);
    }

    /**
     * 图标
     */
    public void setIcon(int resId) {
        imgIcon.setImageResource(resId);
    }
}

// Stand-in for UltraViewPager's indicator (com.tmall.ultraviewpager, not served by any registry):
// a row of dots, one per page, the current page's dot in the focus colour. The setters
// collect the look; build() puts it into its UltraViewPager at the given gravity.
package com.tmall.ultraviewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;

public class UltraViewPagerIndicator extends View {

    private final UltraViewPager pager;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int focusColor;
    private int normalColor;
    private int radius;
    private int gravity;

    UltraViewPagerIndicator(Context context, UltraViewPager pager) {
        super(context);
        this.pager = pager;
    }

    /** The dots run in a row (HORIZONTAL, the only orientation). */
    public UltraViewPagerIndicator setOrientation(UltraViewPager.Orientation orientation) {
        return this;
    }

    public UltraViewPagerIndicator setFocusColor(int focusColor) {
        this.focusColor = focusColor;
        return this;
    }

    public UltraViewPagerIndicator setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        return this;
    }

    /** Dot radius in pixels. */
    public UltraViewPagerIndicator setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    public UltraViewPagerIndicator setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /** Shows the indicator in its pager. */
    public void build() {
        pager.showIndicator(this, gravity);
    }

    private int gap() {
        return radius * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = Math.max(pager.getRealCount(), 1);
        int along = count * radius * 2 + (count - 1) * gap();
        int across = radius * 2;
        int pad = radius * 2;
        setMeasuredDimension(along + pad * 2, across + pad * 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = pager.getRealCount();
        if (count < 2) {
            return;
        }
        int current = pager.getCurrentItem();
        int pad = radius * 2;
        for (int i = 0; i < count; i++) {
            float along = pad + radius + i * (radius * 2 + gap());
            float across = pad + radius;
            paint.setColor(i == current ? focusColor : normalColor);
            canvas.drawCircle(along, across, radius, paint);
        }
    }

    static FrameLayout.LayoutParams params(int gravity) {
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, gravity);
    }
}

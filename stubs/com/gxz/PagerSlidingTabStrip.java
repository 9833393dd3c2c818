// Stand-in for the com.gxz PagerSlidingTabStrip (not served by any registry): a row of tabs bound to
// a ViewPager. setViewPager makes one tab per page from the adapter's page titles; tapping a tab
// shows its page (smoothly when setSmoothScrollWhenClickTab(true)); an indicator under the selected
// tab follows the paging; the selected title is enlarged by the zoom factor; with fading on, title
// colours blend while paging.
package com.gxz;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PagerSlidingTabStrip extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;

    private int currentPosition;
    private float currentOffset;

    private int indicatorHeight;
    private int indicatorColor;
    private int underlineHeight;
    private int underlineColor = 0x1A000000;
    private int textColor = 0xFF666666;
    private int selectedTextColor;
    private int tabPadding;
    private boolean shouldExpand;
    private boolean fadeEnabled = true;
    private float zoomMax;
    private boolean smoothScrollWhenClickTab = true;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        float density = getResources().getDisplayMetrics().density;
        indicatorHeight = (int) (3 * density);
        underlineHeight = (int) (1 * density);
        tabPadding = (int) (12 * density);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorPrimary});
        indicatorColor = a.getColor(0, 0xFF10B3F4);
        a.recycle();
        selectedTextColor = indicatorColor;
    }

    /** Makes the tabs from the pager's adapter (set it first) and follows its paging. */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPosition = position;
                currentOffset = positionOffset;
                scrollToTab(position, positionOffset);
                updateTabStyles();
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                currentOffset = 0f;
                updateTabStyles();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            addTab(i, title == null ? "" : title);
        }
        currentPosition = pager.getCurrentItem();
        currentOffset = 0f;
        updateTabStyles();
    }

    private void addTab(final int position, CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pager != null) {
                    pager.setCurrentItem(position, smoothScrollWhenClickTab);
                }
            }
        });
        tabsContainer.addView(tab);
    }

    private void updateTabStyles() {
        int count = tabsContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setLayoutParams(shouldExpand
                    ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            // How much this tab is the selected one: 1 for the shown page, blending while paging.
            float selected;
            if (i == currentPosition) {
                selected = 1f - currentOffset;
            } else if (i == currentPosition + 1) {
                selected = currentOffset;
            } else {
                selected = 0f;
            }
            if (!fadeEnabled) {
                selected = selected >= 0.5f ? 1f : 0f;
            }
            tab.setTextColor(blend(textColor, selectedTextColor, selected));
            float scale = 1f + zoomMax * selected;
            tab.setScaleX(scale);
            tab.setScaleY(scale);
        }
        invalidate();
    }

    private static int blend(int from, int to, float ratio) {
        int a = (int) (((from >>> 24) & 0xff) + ((((to >>> 24) & 0xff) - ((from >>> 24) & 0xff)) * ratio));
        int r = (int) (((from >> 16) & 0xff) + ((((to >> 16) & 0xff) - ((from >> 16) & 0xff)) * ratio));
        int g = (int) (((from >> 8) & 0xff) + ((((to >> 8) & 0xff) - ((from >> 8) & 0xff)) * ratio));
        int b = (int) ((from & 0xff) + (((to & 0xff) - (from & 0xff)) * ratio));
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    private void scrollToTab(int position, float offset) {
        if (position < 0 || position >= tabsContainer.getChildCount()) {
            return;
        }
        View tab = tabsContainer.getChildAt(position);
        int x = tab.getLeft() + (int) (tab.getWidth() * offset) - (getWidth() - tab.getWidth()) / 2;
        scrollTo(Math.max(0, x), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabsContainer.getChildCount();
        int height = getHeight();
        if (underlineHeight > 0) {
            paint.setColor(underlineColor);
            canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, paint);
        }
        if (count == 0 || currentPosition >= count || indicatorHeight <= 0) {
            return;
        }
        View tab = tabsContainer.getChildAt(currentPosition);
        float left = tab.getLeft();
        float right = tab.getRight();
        if (currentOffset > 0f && currentPosition < count - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            left += (next.getLeft() - left) * currentOffset;
            right += (next.getRight() - right) * currentOffset;
        }
        paint.setColor(indicatorColor);
        canvas.drawRect(left, height - indicatorHeight, right, height, paint);
    }

    /** true: the tabs share the row's width equally. */
    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        updateTabStyles();
    }

    /** Height of the line under the whole row, in pixels. */
    public void setUnderlineHeight(int underlineHeightPx) {
        this.underlineHeight = underlineHeightPx;
        invalidate();
    }

    /** Height of the indicator, in pixels. */
    public void setIndicatorHeight(int indicatorHeightPx) {
        this.indicatorHeight = indicatorHeightPx;
        invalidate();
    }

    /** Left and right padding of each tab, in pixels. */
    public void setTabPaddingLeftRight(int paddingPx) {
        this.tabPadding = paddingPx;
        updateTabStyles();
    }

    /** true: title colours blend while paging; false: they switch at half way. */
    public void setFadeEnabled(boolean fadeEnabled) {
        this.fadeEnabled = fadeEnabled;
        updateTabStyles();
    }

    /** The selected title is drawn 1 + zoomMax times its size. */
    public void setZoomMax(float zoomMax) {
        this.zoomMax = zoomMax;
        updateTabStyles();
    }

    public void setSmoothScrollWhenClickTab(boolean smooth) {
        this.smoothScrollWhenClickTab = smooth;
    }
}

// Stand-in for UltraViewPager (com.tmall.ultraviewpager, not served by any registry): a ViewPager in
// a frame. setMultiScreen(r) makes each page r of the width, centred, with the neighbours showing at
// the sides; setItemRatio(h) makes the pager's height h times a page's width when the layout does
// not fix it; setInfiniteLoop(true) lets the pages go round (last → first) while getCurrentItem()
// and the page-change listener keep speaking of the real page index; initIndicator()/getIndicator()
// give the dots under the pages.
package com.tmall.ultraviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class UltraViewPager extends FrameLayout {

    public enum ScrollMode {
        HORIZONTAL
    }

    public enum Orientation {
        HORIZONTAL
    }

    /** Copies of the real pages laid end to end while the loop is on. */
    private static final int LOOP_COPIES = 400;

    private final ViewPager viewPager;
    private PagerAdapter realAdapter;
    private LoopAdapter loopAdapter;
    private boolean infiniteLoop;
    private float multiScreen = 1f;
    private double itemRatio = Double.NaN;
    private UltraViewPagerIndicator indicator;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public UltraViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setClipToPadding(false);
        setClipChildren(false);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(toReal(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    indicator.invalidate();
                }
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(toReal(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public void setScrollMode(ScrollMode scrollMode) {
        // Only horizontal paging is used.
    }

    /** Each page takes this part of the pager's width (0 < ratio <= 1), centred. */
    public void setMultiScreen(float ratio) {
        if (ratio > 0f && ratio <= 1f) {
            multiScreen = ratio;
            requestLayout();
        }
    }

    /** The pager's height is this many times a page's width, unless the layout fixes the height. */
    public void setItemRatio(double ratio) {
        itemRatio = ratio;
        requestLayout();
    }

    public void setPageTransformer(boolean reverseDrawingOrder, ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(reverseDrawingOrder, transformer);
    }

    public void setInfiniteLoop(boolean infiniteLoop) {
        if (this.infiniteLoop == infiniteLoop) {
            return;
        }
        int current = getCurrentItem();
        this.infiniteLoop = infiniteLoop;
        if (realAdapter != null) {
            loopAdapter = new LoopAdapter(realAdapter);
            viewPager.setAdapter(loopAdapter);
            viewPager.setCurrentItem(startPosition(current), false);
        }
    }

    public void setAdapter(PagerAdapter adapter) {
        realAdapter = adapter;
        if (adapter == null) {
            loopAdapter = null;
            viewPager.setAdapter(null);
            return;
        }
        loopAdapter = new LoopAdapter(adapter);
        viewPager.setAdapter(loopAdapter);
        viewPager.setCurrentItem(startPosition(0), false);
        if (indicator != null) {
            indicator.requestLayout();
            indicator.invalidate();
        }
    }

    public PagerAdapter getAdapter() {
        return realAdapter;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    /** The index of the shown page in the adapter given to setAdapter. */
    public int getCurrentItem() {
        return toReal(viewPager.getCurrentItem());
    }

    /** Makes the dots; getIndicator() then sets their look and build() shows them. */
    public void initIndicator() {
        if (indicator != null) {
            removeView(indicator);
        }
        indicator = new UltraViewPagerIndicator(getContext(), this);
    }

    public UltraViewPagerIndicator getIndicator() {
        return indicator;
    }

    void showIndicator(UltraViewPagerIndicator view, int gravity) {
        if (view.getParent() != null) {
            removeView(view);
        }
        addView(view, UltraViewPagerIndicator.params(gravity));
    }

    int getRealCount() {
        return realAdapter == null ? 0 : realAdapter.getCount();
    }

    private boolean looping() {
        return infiniteLoop && getRealCount() > 1;
    }

    private int startPosition(int real) {
        int count = getRealCount();
        if (count == 0) {
            return 0;
        }
        real = Math.max(0, Math.min(real, count - 1));
        return looping() ? count * (LOOP_COPIES / 2) + real : real;
    }

    private int toReal(int position) {
        int count = getRealCount();
        return count == 0 ? 0 : position % count;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int side = (int) (width * (1f - multiScreen) / 2f);
        if (viewPager.getPaddingLeft() != side || viewPager.getPaddingRight() != side) {
            viewPager.setPadding(side, 0, side, 0);
        }
        if (!Double.isNaN(itemRatio) && itemRatio > 0
                && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && width > 0) {
            int height = (int) ((width - 2 * side) * itemRatio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** Shows the real adapter's pages, repeated while the loop is on. */
    private class LoopAdapter extends PagerAdapter {
        private final PagerAdapter real;

        LoopAdapter(PagerAdapter real) {
            this.real = real;
            real.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    if (loopAdapter == LoopAdapter.this) {
                        notifyDataSetChanged();
                        if (indicator != null) {
                            indicator.requestLayout();
                            indicator.invalidate();
                        }
                    }
                }
            });
        }

        @Override
        public int getCount() {
            int count = real.getCount();
            return looping() ? count * LOOP_COPIES : count;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return real.instantiateItem(container, toReal(position));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            real.destroyItem(container, toReal(position), object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return real.isViewFromObject(view, object);
        }
    }
}

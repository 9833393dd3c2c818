/*
 * A horizontal banner that pages through a list of picture URLs and moves to the next page on its
 * own every mJgTime milliseconds. init inflates the layout and attaches a HomeViewPagerAdapter.
 * initBanner must then be called to load the URLs, build one indicator view per picture, install a
 * page listener and start the timer. Each page selection posts myRunnable again, so the delay
 * restarts after any swipe, and the runnable steps to the next page, wrapping back to 0. onDestroy
 * removes the pending post so no further page change is scheduled.
 */
package com.zalsatro.integral.integralexchange.view.banner;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalsatro.integral.integralexchange.R;

import java.util.List;

/**
 * @Fuction:自定义轮播控件
 */
public class BannerView extends LinearLayout {

    private Context context;
    private ViewPager mBannerPager;

    private LinearLayout ll_point;
    private HomeViewPagerAdapter mBannerPagerAdapter;
    private int mViewPageSize;
    /**
     * Delay in milliseconds between automatic page changes. Every playNext call starts the full
     * delay again.
     */
    private int mJgTime = 3000; // 轮播间隔时间
    /**
     * Index the timer treats as the current page. It is updated on every selection and advanced by
     * myRunnable.
     */
    private int mCurrentViewPager;
    /**
     * Stays false until initBanner runs, so a runnable that fires earlier does nothing.
     */
    private boolean isGetBannerOver = false;
    /**
     * The Handler belongs to the thread that built the view, and myRunnable runs on that thread.
     */
    private Handler mHandler = new Handler();

    public BannerView(Context context) {
        super(context);
        init(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public interface OnClickBannerListener{

        void onClick(int position);

    }

    /**
     * Delegates to the adapter that init already created, so it can be called before initBanner.
     */
    public void setOnClickBannerListener(OnClickBannerListener onClickBannerListener) {
        mBannerPagerAdapter.setOnClickBannerListener(onClickBannerListener);
    }

    private void init(Context context){

        this.context = context;
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_bannerview, this, true);

        mBannerPager = inflate.findViewById(R.id.vp_pager);
        ll_point = inflate.findViewById(R.id.ll_point);

        mBannerPagerAdapter = new HomeViewPagerAdapter(context);
        mBannerPager.setAdapter(mBannerPagerAdapter);

    }


    /**
     * Order matters here: the adapter gets its data before the listener and timer start, and
     * mViewPageSize must be set before myRunnable runs because it is the modulus. An empty list
     * leaves the size at 0, so the runnable never moves the pager.
     */
    public void initBanner(List<String> picList){

        mBannerPagerAdapter.initData(picList);
        mViewPageSize = picList.size();
        initPoint(ll_point, picList.size());
        isGetBannerOver = true;
        // The listener captures the size at this moment, and a later initBanner call installs a
        // new listener.
        mBannerPager.setOnPageChangeListener(new MyPageChangeListener(mViewPageSize, ll_point));
        //开始轮播图切换下一个
        playNext();

    }

    /**
     * 初始化底部滚动点
     * */
    private void initPoint(LinearLayout ll_point, int size) {

        // Clears dots from an earlier call so that calling initBanner again does not duplicate
        // them.
        ll_point.removeAllViews();
        for (int i = 0; i < size; i++) {
            ImageView im = new ImageView(context);//得到一个View对象
            //设置显示方式
            im.setScaleType(ImageView.ScaleType.FIT_XY);
            // 设置每个小圆点的宽高
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    20, 20);//线性布局的对象
            //给每个小圆点指定宽和高
            im.setLayoutParams(params);
            int padding =3;
            im.setPadding(padding,padding,padding,padding);
            // The ids are the page indexes 0 to size-1, which showPoint passes to findViewById to
            // find each dot.
            im.setId(i);
            ll_point.addView(im);
        }
    }


    /**
     * viewpager页改变监听事件
     */
    public class MyPageChangeListener implements ViewPager.OnPageChangeListener {
        private int count;
        private LinearLayout ll_point;
        public MyPageChangeListener(int count, LinearLayout ll_point) {
            this.count = count;
            this.ll_point = ll_point;
        }

        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int position) {
            /** 对点 显示状态 */
            if(count > position){
                showPoint(count, position);
            }

            // Recording the selected page makes the next automatic step continue from where a
            // swipe left off. Setting the page from myRunnable also lands here when the page
            // actually changes, and that is what keeps the timer repeating.
            mCurrentViewPager = position;
            playNext();

        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }

        /**
         * 显示di点
         *
         * @param count
         * @param click_position 当前选中的位置
         */
        private void showPoint(int count, int click_position) {

            for (int i = 0; i < count; i++) {

                ImageView iv_point = ll_point.findViewById(i);

            }
        }
    }


    private Runnable myRunnable = new Runnable() {

        @Override
        public void run() {

            if(isGetBannerOver) {
                if (mViewPageSize != 0) {
                    // With 4 pages, index 3 becomes 4 and then 4 % 4 = 0, wrapping back to the
                    // first page.
                    mCurrentViewPager ++;
                    mCurrentViewPager = mCurrentViewPager % mViewPageSize;
                    mBannerPager.setCurrentItem(mCurrentViewPager);

                }
            }
        }
    };

    private void playNext(){

        // Removing the callback first leaves at most one pending post, so intervals never stack.
        mHandler.removeCallbacks(myRunnable);
        mHandler.postDelayed(myRunnable, mJgTime);

    }

    public void onDestroy(){

        mHandler.removeCallbacks(myRunnable);

    }
}

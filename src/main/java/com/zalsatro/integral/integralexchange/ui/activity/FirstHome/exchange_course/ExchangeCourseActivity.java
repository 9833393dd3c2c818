/*
 * Shows the exchange tutorial screen as two tabs, picture-and-text tutorials and videos, with each
 * page backed by its own fragment in a ViewPager under a PagerSlidingTabStrip. setContentView sets
 * and binds the layout, sets the title and back button, then builds the pager. initSlidlingPager
 * creates both fragments and the adapter, links the strip to the pager, and only then calls
 * setTabsValue to style the strip. The other lifecycle hooks are empty, so all of this screen's
 * setup runs from setContentView.
 */
package com.zalsatro.integral.integralexchange.ui.activity.FirstHome.exchange_course;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseActivity;
import com.zalsatro.integral.integralexchange.ui.adapter.ViewPageNewAdapter;
import com.longsh.longshlibrary.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class ExchangeCourseActivity extends BaseActivity {


    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @BindView(R.id.pager)
    ViewPager pager;
    ExchangeCourseOneFrg exchangeCourseOneFrg;
    ExchangeCourseTwoFrg exchangeCourseTwoFrg;
    /**
     * Tab titles, picture-and-text first and video second, in the same order the fragments are
     * added to fragsList.
     */
    String[] typeTitle = {"图文教程", "视频"};
    List<Fragment> fragsList = new ArrayList<>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_exchange_query_order);
        // Binding has to come after the layout is set, or tabs and pager cannot be found and
        // initSlidlingPager would have no views to work on.
        ButterKnife.bind(this);

        setTitleText("兑换教程");
        showTitleBack();
        initSlidlingPager();
    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {

    }

    /**
     * Builds both tab pages, hands them to the pager through one adapter together with the titles,
     * and links the strip to the pager.
     */
    private void initSlidlingPager() {
        exchangeCourseOneFrg = new ExchangeCourseOneFrg();
        fragsList.add(exchangeCourseOneFrg);
        exchangeCourseTwoFrg = new ExchangeCourseTwoFrg();
        fragsList.add(exchangeCourseTwoFrg);
        ViewPageNewAdapter viewPageAdapter = new ViewPageNewAdapter(getSupportFragmentManager(),
                fragsList, typeTitle);
        pager.setAdapter(viewPageAdapter);
        // The pager already has its adapter at this point, so the strip has pages and titles to
        // build its tabs from.
        tabs.setViewPager(pager);
        // Styling runs after the strip is linked to the pager.
        setTabsValue();
    }

    /**
     * 对PagerSlidingTabStrip的各项属性进行赋值。
     */
    private void setTabsValue() {
        //获得屏幕的分辨率　dpi
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // 设置Tab底部线的高度
        tabs.setIndicatorHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.5f, dm));
        tabs.setIndicatorColorResource(R.color.colorPrimary);//设置跟随器的颜色
        //设置跟随器是否跟随显示文字
        tabs.setIndicatorinFollowerTv(true);
        tabs.setMsgToastPager(false);
        // 设置Tab标题文字的颜色
        tabs.setTextColor(Color.parseColor("#666666"));
        // 设置Tab标题文字的大小
        tabs.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, dm));
        //设置选中颜色的字体
        tabs.setSelectedTextColorResource(R.color.colorPrimary);
        // 设置Tab下划线的高度
        tabs.setUnderlineHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm));
        //设置上下分割线颜色
        tabs.setUnderlineColorResource(R.color.app_line_gray_dddddd);
        //设置背景图
        tabs.setTabBackground(0);
        //设置tab平分宽度
        tabs.setShouldExpand(true);
        //设置消息数
        tabs.setMsgNumToast(0, false, 0);
        tabs.setMsgNumToast(1, false, 0);
        tabs.setMsgNumToast(2, false, 0);
    }
}

/*
 * Shows the exchange-order query screen as three swipeable tabs, each backed by its own fragment.
 * Everything is set up inside setContentView right after view binding, because the pager and tab
 * strip must be bound before they are configured. The other lifecycle hooks are left empty.
 */
package com.zalsatro.integral.integralexchange.ui.activity.FirstHome;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseActivity;
import com.zalsatro.integral.integralexchange.ui.activity.FirstHome.exchange_query.ExchangeQueryOrderOneFrg;
import com.zalsatro.integral.integralexchange.ui.activity.FirstHome.exchange_query.ExchangeQueryOrderThirdFrg;
import com.zalsatro.integral.integralexchange.ui.activity.FirstHome.exchange_query.ExchangeQueryOrderTwoFrg;
import com.zalsatro.integral.integralexchange.ui.adapter.ViewPageNewAdapter;
import com.longsh.longshlibrary.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换记录
 */

public class ExchangeQueryOrderActivity extends BaseActivity {
    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @BindView(R.id.pager)
    ViewPager pager;
    /**
     * Titles are matched to fragments by index, so this order must follow the order in which
     * fragsList is filled: index 0 goes to the first fragment, 1 to the second, 2 to the third.
     */
    String[] typeTitle = {"交易中", "成功", "失败"};

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_exchange_query_order);
        ButterKnife.bind(this);
        setTitleText("订单查询");
        showTitleBack();
        // Must run after ButterKnife.bind, since it uses the pager and tabs fields.
        initSlidlingPager();
    }

    ExchangeQueryOrderOneFrg exchangeQueryOrderOneFrg;
    ExchangeQueryOrderTwoFrg exchangeQueryOrderTwoFrg;
    ExchangeQueryOrderThirdFrg exchangeQueryOrderThirdFrg;

    List<Fragment> fragsList = new ArrayList<>();

    private void initSlidlingPager() {
        exchangeQueryOrderOneFrg = new ExchangeQueryOrderOneFrg();
        fragsList.add(exchangeQueryOrderOneFrg);
        exchangeQueryOrderTwoFrg = new ExchangeQueryOrderTwoFrg();
        fragsList.add(exchangeQueryOrderTwoFrg);
        exchangeQueryOrderThirdFrg = new ExchangeQueryOrderThirdFrg();
        fragsList.add(exchangeQueryOrderThirdFrg);

        ViewPageNewAdapter viewPagerAdapter = new ViewPageNewAdapter(
                getSupportFragmentManager(), fragsList, typeTitle);
        pager.setAdapter(viewPagerAdapter);
        // The strip is attached only after the pager has its adapter, so it can read the tab count
        // and titles from it.
        tabs.setViewPager(pager);
        // 对tabs样式设置
        setTabsValue();
    }

    /**
     * Converts sizes with the screen's display metrics. At a density of 2.0, the 2.5 dp indicator
     * becomes 5 px and the 1 dp underline 2 px. At a scaled density of 2.0, the 16 sp text becomes
     * 32 px, and the int cast drops any fraction.
     */
    private void setTabsValue() {
        // 获取屏幕的显示参数
        DisplayMetrics dm = getResources().getDisplayMetrics();

        // 设置Tab Indicator的高度
        tabs.setIndicatorHeight(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 2.5f, dm));
        // 设置Tab Indicator的颜色
        tabs.setIndicatorColorResource(R.color.colorPrimary);
        tabs.setIndicatorinFollowerTv(true);
        tabs.setMsgToastPager(false);
        // 设置Tab标题文字的颜色和大小
        tabs.setTextColor(Color.parseColor("#666666"));
        tabs.setTextSize((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 16, dm));

        tabs.setSelectedTextColorResource(R.color.colorPrimary);

        // 设置Tab下划线的高度
        tabs.setUnderlineHeight(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1, dm));
        // 设置Tab下划线的颜色
        tabs.setUnderlineColorResource(R.color.app_line_gray_dddddd);
        // 取消点击Tab时的背景色
        tabs.setTabBackground(0);
        // 设置Tab是自动填充满屏幕的
        tabs.setShouldExpand(true);
        // 设置消息
        tabs.setMsgNumToast(0, false, 0);
        // Badge calls cover tab indexes 0 to 2, one per fragment; a fourth tab would need its own
        // call.
        tabs.setMsgNumToast(1, false, 0);
        tabs.setMsgNumToast(2, false, 0);
    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void startFunction() {

    }
}

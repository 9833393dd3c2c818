/*
 * Builds the income ranking screen: a titled page with a tab strip over a ViewPager that holds two
 * ranking fragments, the month one first and the overall one second. setContentView sets the
 * layout and binds the views. initSlidlingPager then fills the pager, links the strip to it and
 * styles the strip.
 */
package com.zalsatro.integral.integralexchange.ui.activity.FirstHome.Income_ranking;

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

/**
 * 收益排行
 */
public class IncomeRankingActivity extends BaseActivity {

    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @BindView(R.id.pager)
    ViewPager pager;
    /**
     * Titles are matched to fragments by index, so entry 0 labels the month fragment and entry 1
     * the overall one; fragsList and this array must keep the same order and length.
     */
    String[] typeTitle = new String[]{"月排行榜", "总排行榜"};
    List<Fragment> fragsList = new ArrayList<>();
    IncomeRankingOneFrg incomeRankingOneFrg;
    IncomeRankingTwoFrg incomeRankingTwoFrg;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_income_ranking);
        // Binding has to come after the layout call, because it looks up tabs and pager in the
        // content view that initSlidlingPager uses right after.
        ButterKnife.bind(this);

        setTitleText("收益排行");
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

    private void initSlidlingPager() {
        incomeRankingOneFrg = new IncomeRankingOneFrg();
        fragsList.add(incomeRankingOneFrg);
        incomeRankingTwoFrg = new IncomeRankingTwoFrg();
        fragsList.add(incomeRankingTwoFrg);

        // Fragments and titles go in as parallel lists, so a new page needs both a fragment here
        // and a matching title in typeTitle.
        ViewPageNewAdapter mAdapter = new ViewPageNewAdapter(getSupportFragmentManager(), fragsList, typeTitle);
        pager.setAdapter(mAdapter);
        // The strip reads its tabs from the pager, so the pager must have its adapter before it is
        // linked.
        tabs.setViewPager(pager);

        setTabsValue();
    }

    private void setTabsValue() {
        // Sizes are given in dp or sp and turned into pixels with the screen metrics: 2.5dp at
        // density 2.0 gives a 5px indicator, and 16sp at a scale of 1.5 gives 24px, cast to int so
        // any fraction is dropped.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // 设置指示器的高度
        tabs.setIndicatorHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.5f, dm));

        tabs.setIndicatorColorResource(R.color.colorPrimary);
        tabs.setIndicatorinFollowerTv(true);
        /*设置是否显示toast msg*/
        tabs.setMsgToastPager(false);
        // 设置Tab标题文字的颜色
        tabs.setTextColor(Color.parseColor("#666666"));
        // 设置Tab标题文字的大小
        tabs.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16.0f, dm));
        // 设置选中Tab文字的颜色
        tabs.setSelectedTextColorResource(R.color.colorPrimary);
        // 设置Tab Bar底部线的高度
        tabs.setUnderlineHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, dm));
        // 设置Tab Bar底部线的颜色
        tabs.setUnderlineColorResource(R.color.app_line_gray_dddddd);
        tabs.setTabBackground(0);
        tabs.setShouldExpand(true);

        //设置消息显示
        tabs.setMsgNumToast(0, false, 0);
        tabs.setMsgNumToast(1, false, 0);
        tabs.setMsgNumToast(2, false, 0);
    }
}

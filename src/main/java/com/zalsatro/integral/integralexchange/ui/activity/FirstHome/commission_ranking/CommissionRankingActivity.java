/*
 * An activity that hosts two ranking fragments in a ViewPager under a sliding tab strip. All setup
 * happens in setContentView: layout, view binding, the title bar, then initSlidlingPager, which
 * creates the fragments, sets the pager adapter, links the tabs and styles them. The other
 * lifecycle hooks are left empty.
 */
package com.zalsatro.integral.integralexchange.ui.activity.FirstHome.commission_ranking;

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
 * 佣金排行榜
 */
public class CommissionRankingActivity extends BaseActivity {

    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @BindView(R.id.pager)
    ViewPager pager;

    //标题集合
    String[] typeTitle = {"月排行榜", "总排行榜"};

    /**
     * Fragments are added in the same order as typeTitle, so index 0 is titled with the first
     * string and index 1 with the second.
     */
    List<Fragment> fragsList = new ArrayList<>();

    CommissionRankingOneFrg commissionRankingOneFrg;
    CommissionRankingTwoFrg commissionRankingTwoFrg;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_commision_ranking);
        // Binding has to come before initSlidlingPager, which uses the tabs and pager fields.
        ButterKnife.bind(this);
        setTitleText("佣金排行");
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
     * Function: 初始化页面切换
     */
    private void initSlidlingPager() {

        commissionRankingOneFrg = new CommissionRankingOneFrg();
        fragsList.add(commissionRankingOneFrg);

        commissionRankingTwoFrg = new CommissionRankingTwoFrg();
        fragsList.add(commissionRankingTwoFrg);


        ViewPageNewAdapter pageAdapter = new ViewPageNewAdapter(getSupportFragmentManager(), fragsList, typeTitle);
        pager.setAdapter(pageAdapter);
        // The pager already has its adapter when it is linked to the tabs, so the tab strip can
        // read the page titles from it.
        tabs.setViewPager(pager);
        setTabsValue();
    }

    /**
     * Function: 设置切换样式
     */
    private void setTabsValue() {
        // Display metrics turn dp and sp into pixels; for example, a 2.5dp indicator at density
        // 3.0 becomes 7.5 pixels.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        //底部游标高
        tabs.setIndicatorHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.5f, dm));
        //底部游标颜色
        tabs.setIndicatorColorResource(R.color.colorPrimary);
        // 底部游标宽度与文字宽度一致
        tabs.setIndicatorinFollowerTv(true);
        tabs.setMsgToastPager(false);
        tabs.setTextColor(Color.parseColor("#666666"));
        // The 16sp size is cast to int; at a scaled density of 2.0 that gives 32 pixels, and any
        // fraction is dropped.
        tabs.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, dm));
        tabs.setSelectedTextColorResource(R.color.colorPrimary);
        tabs.setUnderlineHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm));
        tabs.setUnderlineColorResource(R.color.app_line_gray_dddddd);
        // 0 is passed as the tab background resource.
        tabs.setTabBackground(0);
        // The tabs expand to share the strip's full width instead of sizing to their text.
        tabs.setShouldExpand(true);
        // 设置未读消息条数及显示文字
        tabs.setMsgNumToast(0, false, 0);
        tabs.setMsgNumToast(1, false, 0);
        tabs.setMsgNumToast(2, false, 0);

    }
}

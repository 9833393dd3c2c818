/*
 * Activity whose five BaseActivity hooks are all empty, so it sets no layout, binds no views and
 * loads no data.
 */
package com.zalsatro.integral.integralexchange.ui.activity.FirstHome;

import com.zalsatro.integral.integralexchange.base.BaseActivity;

public class NewNoticeActivity extends BaseActivity {



    @Override
    protected void setContentView() {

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
}

/*
 * Shows the screen after a submission succeeds and offers two ways on: a print button, which is
 * made visible only when MyApplication's getBrandAndModel() returns true, and a details button
 * that opens order lookup. Both buttons finish this activity, so back does not return to the
 * success screen.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalsatro.integral.integralexchange.MyApplication;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseActivity;
import com.zalsatro.integral.integralexchange.ui.activity.FirstHome.ExchangeQueryOrderActivity;

public class SubmitSuccessActivity extends BaseActivity {


    String bank_id;

    @BindView(R.id.tv_print)
    TextView tvPrint;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_submit_success);
    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("提交成功");
        bank_id = getIntent().getStringExtra("bank_id");
        // The print button is hidden unless this check passes, so its click listener only matters
        // on devices where it returns true.
        if (MyApplication.getInstance().getBrandAndModel()) {
            tvPrint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void startFunction() {
        tvPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle  = new Bundle();
                bundle.putString("bank_id",getIntent().getExtras().getString("bank_id"));
                mystartActivity(JFDPrintActivity.class,bundle);
                // Finishing after starting the print screen removes this screen from the back
                // stack.
                SubmitSuccessActivity.this.finish();
            }
        });
    }

    @OnClick(R.id.tv_details_btn)
    public void onViewClicked() {
        mystartActivity(ExchangeQueryOrderActivity.class);
        finish();
    }


}

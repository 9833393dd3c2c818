/*
 * Success screen shown after an exchange order is submitted. One button opens
 * ExchangeQueryOrderActivity. A print button, shown only when MyApplication.getBrandAndModel()
 * returns true, opens JFDPrintActivity with the "bank_id" extra passed along. Either path finishes
 * this screen.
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

/**
 * 兑换以后提交订单成功
 */

public class NewSubmitSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_print)
    TextView tvPrint;

    /**
     * Read from the intent in initUI. The print handler reads the extra from the intent again
     * rather than using this field.
     */
    String bank_id;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_new_submit_success);
    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("提交成功");
        bank_id = getIntent().getStringExtra("bank_id");
        // tvPrint keeps its layout visibility unless this check passes.
        if (MyApplication.getInstance().getBrandAndModel()) {
            tvPrint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {

        // This listener is set by hand, unlike the details button, which is wired through @OnClick
        // by the view binding.
        tvPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("bank_id", getIntent().getExtras().getString("bank_id"));
                mystartActivity(JFDPrintActivity.class, bundle);
                // Finishing keeps this screen out of the back stack on both exits.
                finish();
            }
        });

    }


    @OnClick(R.id.tv_details_btn)
    public void onViewClicked() {
        mystartActivity(ExchangeQueryOrderActivity.class);
        finish();
    }
}

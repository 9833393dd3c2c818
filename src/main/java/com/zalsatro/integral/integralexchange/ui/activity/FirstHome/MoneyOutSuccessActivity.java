/*
 * Shows the confirmation screen after a withdrawal request and, when its OK button is tapped,
 * notifies up to two registered callbacks before closing. The callbacks are held in static fields,
 * so one registration serves every instance of the screen until it is replaced, and either
 * callback may be left null.
 */
package com.zalsatro.integral.integralexchange.ui.activity.FirstHome;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseActivity;

public class MoneyOutSuccessActivity extends BaseActivity {
    @BindView(R.id.tv_ok)
    TextView tvOk;
    /**
     * Static, so it outlives any single screen; it is set through setUpdateUserInfo1 and read only
     * in the OK click handler.
     */
    private static updateListener1 listener1;
    private static updateListener2 listener2;
    @Override
    protected void initData() {

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_money_out_success);
        ButterKnife.bind(this);
    }

    @Override
    protected void initUI() {
        setTitleText("申请成功");
        showTitleBack();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each callback is checked on its own, so registering only one of the two still
                // works; the first runs before the second, and then the screen finishes.
                if (listener1!=null){
                    listener1.updateUserInfo1();
                }
                if (listener2!=null){
                    listener2.updateUserInfo2();
                }
                finish();
            }
        });
    }

    public static void setUpdateUserInfo1(updateListener1 listener) {
        MoneyOutSuccessActivity.listener1 = listener;
    }

    public static void setUpdateUserInfo2(updateListener2 listener) {
        MoneyOutSuccessActivity.listener2 = listener;
    }
    public interface updateListener1{
        void updateUserInfo1();
    }
    public interface updateListener2{
        void updateUserInfo2();
    }
}

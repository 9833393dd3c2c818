/*
 * Shows the upgrade-confirmed screen. Its button calls whichever of two statically registered
 * callbacks are set, so other screens can refresh member data, and then closes. Registration goes
 * through the static setters and lasts beyond this activity.
 */
package com.zalsatro.integral.integralexchange.ui.activity.Upgrade;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseActivity;

public class RechargeVipSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_ok)
    TextView tvOk;

    /*接口回调，更新会员信息*/
    private static updateListener1 listener1;
    /**
     * Static, so one listener of each kind is shared by every instance and held until replaced.
     * Calling a setter again overwrites the previous listener, and passing null unregisters it.
     */
    private static updateListener2 listener2;

    public interface updateListener1 {
        void updateUserInfo1();
    }

    public interface updateListener2 {
        void updateUserInfo2();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_recharge_vip_success);
        ButterKnife.bind(this);
    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("升级成功");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {
        // Only this button fires the callbacks; leaving the screen any other way leaves them
        // uncalled. Listener 1 runs before listener 2, each only if set, and both run before
        // finish.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /* 调用接口回调，更新会员信息*/
                if (listener1 != null) {
                    listener1.updateUserInfo1();
                }
                if (listener2 != null) {
                    listener2.updateUserInfo2();
                }
                finish();
            }
        });
    }

    public static void setUpdateUserInfo1(updateListener1 listener) {
        listener1 = listener;
    }

    public static void setUpdateUserInfo2(updateListener2 listener) {
        listener2 = listener;
    }
}

/*
 * Lets a signed-in user set a new login password after confirming an SMS code sent to the phone
 * number stored in shared preferences. initData reads that number, shows it through
 * StringUtils.getPhone and builds the 60-second countdown. A get-code tap posts to
 * login/get_password_code, and a code 200 reply disables the button and starts that countdown. A
 * submit tap checks the three inputs and posts them to login/update_password; a 200 reply wipes
 * the stored preferences, closes the activities AppManager tracks and opens LoginActivity.
 * countdownTimer is created in initData, so sendMsgCode's success branch depends on initData
 * having run.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalsatro.integral.integralexchange.HttpUtils.AllCallback;
import com.zalsatro.integral.integralexchange.HttpUtils.HttpUtils;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.appmanager.AppManager;
import com.zalsatro.integral.integralexchange.base.BaseActivity;
import com.zalsatro.integral.integralexchange.bean.BaseBean;
import com.zalsatro.integral.integralexchange.utils.LogUtil;
import com.zalsatro.integral.integralexchange.utils.SharedPreferencesUtils;
import com.zalsatro.integral.integralexchange.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ChangeLoginPswActivity extends BaseActivity {
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.ed_psw)
    EditText edPsw;
    @BindView(R.id.ed_psw_sure)
    EditText edPswSure;
    /**
     * Stays empty until initData reads the stored value; both requests send this number, never one
     * typed by the user.
     */
    private String userPhone = "";
    //倒计时60s
    private CountDownTimer countdownTimer;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_change_login_psw);
    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("修改登录密码");
    }


    @Override
    protected void startFunction() {

    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initData() {
        userPhone = (String) SharedPreferencesUtils.getParam("userPhone", "");
        tvPhone.setText("当前绑定手机号码：" + StringUtils.getPhone(userPhone));

        // Runs 60 000 ms in total with a tick every 1000 ms; onFinish re-enables the button that a
        // successful code request disabled.
        countdownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                // Integer division truncates, so 45300 ms left shows "45s".
                tvGetCode.setText(l / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tvGetCode.setText("重新获取验证码");
                tvGetCode.setEnabled(true);
            }
        };

    }

    @OnClick({R.id.tv_get_code, R.id.tv_join_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                sendMsgCode(userPhone);
                break;
            case R.id.tv_join_btn:
                String code = edCode.getText().toString();
                String psw = edPsw.getText().toString();
                String pswSure = edPswSure.getText().toString();
                // The checks run in order: any empty field first, then length, then equality. So
                // "12345"/"12345" stops at the length message and "123456"/"123457" stops at the
                // mismatch message. Only input that passes all three reaches changePswForPhone.
                if (TextUtils.isEmpty(code) ||
                        TextUtils.isEmpty(psw) ||
                        TextUtils.isEmpty(pswSure)) {
                    ToastMessage("请完善资料");
                } else {
                    if (psw.length() < 6 || pswSure.length() < 6) {
                        ToastMessage("至少输入6位数的密码");
                    } else {
                        if (pswSure.equals(psw)) {
                            Map<String, String> map = new HashMap<>();
                            map.put("mobile", userPhone);
                            map.put("code", code);
                            map.put("password", psw);
                            map.put("old_password", pswSure);
                            changePswForPhone(map);
                        } else {
                            ToastMessage("两次密码输入不一致，请重新输入");
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from writing to tvGetCode after the activity is gone.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 发送验证码
     */
    private void sendMsgCode(String phone) {
        // The dialog opened here is closed first in each callback, whatever the outcome.
        showProgressDialog("数据加载中");
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("operate", "findpwd");
        HttpUtils.getInstance().post(map, "login/get_password_code", new AllCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                disProgressDialog();
                ToastMessage("世界上最遥远的距离就是没网");
            }

            @Override
            public void onResponse(BaseBean response) {
                disProgressDialog();
                if (response != null) {
                    // 200 means the code was sent and 201 shows the server's own message. Any
                    // other code is logged and replaced by a generic failure toast, and a null
                    // body gets its own toast.
                    if (200 == response.getCode()) {
                        // Off until the countdown ends: no second code while it runs.
                        tvGetCode.setEnabled(false);
                        countdownTimer.start();
                        ToastMessage(response.getMsg());
                    } else if (201 == response.getCode()) {
                        ToastMessage(response.getMsg());
                    } else {
                        LogUtil.e("Test",response.getMsg());
                        ToastMessage("获取手机验证码失败，请稍后重试");
                    }
                } else {
                    ToastMessage("暂时没有数据");
                }
            }
        });
    }

    private void changePswForPhone(Map<String, String> map) {
        showProgressDialog("数据加载中");
        // Uses the same progress-dialog pattern and the same 200/201/other handling as
        // sendMsgCode.
        HttpUtils.getInstance().post(map, "login/update_password", new AllCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                disProgressDialog();
                ToastMessage("世界上最遥远的距离就是没网");
            }

            @Override
            public void onResponse(BaseBean response) {
                disProgressDialog();
                if (response != null) {
                    if (200 == response.getCode()) {
                        // On success the stored preferences are cleared, the activities tracked by
                        // AppManager are finished and LoginActivity is started, in that order, so
                        // the user must sign in again.
                        SharedPreferencesUtils.ClearData();
                        AppManager.getAppManager().finishAllActivity();
                        mystartActivity(LoginActivity.class);
                        ToastMessage(response.getMsg());
                    }else if (201==response.getCode()){
                        ToastMessage(response.getMsg());
                    } else {
                       ToastMessage("修改密码失败，请稍后重试");
                    }
                } else {
                    ToastMessage("暂时没有获取到数据");
                }
            }
        });
    }
}

/*
 * Resets a forgotten password through SMS verification. Tapping get-code validates the typed
 * number, keeps it in phone and requests a code. On success it disables the button and starts a
 * 60-second countdown that relabels it each second and re-enables it at the end. Submit sends the
 * saved phone, not the current text box, along with the code and both password fields. On success
 * it clears stored preferences, asks AppManager to finish all activities and opens the login
 * screen. onDestroy cancels the countdown.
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
import com.zalsatro.integral.integralexchange.utils.Verify;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ForgetPswActivity extends BaseActivity {

    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.ed_psw)
    EditText edPsw;
    @BindView(R.id.ed_psw_sure)
    EditText edPswSure;
    /**
     * Created in initData but started only after a successful code request.
     */
    private CountDownTimer countdownTimer;
    /**
     * Assigned on every get-code tap before validation, so it can hold an invalid number, which
     * submit re-checks. Editing the box after requesting a code does not change what submit sends.
     */
    private String phone = "";

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_forget);
    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void initData() {
        showTitleBack();
        setTitleText("忘记密码");
        // 60000 ms in total, ticking every 1000 ms. The label shows whole seconds left through
        // integer division, so 59500 ms remaining displays "59s".
        countdownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tvGetCode.setText("重新获取验证码");
                tvGetCode.setEnabled(true);
            }
        };
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {

    }


    @OnClick({R.id.tv_get_code, R.id.tv_join_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                phone = edPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastMessage("请输入手机号");
                    return;
                }
                if (!Verify.isMobileNum(phone)) {
                    ToastMessage("请输入正确的手机号");
                    return;
                }
                getPhoneVerieryCode();
                break;
            case R.id.tv_join_btn:
                // An empty phone here means no code was ever requested, and submit then fails with
                // the incomplete-form toast.
                String code = edCode.getText().toString();
                String psw = edPsw.getText().toString();
                String pswSure = edPswSure.getText().toString();
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code) || TextUtils.isEmpty(psw) || TextUtils.isEmpty(pswSure)) {
                    ToastMessage("请完善资料");
                    return;
                }
                if (!Verify.isMobileNum(phone)) {
                    ToastMessage("请输入正确的手机号码");
                    return;
                }
                if (!psw.equals(pswSure)) {
                    ToastMessage("两次输入密码不一致，请重新输入");
                    return;
                }
                // Both password keys carry new-password text: password takes edPsw and
                // old_password takes edPswSure, which the check above has made equal.
                Map<String, String> map = new HashMap<>();
                map.put("mobile", phone);
                map.put("code", code);
                map.put("password", psw);
                map.put("old_password", pswSure);
                changePswForPhone(map);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Reads the phone field, so it depends on the click handler having assigned and validated it
     * first.
     */
    private void getPhoneVerieryCode() {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("operate", "findpwd");
        getPhoneCode(map);
    }

    private void getPhoneCode(Map<String, String> param) {
        // Each callback closes the progress dialog first, so every outcome removes it.
        showProgressDialog("数据加载中");
        HttpUtils.getInstance().post(param, "login/get_password_code", new AllCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                disProgressDialog();
                ToastMessage("世界上最遥远的距离就是没网");
            }

            @Override
            public void onResponse(BaseBean response) {
                disProgressDialog();
                // Code 200 starts the countdown, 201 shows the server's message, and any other
                // code logs it and shows a generic failure. A null body shows a no-data toast.
                if (response != null) {
                    if (200 == response.getCode()) {
                        // Off until the countdown ends: no second code while it runs.
                        tvGetCode.setEnabled(false);
                        countdownTimer.start();
                        ToastMessage(response.getMsg());
                    } else if (201 == response.getCode()) {
                        ToastMessage(response.getMsg());
                    } else {
                        LogUtil.e("Test", response.getMsg());
                        ToastMessage("获取手机验证码失败，请稍后重试");
                    }
                } else {
                    ToastMessage("暂时没有数据");
                }
            }
        });
    }


    private void changePswForPhone(Map<String, String> param) {
        showProgressDialog("数据加载中");
        HttpUtils.getInstance().post(param, "login/update_password", new AllCallback<BaseBean>(BaseBean.class) {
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
                        // Clears saved preferences and asks AppManager to finish all activities
                        // before LoginActivity opens, so it is the screen that follows.
                        SharedPreferencesUtils.ClearData();
                        AppManager.getAppManager().finishAllActivity();
                        mystartActivity(LoginActivity.class);
                        ToastMessage(response.getMsg());
                    } else if (201 == response.getCode()) {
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

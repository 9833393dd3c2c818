/*
 * Starts a phone-number change by verifying the current number. It shows the number stored in
 * shared preferences, asks user/get_mobile_code to text a code to it, and posts the entered code
 * to user/edit_mobile. A 200 reply opens ChangePhoneBActivity for a result, and this screen closes
 * itself when that screen returns result code 101. The 60-second countdown created in initData
 * disables the get-code button after each successful request until it runs out.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.content.Intent;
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
import com.zalsatro.integral.integralexchange.base.BaseActivity;
import com.zalsatro.integral.integralexchange.bean.BaseBean;
import com.zalsatro.integral.integralexchange.utils.LogUtil;
import com.zalsatro.integral.integralexchange.utils.SharedPreferencesUtils;
import com.zalsatro.integral.integralexchange.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ChangePhoneAActivity extends BaseActivity {
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.aty_change_phone_code)
    EditText edCode;
    @BindView(R.id.aty_change_phone_get_code)
    TextView tvCode;
    /**
     * Filled from the stored "userPhone" in initData; the code request uses it, while the verify
     * request sends only the code.
     */
    private String userPhone = "";
    //倒计时60s
    private CountDownTimer countdownTimer;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_change_phone_a);
    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("修改手机号");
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
        tvPhone.setText(StringUtils.getPhone(userPhone));

        // Runs 60 000 ms in total, ticking every 1000 ms; onTick truncates, so 12800 ms left reads
        // "12s", and onFinish re-enables tvCode.
        countdownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                tvCode.setText(l / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tvCode.setText("重新获取验证码");
                tvCode.setEnabled(true);
            }
        };
    }


    @OnClick({R.id.aty_change_phone_get_code, R.id.aty_change_phone_sure_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aty_change_phone_get_code:
                sendMsgCode(userPhone);
                break;
            case R.id.aty_change_phone_sure_btn:
                String code = edCode.getText().toString();
                // An empty code is caught here, and no request is sent.
                if (TextUtils.isEmpty(code)) {
                    ToastMessage("请输入手机验证码");
                } else {
                    VerifyPhoneIsTrue(code);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelled so that pending ticks cannot update tvCode after destroy.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 发送验证码
     */
    private void sendMsgCode(String phone) {
        // Shown here and dismissed at the start of both callbacks.
        showProgressDialog("数据加载中");
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        HttpUtils.getInstance().post(map, "user/get_mobile_code", new AllCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                disProgressDialog();
                ToastMessage("世界上最遥远的距离就是没网");
            }

            @Override
            public void onResponse(BaseBean response) {
                disProgressDialog();
                if (response != null) {
                    // 200 means the code was sent and 201 toasts the server message; other codes
                    // are logged and replaced by a generic failure toast.
                    if (200 == response.getCode()) {
                        // Off until the countdown ends: no second code while it runs.
                        tvCode.setEnabled(false);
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
    /**
     * Posts only the code; the phone number is not included in this request.
     */
    private void VerifyPhoneIsTrue(String code) {
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        HttpUtils.getInstance().post(map, "user/edit_mobile", new AllCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("世界上最遥远的距离就是没网");
                LogUtil.e("Test","请求错误e=="+e);
            }

            @Override
            public void onResponse(BaseBean response) {
                if (null != response) {
                    if (200 == response.getCode()) {
                        Intent intent = new Intent(ChangePhoneAActivity.this, ChangePhoneBActivity.class);
                        // Uses request code 101; onActivityResult checks the result code, not this
                        // request code.
                        startActivityForResult(intent, 101);
                        ToastMessage(response.getMsg());
                    } else if (201 == response.getCode()) {
                        ToastMessage(response.getMsg());
                    } else {
                        LogUtil.e("Test",response.getMsg());
                       ToastMessage("手机号码验证失败，请稍后重试");
                    }
                } else {
                    ToastMessage("暂时没有数据");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code other than 101, such as RESULT_CANCELED (0) when the user backs out,
        // keeps this screen open so that a new code can be requested.
        if (101 == resultCode) {
            ChangePhoneAActivity.this.finish();
        }
    }
}

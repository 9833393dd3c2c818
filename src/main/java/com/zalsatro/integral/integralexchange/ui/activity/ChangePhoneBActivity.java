/*
 * Second step of changing the account's phone number: the user types a new number, asks for an SMS
 * code for it, then submits the number and code to bind it. Tapping the code button checks the
 * typed number, stores it in phone and posts it to user/get_mobile_code. On success that button is
 * disabled while a 60-second countdown runs, and the countdown turns it back on when it ends.
 * Tapping submit pairs the stored phone with the typed code and posts both to
 * user/binding_new_mobile; on success the number is saved locally and the screen closes with
 * result 101.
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
import com.zalsatro.integral.integralexchange.base.BaseActivity;
import com.zalsatro.integral.integralexchange.bean.BaseBean;
import com.zalsatro.integral.integralexchange.utils.LogUtil;
import com.zalsatro.integral.integralexchange.utils.SharedPreferencesUtils;
import com.zalsatro.integral.integralexchange.utils.Verify;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 功能描述：修改手机号-绑定新手机页面
 */

public class ChangePhoneBActivity extends BaseActivity {

    /**
     * Number captured at the last tap on the code button; submit reuses it and does not re-read
     * edPhone, so an edit made after requesting the code is not sent. It stays empty until that
     * button is first tapped.
     */
    private String phone = "";

    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    private CountDownTimer countdownTimer;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_change_phone_b);
    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("修改手机号");
        //初始化倒计时
        countdownTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Shows the remaining whole seconds, truncated: 42500 ms left gives "42s".
                tvGetCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tvGetCode.setText("重新获取验证码");
                // The button is re-enabled only here, once the full minute has run out.
                tvGetCode.setEnabled(true);
            }
        };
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

    @OnClick({R.id.tv_get_code, R.id.tv_join_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // Stored before validation, so even an empty or malformed entry replaces the
                // number that submit will use.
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
                String code = edCode.getText().toString();
                // Tests the stored phone, not the field, so this branch is taken if the code
                // button was never tapped or its last tap had an empty box.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                    ToastMessage("请完善资料");
                } else {
                    // The stored number can only be malformed here if the last code tap failed the
                    // format check.
                    if (!Verify.isMobileNum(phone)) {
                        ToastMessage("请输入正确的手机号码");
                    } else {
                        Map<String, String> map = new HashMap<>();
                        map.put("mobile", phone);
                        map.put("code", code);
                        changePhone(map);
                    }
                }
                break;

        }
    }

    @Override
    protected void onDestroy() {
        //取消倒计时
        if (countdownTimer != null) {
            // Stops pending ticks so they do not write to tvGetCode after the activity is
            // destroyed.
            countdownTimer.cancel();
        }
        super.onDestroy();
    }

    private void getPhoneVerieryCode() {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        sendMsgCode(map);
    }

    /**
     * @function 获取手机验证码
     */
    private void sendMsgCode(Map<String, String> map) {
        showProgressDialog("数据加载中");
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
                    // 200 means the code was sent; 201 shows the server's message as is; any other
                    // code is logged and replaced by a generic toast.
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


    /**
     * @function 绑定新手机号
     */
    private void changePhone(Map<String, String> map) {
        showProgressDialog("数据加载中");
        HttpUtils.getInstance().post(map, "user/binding_new_mobile", new AllCallback<BaseBean>(BaseBean.class) {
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
                        // Saves the new number under userPhone so later reads of that preference
                        // see it.
                        SharedPreferencesUtils.setParam("userPhone", phone);
                        //返回码为101
                        setResult(101);
                        // Runs after setResult so the calling screen receives 101.
                        finish();
                        ToastMessage(response.getMsg());
                    } else if (201 == response.getCode()) {
                        ToastMessage(response.getMsg());
                    } else {
                        LogUtil.e("Test", response.getMsg());
                        ToastMessage("修改手机号码失败，请稍后重试");
                    }
                } else {
                    // A null parsed body gets its own message, separate from error codes.
                    ToastMessage("暂时没有数据");
                }
            }
        });
    }

}

/*
 * Finishes a WeChat login by binding a phone number. The user first requests an SMS code. Its
 * response sets isRegister, which shows or hides the password section and decides which fields the
 * submit button requires. Submit posts the phone, code and stored WeChat profile to
 * "binding_mobile", saves the returned user data to SharedPreferences, and opens MainActivity.
 * Submit does nothing until a code request has succeeded with an is_register value of "0" or "1".
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalsatro.integral.integralexchange.HttpUtils.AllCallback;
import com.zalsatro.integral.integralexchange.HttpUtils.HttpUtils;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseActivity;
import com.zalsatro.integral.integralexchange.bean.BaseBean;
import com.zalsatro.integral.integralexchange.bean.LoginBean;
import com.zalsatro.integral.integralexchange.utils.LogUtil;
import com.zalsatro.integral.integralexchange.utils.SharedPreferencesUtils;
import com.zalsatro.integral.integralexchange.utils.Verify;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 微信登录后绑定手机号码页面
 */
public class BindPhoneForWchatActivity extends BaseActivity {

    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.ed_psw)
    EditText edPsw;
    @BindView(R.id.ed_psw_sure)
    EditText edPswSure;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.psw_layout)
    LinearLayout pswLayout;
    @BindView(R.id.ed_reco_phone)
    EditText edRecoPhone;
    /**
     * Reread from the input on every click, so the code request and the bind request each use the
     * text present at that moment.
     */
    private String phone = "";
    /**
     * Built once in initUI and started only after a successful code request; it drives the resend
     * button's countdown.
     */
    private CountDownTimer countdownTimer;
    /**
     * Empty until a code response arrives. "0" requires the referrer and password fields, and "1"
     * requires only phone and code. With any other value, including empty, the submit click falls
     * through both branches and does nothing.
     */
    private String isRegister = "";

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_bind_phone_for_wechat);
    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("绑定手机");
        // Runs 60 seconds in 1-second ticks. For example, 45300 ms remaining shows "45s", because
        // of integer division.
        countdownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // The button was disabled when the request went out; it is enabled again only here
                // or on a failed request.
                tvGetCode.setEnabled(true);
                tvGetCode.setText("重新获取验证码");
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

    @OnClick({R.id.tv_get_code, R.id.tv_sure_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                phone = edPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastMessage("请输入手机号");
                    return;
                }
                // The empty check runs first so the toast can tell a blank entry apart from a
                // malformed one.
                if (!Verify.isMobileNum(phone)) {
                    ToastMessage("请输入正确的手机号");
                    return;
                }
                getPhoneVerieryCode();
                break;
            case R.id.tv_sure_btn:
                String recoPhone = edRecoPhone.getText().toString();
                phone = edPhone.getText().toString();
                String code = edCode.getText().toString();
                String psw = edPsw.getText().toString();
                String pswSure = edPswSure.getText().toString();

                // Checks run in this order: all five fields non-empty, then the passwords match,
                // then the phone format. Only the first failure is reported.
                if (!TextUtils.isEmpty(isRegister) && "0".equals(isRegister)) {
                    //需要填写密码的情况
                    if (TextUtils.isEmpty(recoPhone) || TextUtils.isEmpty(psw) || TextUtils.isEmpty(pswSure) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                        ToastMessage("请完善资料");
                    } else {
                        if (!psw.equals(pswSure)) {
                            ToastMessage("两次输入密码不一致，请重新输入");
                        } else {
                            if (!Verify.isMobileNum(phone)) {
                                ToastMessage("请输入正确的手机号码");
                            } else {
                                LogUtil.e("Test", "开始绑定手机号码");
                                Map<String, String> params = new HashMap<>();
                                params.put("referee_mobile", recoPhone);
                                params.put("mobile", phone);
                                params.put("code", code);
                                params.put("password", psw);
                                // The confirmation entry is sent under old_password, next to
                                // password.
                                params.put("old_password", pswSure);
                                // The WeChat identity and profile values come from
                                // SharedPreferences, with "" for any key that is absent.
                                params.put("unionid", (String) SharedPreferencesUtils.getParam("unionid", ""));
                                params.put("openid", (String) SharedPreferencesUtils.getParam("openid", ""));
                                params.put("name", (String) SharedPreferencesUtils.getParam("wechatName", ""));
                                params.put("gender", (String) SharedPreferencesUtils.getParam("wechatGender", ""));
                                params.put("iconurl", (String) SharedPreferencesUtils.getParam("wechatIconUrl", ""));
                                startRegister(params);
                            }
                        }
                    }
                } else if (!TextUtils.isEmpty(isRegister) && "1".equals(isRegister)) {
                    //不需要填写密码的情况
                    Log.e("Test", "phone:"+phone);
                    // Only phone and code are checked; the password values are sent as they stand,
                    // possibly empty.
                    if ( TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                        ToastMessage("请完善资料");
                    } else {
                        if (!Verify.isMobileNum(phone)) {
                            ToastMessage("请输入正确的手机号码");
                        } else {
                            LogUtil.e("Test", "开始绑定手机号码");
                            Map<String, String> params = new HashMap<>();
                            params.put("mobile", phone);
                            params.put("code", code);
                            params.put("password", psw);
                            params.put("old_password", pswSure);
                            params.put("unionid", (String) SharedPreferencesUtils.getParam("unionid", ""));
                            params.put("openid", (String) SharedPreferencesUtils.getParam("openid", ""));
                            params.put("name", (String) SharedPreferencesUtils.getParam("wechatName", ""));
                            params.put("gender", (String) SharedPreferencesUtils.getParam("wechatGender", ""));
                            params.put("iconurl", (String) SharedPreferencesUtils.getParam("wechatIconUrl", ""));
                            startRegister(params);
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from writing to the button after the activity is gone.
        if (countdownTimer != null)
            countdownTimer.cancel();
        super.onDestroy();
    }

    /**
     * 获取验证码
     */
    private void getPhoneVerieryCode() {
        // The button is disabled before the request so repeated taps cannot send duplicate
        // requests. Every failure path re-enables it, and success leaves it disabled until the
        // countdown ends.
        tvGetCode.setEnabled(false);
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        getPhoneCode(params);
    }

    /**
     * 获取手机验证码接口
     */
    private void getPhoneCode(Map<String, String> params) {
        HttpUtils.getInstance().postLogin(params, "get_verify_code", new AllCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("世界上最遥远的距离就是没网");
                Log.e("Test", "请求错误==" + e);
                tvGetCode.setEnabled(true);
            }

            @Override
            public void onResponse(BaseBean response) {
                if (response != null) {
                    if (200 == response.getCode()) {
                        countdownTimer.start();
                        // An empty is_register keeps the previous value, so a second code request
                        // cannot clear an earlier answer.
                        if (!TextUtils.isEmpty(response.getData().getIs_register()))
                            isRegister = response.getData().getIs_register();
                        // Only "0" shows the password section; "1", empty or any other value hides
                        // it.
                        if ("0".equals(isRegister)) {
                            pswLayout.setVisibility(View.VISIBLE);
                        } else {
                            pswLayout.setVisibility(View.GONE);
                        }

                    } else if (201 == response.getCode()) {
                        tvGetCode.setEnabled(true);
                        ToastMessage(response.getMsg());
                    } else {
                        tvGetCode.setEnabled(true);
                        ToastMessage("获取验证码失败");
                        Log.e("Test", response.getMsg());
                    }
                } else {
                    tvGetCode.setEnabled(true);
                    ToastMessage("暂时没有获取到数据");
                }
            }
        });
    }

    /**
     * 提交绑定手机号码
     *
     * @param params
     */
    private void startRegister(Map<String, String> params) {
        LogUtil.e("Test", "111111111111111111111111111");
        HttpUtils.getInstance().postLogin(params, "binding_mobile", new AllCallback<LoginBean>(LoginBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("请求错误，请稍候重试");
                Log.e("Test", "请求错误==" + e);
            }

            @Override
            public void onResponse(LoginBean response) {
                if (response != null) {
                    if (200 == response.getCode()) {
                        // User data is saved before MainActivity starts. finish() then removes
                        // this screen, so Back cannot return to it.
                        saveUserInfo(response.getData());
                        mystartActivity(MainActivity.class);
                        finish();
                    } else if (201 == response.getCode()) {
                        // Both 201 and any other non-200 code show the server message; the user
                        // stays here to retry.
                        ToastMessage(response.getMsg());
                    } else {
                        ToastMessage(response.getMsg());
                    }
                } else {
                    ToastMessage("绑定失败");
                }
            }
        });
    }

    /**
     * 保存用户信息到本地
     */
    private void saveUserInfo(LoginBean.LoginDataEntity data) {
        // Seven values are written under fixed keys, and any code reading them must use the same
        // key strings. These writes replace the previous user's values.
        SharedPreferencesUtils.setParam("userToken", data.getToken());
        SharedPreferencesUtils.setParam("userId", data.getUid());
        SharedPreferencesUtils.setParam("userPhone", data.getMobile());
        SharedPreferencesUtils.setParam("member_name", data.getMember_name());
        SharedPreferencesUtils.setParam("authentication", data.getAuthentication());
        SharedPreferencesUtils.setParam("isBindWeChat", data.getIs_binding_wechat());
        SharedPreferencesUtils.setParam("login_money", data.getLogin_money());
    }
}

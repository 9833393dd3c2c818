/*
 * Registers a new account in two server calls. A tap on the get-code label requests a verification
 * code for the phone entered at that moment, and a tap on the join button checks the form and
 * posts it. The phone captured at the code request is kept in a field and is the one sent at
 * registration, so a later edit to the phone box is not sent. A 60-second countdown is created in
 * initData and started only after the code request succeeds. It keeps the label disabled until it
 * ends, and onDestroy cancels it.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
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
import com.zalsatro.integral.integralexchange.utils.Verify;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class RegisterActivity extends BaseActivity {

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
    @BindView(R.id.ed_reco)
    EditText edReco;
    @BindView(R.id.ed_reco_phone)
    EditText edRecoPhone;
    /**
     * Set only when the get-code label is tapped. Until then it is empty, which makes the join
     * check fail with the incomplete-form prompt.
     */
    private String phone = "";
    /**
     * Must be built in initData before any code request, because the success callback starts it
     * without a null check.
     */
    private CountDownTimer countdownTimer;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_regiter);
    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void initData() {
        showTitleBack();
        setTitleText("用户注册");
        countdownTimer = new CountDownTimer(60 * 1000, 1000) {
            public void onTick(long l) {
                // Shows whole seconds left, rounded down, so 59,400 ms remaining displays "59s".
                tvGetCode.setText(l / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // After 60 seconds the label is re-enabled, so the user can ask for a new code.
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
                // Reading the phone here fixes the number for both the code request and
                // registration.
                phone = edPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastMessage("请输入手机号");
                    return;
                }
                getPhoneVerieryCode();
                break;
            case R.id.tv_join_btn:
                String recoPhone = edRecoPhone.getText().toString();
                String reco = edReco.getText().toString();
                String code = edCode.getText().toString();
                String psw = edPsw.getText().toString();
                String pswSure = edPswSure.getText().toString();
                // The referee phone is not among the required fields, so it may be sent empty.
                if (TextUtils.isEmpty(reco) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(code) || TextUtils.isEmpty(psw) || TextUtils.isEmpty(pswSure)) {
                    ToastMessage("请完善资料");
                } else if (!Verify.isMobileNum(phone)) {
                    ToastMessage("请输入正确的手机号码");
                } else if (!psw.equals(pswSure)) {
                    ToastMessage("两次输入密码不一致，请重新输入");
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("referee_mobile",recoPhone);
                    map.put("true_name",reco);
                    map.put("mobile",phone);
                    map.put("code",code);
                    map.put("password",psw);
                    // Both password fields are sent; the confirmation value goes under
                    // old_password once equality has been checked above.
                    map.put("old_password",pswSure);
                    startRegister(map);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching tvGetCode after the activity is gone.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }

    private void getPhoneVerieryCode() {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        getPhoneCode(map);
    }


    private void getPhoneCode(Map<String, String> params) {
        // Both requests on this screen use postLogin, not post. Code 201 shows the server's
        // message, and any other non-200 code shows a generic failure message.
        HttpUtils.getInstance().postLogin(params, "login/get_register_code", new AllCallback<BaseBean>(BaseBean.class) {

            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("世界上最遥远的距离就是没网");
                Log.e("Test", "请求错误==" + e);
            }

            @Override
            public void onResponse(BaseBean response) {
                if (response != null) {
                    if (200 == response.getCode()) {
                        // The countdown starts only when the server accepts the code request.
                        // Off until the countdown ends: no second code while it runs.
                        tvGetCode.setEnabled(false);
                        countdownTimer.start();
                        ToastMessage(response.getMsg());
                    } else if (201 == response.getCode()) {
                        ToastMessage(response.getMsg());
                    } else {
                        ToastMessage("获取验证码失败");
                        Log.e("Test", response.getMsg());
                    }
                } else {
                    ToastMessage("暂时没有获取到数据");
                }
            }
        });
    }

    private void startRegister(Map<String, String> params) {
        HttpUtils.getInstance().postLogin(params, "login/register_process", new AllCallback<BaseBean>(BaseBean.class) {

            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("世界上最遥远的距离就是没网");
                Log.e("Test", "请求错误==" + e);
            }

            @Override
            public void onResponse(BaseBean response) {
                if (response != null) {
                    // Only code 200 closes the screen, after showing the server's message.
                    if (200 == response.getCode()) {
                        ToastMessage(response.getMsg());
                        finish();
                    }else if (201 == response.getCode()) {
                        ToastMessage(response.getMsg());
                    } else {
                        ToastMessage("注册失败,请稍候重试");
                        Log.e("Test", response.getMsg());
                    }
                } else {
                    ToastMessage("暂时没有获取到数据");
                }
            }

        });
    }
}

/*
 * Settings screen that binds or unbinds the account's WeChat login and links to the password,
 * phone, bank-card and logout actions. The launch intent's user data sets the switch and label. A
 * switch tap then either posts an unbind request directly, or first runs UMeng's WeChat
 * authorization, whose profile data feeds a bind request. Both paths end in isBindWechat, whose
 * reply sets the switch and label from the server's state, or flips the switch back when the
 * request fails.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalsatro.integral.integralexchange.HttpUtils.AllCallback;
import com.zalsatro.integral.integralexchange.HttpUtils.HttpUtils;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.appmanager.AppManager;
import com.zalsatro.integral.integralexchange.base.BaseActivity;
import com.zalsatro.integral.integralexchange.bean.BaseBean;
import com.zalsatro.integral.integralexchange.bean.IsBindWechatBean;
import com.zalsatro.integral.integralexchange.bean.UserInfoBean;
import com.zalsatro.integral.integralexchange.utils.LogUtil;
import com.zalsatro.integral.integralexchange.utils.SharedPreferencesUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_bind_txt)
    TextView tvBindTxt;
    @BindView(R.id.bind_switch)
    Switch bindSwitch;
    /**
     * Account data handed over by the launching screen; only its is_binding_wechat flag is read
     * here, and it reflects the state at launch only.
     */
    UserInfoBean.UserInfoDataEntity userInfoData;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_setting);
        Bundle bundle = getIntent().getExtras();
        // Callers must start this activity with extras holding a UserInfoDataEntity under
        // "userInfoData"; if that key is absent the field stays null, which initData tolerates.
        userInfoData = (UserInfoBean.UserInfoDataEntity) bundle.getSerializable("userInfoData");
    }

    @Override

    protected void initUI() {
        showTitleBack();
        setTitleText("设置");
    }

    /*
    * 判断微信是否绑定
    * */
    @Override

    protected void initData() {
        // The flag is a string here: "0" shows the bind wording with the switch off, "1" the
        // unbind wording with it on; an empty, null or any other value leaves the layout's
        // defaults.
        if (userInfoData != null && !TextUtils.isEmpty(userInfoData.getIs_binding_wechat())) {
            if ("0".equals(userInfoData.getIs_binding_wechat())) {
                tvBindTxt.setText("绑定微信号");
                bindSwitch.setChecked(false);
            } else if ("1".equals(userInfoData.getIs_binding_wechat())) {
                tvBindTxt.setText("解绑微信号");
                bindSwitch.setChecked(true);
            }
        }
    }

    /*
    *
    *  执行绑定微信号，解绑微信号功能
     * */
    @Override
    protected void startFunction() {
        // A Switch flips its checked state before its click listener runs, so isChecked() here
        // already reports the state the user asked for: off means unbind, on means bind.
        bindSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("Test", " 点击了一下·······");
                if (!bindSwitch.isChecked()) {
                    Log.e("Test", " 1111111");
                    Map<String, String> params = new HashMap<>();
                    // Type "2" asks the server to unbind and needs no other fields, unlike the
                    // bind request built in onComplete.
                    params.put("type", "2");
                    isBindWechat(params);
                } else {
                    Log.e("Test", " 22222222");
                    // Binding first fetches the WeChat profile through UMeng; the bind request is
                    // only sent from authListener.onComplete, so nothing reaches the server if
                    // authorization fails or is cancelled.
                    UMShareAPI mShareAPI = UMShareAPI.get(SettingActivity.this);
                    mShareAPI.getPlatformInfo(SettingActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                }
            }
        });
    }

    /**
     * auth callback interface
     */
    UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc authorize callback
         * @param share_media share platform
         */
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // Only a notice; the switch stays on until a later callback settles it.
            ToastMessage("绑定中，请稍候。。。");
        }

        /**
         * @desc authorize callback
         * @param platform share platform
         * @param action action the authorize action
         * @param data data the platform user info
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            LogUtil.e("=========", "data==" + data + "");
            String uid = data.get("unionid");
            String openid = data.get("openid");
            String name = data.get("name");
            String gender = data.get("gender");
            // WeChat reports gender as text, mapped here to the codes sent and stored: "女" gives
            // "2", "男" gives "1", and anything else, including a missing value, gives "0".
            String wechatGender;
            if ("女".equals(gender)) wechatGender = "2";
            else if ("男".equals(gender)) wechatGender = "1";
            else wechatGender = "0";
            String iconurl = data.get("iconurl");
            // The profile is saved under fixed keys before the request is sent, so it is kept even
            // if the bind request then fails.
            SharedPreferencesUtils.setParam("wechatName", name);
            SharedPreferencesUtils.setParam("wechatGender", wechatGender);
            SharedPreferencesUtils.setParam("wechatIconUrl", iconurl);
            SharedPreferencesUtils.setParam("openid", openid);
            SharedPreferencesUtils.setParam("unionid", uid);
            Map<String, String> params = new HashMap<>();
            // Type "1" is the bind request and carries the whole profile, with the mapped gender
            // code in place of the text.
            params.put("type", "1");
            params.put("unionid", uid);
            params.put("openid", openid);
            params.put("name", name);
            params.put("iconurl", iconurl);
            params.put("gender", wechatGender);
            isBindWechat(params);

        }

        /**
         * @desc authorize error
         * @param platform the platform id.
         * @param action the authorize action.
         * @param t the exception.
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastMessage("绑定失败");
            LogUtil.e("登录失败", "platform=" + platform + "\naction=" + action + "\nt=" + t);
            // Authorization only starts from the unbound state, so nothing was bound.
            bindSwitch.setChecked(false);
        }

        /**
         * @desc authorize cancel
         * @param platform the platform id.
         * @param action the authorize action.
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastMessage("取消绑定");
            // The click already turned the switch on from the unbound state, so this turns it off
            // again (userInfoData holds the state at launch, which a bind or unbind since changes).
            bindSwitch.setChecked(false);
        }
    };

    /*
    *
    * 是否绑定微信
    * */
    private void isBindWechat(Map<String, String> params) {
        // Shared by both directions, with the type in params selecting bind or unbind; the reply,
        // not the switch, decides the final state shown.
        HttpUtils.getInstance().post(params, "user/binding_wechat", new AllCallback<IsBindWechatBean>(IsBindWechatBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("请求失败，请稍候重试");
                LogUtil.e("Test", "登录错误e==" + e);
                // A network failure undoes the tap: the switch returns to its state before the
                // click, so a failed unbind turns it back on.
                bindSwitch.setChecked(!bindSwitch.isChecked());
            }

            @Override
            public void onResponse(IsBindWechatBean bean) {
                if (bean != null) {
                    if (200 == bean.getCode()) {
                        // The server's is_binding_wechat is an int here: 0 means now unbound, any
                        // other value bound, and label and switch are set to match.
                        if (0 == bean.getData().getIs_binding_wechat()) {
                            tvBindTxt.setText("绑定微信号");
                            bindSwitch.setChecked(false);
                            ToastMessage("解绑成功");
                        } else {
                            tvBindTxt.setText("解绑微信号");
                            bindSwitch.setChecked(true);
                            ToastMessage("绑定成功");
                        }
                    } else {
                        // Any code other than 200 also undoes the tap and shows the server's own
                        // message.
                        bindSwitch.setChecked(!bindSwitch.isChecked());
                        ToastMessage(bean.getMsg());
                    }
                } else {
                    bindSwitch.setChecked(!bindSwitch.isChecked());
                    ToastMessage("暂时没有获取到数据");
                }
            }
        });
    }

    /**
     * Passes the authorization result on to UMShareAPI.
     *
     * @param requestCode request code on success or error
     * @param resultCode result code on success or error
     * @param data the data of activity
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Posts a logout with no parameters. On code 200 it calls ClearData and finishAllActivity
     * before opening LoginActivity, so no earlier screen stays behind the login page; code 201
     * only shows the server's message, other codes are only logged, and the user stays on this
     * screen.
     */
    private void LogingOut() {
        HashMap<String, String> params = new HashMap<>();
        HttpUtils.getInstance().post(params, "login/logout", new AllCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("世界上最遥远的距离就是没网");
                Log.e("Test", "请求错误e==" + e);
            }

            @Override
            public void onResponse(BaseBean bean) {
                if (bean != null) {
                    if (200 == bean.getCode()) {
                        SharedPreferencesUtils.ClearData();
                        AppManager.getAppManager().finishAllActivity();
                        mystartActivity(LoginActivity.class);
                        ToastMessage(bean.getMsg());
                    } else if (201 == bean.getCode()) {
                        ToastMessage(bean.getMsg());
                    } else
                        Log.e("Test", bean.getMsg());
                } else {
                    ToastMessage("暂时没有获取到数据");
                }
            }
        });
    }


    /**
     * Handles four rows; the bank-card row starts ChooseBankActivity with a plain Intent, while
     * the others go through mystartActivity.
     */
    @OnClick({R.id.tv_login_psw, R.id.tv_phone, R.id.tv_exit_login, R.id.tv_bank_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_psw://修改密码
                mystartActivity(ChangeLoginPswActivity.class);
                break;
            case R.id.tv_phone://换绑手机
                mystartActivity(ChangePhoneAActivity.class);
                break;
            case R.id.tv_exit_login://退出登录
                LogingOut();
                break;
            case R.id.tv_bank_card://绑定银行卡
                startActivity(new Intent(this, ChooseBankActivity.class));
                break;
        }
    }
}

/*
 * Shows and edits the signed-in user's profile. The profile entity passed in the launching intent
 * fills the views, and the picture screen's callback, the sex dialog and the date picker change
 * the on-screen values. The save button posts name, sex code, birthday and the chosen avatar file
 * as one upload. The switch binds or unbinds WeChat through a server request, and binding first
 * runs WeChat authorization, whose result arrives through onActivityResult and authListener. After
 * a successful save the two statically registered listeners are told to refresh before the screen
 * closes.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalsatro.integral.integralexchange.HttpUtils.AllCallback;
import com.zalsatro.integral.integralexchange.HttpUtils.HttpUtils;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseActivity;
import com.zalsatro.integral.integralexchange.base.BaseDialog;
import com.zalsatro.integral.integralexchange.bean.BaseBean;
import com.zalsatro.integral.integralexchange.bean.IsBindWechatBean;
import com.zalsatro.integral.integralexchange.bean.UserInfoBean;
import com.zalsatro.integral.integralexchange.utils.LogUtil;
import com.zalsatro.integral.integralexchange.utils.SharedPreferencesUtils;
import com.zalsatro.integral.integralexchange.utils.data.PopDateHelper;
import com.zalsatro.integral.integralexchange.utils.glide.GlideImageLoadUtils;
import com.zalsatro.integral.integralexchange.view.PictureActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class MyInfoActivity extends BaseActivity {
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.ed_nickname)
    EditText edNickname;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_grade1)
    TextView tvGrade1;
    @BindView(R.id.tv_bind_txt)
    TextView tvBindTxt;
    @BindView(R.id.bind_switch)
    Switch bindSwitch;
    /**
     * Profile received from the launching intent and read once in initData to fill the views.
     */
    private UserInfoBean.UserInfoDataEntity userInfoData;
    /**
     * Sex code sent on save, "1", "2" or "0" as set by the sex dialog; it stays empty until the
     * user picks one.
     */
    private String sex = "";
    /**
     * Cropped avatar from the picture screen; it is null until one is picked and is passed as the
     * upload file on save.
     */
    private File imgFile;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_my_info);
    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("个人信息");
        addListener();
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras holding a serializable profile under
        // "userInfoData"; getExtras() returns null when the intent has no extras, and then this
        // line throws.
        userInfoData = (UserInfoBean.UserInfoDataEntity) extras.getSerializable("userInfoData");
        setUserInfo(userInfoData);
    }

    /**
     * Each field is written only when its value is non-empty, so blank values leave the layout's
     * default text and image. Sex "1" shows male, "2" shows female, and any other code leaves the
     * label unchanged. The binding flag "0" or "1" sets both the label and the switch.
     */
    private void setUserInfo(UserInfoBean.UserInfoDataEntity userInfoData) {
        if (!TextUtils.isEmpty(userInfoData.getAvatar())) {
            GlideImageLoadUtils.showImageViewToCircle(getActivity(), R.mipmap.icon_default_head, userInfoData.getAvatar(), imgHead);
        }
        if (!TextUtils.isEmpty(userInfoData.getTrue_name())) {
            edNickname.setText(userInfoData.getTrue_name());
            // Places the cursor after the prefilled name so typing appends to it.
            edNickname.setSelection(edNickname.length());
        }
        if (!TextUtils.isEmpty(userInfoData.getSex())) {
            if ("1".equals(userInfoData.getSex())) {
                tvSex.setText("男");
            } else if ("2".equals(userInfoData.getSex())){
                tvSex.setText("女");
            }
        }
        if (!TextUtils.isEmpty(userInfoData.getBirthday())) {
            tvBirthday.setText(userInfoData.getBirthday());
        }
        if (!TextUtils.isEmpty(userInfoData.getMember_name())) {
            tvGrade1.setText(userInfoData.getMember_name());
        }
        if (!TextUtils.isEmpty(userInfoData.getIs_binding_wechat())) {
            if ("0".equals(userInfoData.getIs_binding_wechat())) {
                tvBindTxt.setText("绑定微信号");
                bindSwitch.setChecked(false);
            } else if ("1".equals(userInfoData.getIs_binding_wechat())) {
                tvBindTxt.setText("解绑微信号");
                bindSwitch.setChecked(true);
            }
        }
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void startFunction() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI; without this the WeChat authorization started from
        // the switch never reaches authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void addListener() {
        // The callback is stored through a static setter on PictureActivity, so the picture screen
        // opened from the head row reports back here. The bitmap is shown at once, while the file
        // is kept for the next save.
        PictureActivity.setOnResultCallback(new PictureActivity.OnHanlderResultCallback() {

            @Override
            public void onHanlderSuccess(Bitmap bitmap, File file) {
                GlideImageLoadUtils.showCircleBitmap(MyInfoActivity.this, R.mipmap.icon_default_head, bitmap, imgHead);
                imgFile = file;
            }

            @Override
            public void onHanlderFailure(String errorMsg) {
            }
        });
        // This is a click listener, not a checked-change listener, so the later setChecked calls
        // that correct the switch do not start another request.
        bindSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("Test"," 点击了一下·········");
                // Switch toggles its checked state before this listener runs, so isChecked() is
                // already the state the user asked for: unchecked means unbind, checked means
                // bind. The request handlers flip it back when the server does not confirm, and the
        // authorization listener when WeChat fails or is cancelled.
                if (!bindSwitch.isChecked()) {//解绑微信
                    Log.e("Test"," 1111111");
                    Map<String, String> map = new HashMap<>();
                    // Type "2" asks the server to unbind; binding uses type "1" together with the
                    // WeChat profile.
                    map.put("type", "2");
                    isBindWechat(map);
                } else {  //绑定微信(登陆)
                    Log.e("Test"," 22222222");
                    UMShareAPI.get(MyInfoActivity.this).getPlatformInfo(MyInfoActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                }
            }
        });
    }
    /**
     * Receives the WeChat authorization result for a bind request. Only success goes on to the
     * server; error and cancel just reset the switch.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            ToastMessage("绑定中，请稍候。。。");
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            LogUtil.e("=========", "data==" + (data != null ? data.keySet() : null));
            String unionid = data.get("unionid");
            String openid = data.get("openid");
            String name = data.get("name");
            String gender;
            // Maps WeChat's gender text to the same codes the sex dialog uses, so "男" becomes "1";
            // anything else, including a missing key, becomes "0".
            if ("女".equals(data.get("gender"))) {
                gender = "2";
            } else if ("男".equals(data.get("gender"))) {
                gender = "1";
            } else {
                gender = "0";
            }
            String iconurl = data.get("iconurl");
            // Keeps the WeChat profile in shared preferences before the bind request is sent.
            SharedPreferencesUtils.setParam("wechatName", name);
            SharedPreferencesUtils.setParam("wechatGender", gender);
            SharedPreferencesUtils.setParam("wechatIconUrl", iconurl);
            SharedPreferencesUtils.setParam("openid", openid);
            SharedPreferencesUtils.setParam("unionid", unionid);
            Map<String, String> map = new HashMap<>();
            map.put("type", "1");
            map.put("unionid", unionid);
            map.put("openid", openid);
            map.put("name", name);
            map.put("iconurl", iconurl);
            map.put("gender", gender);
            isBindWechat(map);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastMessage("绑定失败");
            LogUtil.e("登录失败", "platform=" + platform + "\naction=" + action + "\nt=" + t);
            // Authorization only starts from the unbound state, so nothing was bound.
            bindSwitch.setChecked(false);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastMessage("取消登录");
            bindSwitch.setChecked(false);
        }
    };

    /**
     * Sends a bind (type "1") or unbind (type "2") request. On code 200 the switch and label
     * follow the flag the server returns rather than the request, so flag 0 means unbound. On a
     * network error, another code or a null body, the switch is flipped back, undoing the toggle
     * the user's click made.
     */
    private void isBindWechat(Map<String, String> map) {
        HttpUtils.getInstance().post(map, "user/binding_wechat", new AllCallback<IsBindWechatBean>(IsBindWechatBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("请求失败，请稍候重试");
                LogUtil.e("Test", "登录错误e==" + e);
                // Reverts the click's toggle, since the server state did not change.
                bindSwitch.setChecked(!bindSwitch.isChecked());
            }

            @Override
            public void onResponse(IsBindWechatBean response) {
                if (response != null) {
                    if (200 == response.getCode()) {
                        if (response.getData().getIs_binding_wechat() == 0) {
                            tvBindTxt.setText("绑定微信号");
                            bindSwitch.setChecked(false);
                            ToastMessage("解绑成功");
                        } else {
                            tvBindTxt.setText("解绑微信号");
                            bindSwitch.setChecked(true);
                            ToastMessage("绑定成功");
                        }
                    } else {
                        bindSwitch.setChecked(!bindSwitch.isChecked());  //状态未改变
                        ToastMessage(response.getMsg());
                    }
                } else {
                    bindSwitch.setChecked(!bindSwitch.isChecked());  //状态未改变
                    ToastMessage("暂时没有获取到数据");
                }
            }
        });
    }

    @OnClick({R.id.rl_img_head_layout, R.id.rl_sex_layout, R.id.rl_birthday_layout, R.id.rl_grade_layout, R.id.tv_save_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_img_head_layout:
                mystartActivity(PictureActivity.class);
                break;
            case R.id.rl_sex_layout:
                showSexDia();
                break;
            case R.id.rl_birthday_layout:
                showBirDia();
                break;
            // The grade row is bound for clicks but does nothing.
            case R.id.rl_grade_layout:
                break;
            case R.id.tv_save_btn:
                changeUserInfo();
                break;
        }
    }

    /**
     * 弹出选择性别的dialog
     */
    private void showSexDia() {
        // Builds a dialog from a bottom-anchored layout. Each option writes both the visible label
        // and the code in sex, then dismisses the dialog.
        final AlertDialog dia = BaseDialog.creatDialog(this, R.layout.dia_choose_sex, Gravity.BOTTOM);
        TextView tv_boy = dia.findViewById(R.id.tv_boy);
        TextView tv_girl = dia.findViewById(R.id.tv_girl);
        TextView tv_secrecy = dia.findViewById(R.id.tv_secrecy);
        TextView tv_cancel = dia.findViewById(R.id.tv_cancel);
        //点击男
        tv_boy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSex.setText("男");
                sex = "1";
                dia.dismiss();
            }
        });
        //点击女
        tv_girl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSex.setText("女");
                sex = "2";
                dia.dismiss();
            }
        });
        //点击保密
        tv_secrecy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSex.setText("保密");
                // "0" is the code for secret, matching the fallback used for WeChat gender.
                sex = "0";
                dia.dismiss();
            }
        });
        //点击取消
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dia.dismiss();
            }
        });
    }

    /**
     * 选择生日的空间
     */
    private void showBirDia() {
        PopDateHelper pop = new PopDateHelper(this);
        pop.setOnClickOkListener(new PopDateHelper.OnClickOkListener() {
            @Override
            public void onClickOk(String date) {
                // Only the label changes here; changeUserInfo reads the birthday back from this
                // text when saving.
                tvBirthday.setText(date);
            }

            @Override
            public void cancelClick() {
            }
        });
        pop.show();
    }

    /**
     * Builds the save request from the current screen state: the name box, the sex code, the
     * birthday label, and imgFile as the "avatar" part. Code 200 notifies any registered listeners
     * and closes the screen. Code 201 shows the server's message and keeps the screen open. Other
     * codes show a generic failure and log the message.
     */
    private void changeUserInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("true_name", edNickname.getText().toString());
        params.put("sex", sex);
        params.put("birthday", tvBirthday.getText().toString());
        HttpUtils.getInstance().postFile(params, "avatar", imgFile, 80, "user/edit_user_info", new AllCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("世界上最遥远的距离就是没网");
                LogUtil.e("Test", "登录错误e==" + e);
            }

            @Override
            public void onResponse(BaseBean response) {
                if (response != null) {
                    if (200 == response.getCode()) {
                        // Listeners are notified before finish so the screens that registered them
                        // can reload the profile.
                        if (listener != null) {
                            listener.updateUserInfo();
                        }
                        if (firstPageListener != null) {
                            firstPageListener.firstPageUpdateUserInfo();
                        }
                        finish();
                        ToastMessage(response.getMsg());
                    } else if (201 == response.getCode()) {
                        ToastMessage(response.getMsg());
                    } else {
                        ToastMessage("修改信息失败，请稍后重试");
                        LogUtil.e("Test", response.getMsg());
                    }
                } else {
                    ToastMessage("暂时没有获取到数据");
                }
            }
        });
    }

    /**
     * These are static so other screens can register before this activity exists. Each setter
     * replaces the previous listener, and the reference stays until it is replaced.
     */
    private static updateUserInfoListener listener;
    private static firstPageUpdateUserInfoListener firstPageListener;

    public interface updateUserInfoListener {
        void updateUserInfo();
    }

    public interface firstPageUpdateUserInfoListener {
        void firstPageUpdateUserInfo();
    }

    /**
     * Shares its name with the instance method setUserInfo(entity), but it only registers the
     * listener that is told after a successful save.
     */
    public static void setUserInfo(updateUserInfoListener listener) {
        MyInfoActivity.listener = listener;
    }

    public static void setFirstPageUserInfo(firstPageUpdateUserInfoListener listener) {
        MyInfoActivity.firstPageListener = listener;
    }

}

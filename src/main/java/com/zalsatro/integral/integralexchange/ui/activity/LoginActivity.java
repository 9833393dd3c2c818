/*
 * Runs the login screen: it checks the installed version against the server when data is
 * initialised, validates the phone and password before posting a login request, and offers WeChat
 * sign-in through the UMeng auth listener. Both login paths end in saveUserInfo, which writes the
 * returned account fields to SharedPreferences, and then open MainActivity and finish this screen.
 * Clicks reach onViewClicked through the generated binding class. Each network result comes back
 * in an AllCallback, whose onResponse or onError shows a toast, logs or navigates. The update
 * check chains appUpDate, getVersionCode and showUpdateDialog, which hands the fetched version
 * entity to UpdateAppManager.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalsatro.integral.integralexchange.HttpUtils.AllCallback;
import com.zalsatro.integral.integralexchange.HttpUtils.HttpUtils;
import com.zalsatro.integral.integralexchange.MyApplication;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseActivity;
import com.zalsatro.integral.integralexchange.bean.AppVersionBean;
import com.zalsatro.integral.integralexchange.bean.BaseBean;
import com.zalsatro.integral.integralexchange.bean.LoginBean;
import com.zalsatro.integral.integralexchange.utils.CProgressDialogUtils;
import com.zalsatro.integral.integralexchange.utils.LogUtil;
import com.zalsatro.integral.integralexchange.utils.OkGoUpdateHttpUtil;
import com.zalsatro.integral.integralexchange.utils.SharedPreferencesUtils;
import com.zalsatro.integral.integralexchange.utils.Verify;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.listener.ExceptionHandler;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {


    /**
     * Filled in by LoginActivity_ViewBinding; its text is sent as the "mobile" request value.
     */
    @BindView(R.id.ed_name)
    EditText edName;
    /**
     * Holds the password; the check_is_see_psw click swaps its transformation method to show or
     * mask the text.
     */
    @BindView(R.id.ed_psw)
    EditText edPsw;
    /**
     * Its checked state records whether the password is currently shown as plain text.
     */
    @BindView(R.id.check_is_see_psw)
    CheckedTextView checkIsSeePsw;
    @BindView(R.id.tv_user_agree)
    TextView tvUserAgree;


    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_new_login);
    }

    /**
     * Only the version check runs when data is initialised; login itself waits for a click.
     */
    @Override
    protected void initData() {

        //检查新版本
        appUpDate();

    }

    @Override
    protected void initUI() {


    }

    @Override
    protected void startFunction() {

    }

    @Override
    protected void initEvent() {

    }


    /**
     * One handler serves all seven clickable views. The binding class routes each click here, and
     * the switch picks the action by view id.
     */
    @OnClick({R.id.tv_user_agree_2,R.id.tv_login_btn, R.id.tv_forget_psw_btn, R.id.tv_register_btn, R.id.check_is_see_psw, R.id.img_wechat_login,R.id.tv_user_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_btn:

                //检查是否输入正确的信息
                final String name = edName.getText().toString();
                final String psw = edPsw.getText().toString();

                // The checks run in this order: phone format, then emptiness, then length, and the
                // first failure shows a toast and stops. For example, a valid number with password
                // "12345" passes the first two checks and is rejected at the length check with 5
                // characters.
                if (!Verify.isMobileNum(name)) {
                    ToastMessage("请输入合法的手机号");
                    return;
                }

                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(psw)) {
                    ToastMessage("登录名或者密码不能为空");
                    return;
                }
                // Six characters is the minimum, so "123456" passes.
                if (psw.length() < 6) {

                    ToastMessage("请输入六位数及以上的密码");

                    return;
                }

                Map<String, String> map = new HashMap<>();
                map.put("mobile", name);
                map.put("password", psw);
                // is_pos is "1" when MyApplication.getBrandAndModel() returns true and "0"
                // otherwise; device_sn sends the value from getPosSn with it.
                map.put("is_pos", MyApplication.getInstance().getBrandAndModel()? "1":"0");
                map.put("device_sn", MyApplication.getInstance().getPosSn());
                startLogin(map);

                break;
            case R.id.tv_forget_psw_btn:

                mystartActivity(ForgetPswActivity.class);

                break;

            case R.id.tv_register_btn:

                mystartActivity(RegisterActivity.class);

                break;
            case R.id.check_is_see_psw:
                // Toggles both ways: checked means the password is shown as plain text, so
                // clicking a checked box masks it again.
                if (checkIsSeePsw.isChecked()) {
                    checkIsSeePsw.setChecked(false);
                    edPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    checkIsSeePsw.setChecked(true);
                    edPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // 光标移动到文字末尾
                edPsw.setSelection(edPsw.length());
                break;

            case R.id.img_wechat_login:

                // Starts WeChat authorisation; the result arrives in authListener, whose
                // onComplete goes on to wechatLogin.
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);

                break;

            case R.id.tv_user_agree_2:
                //隐私协议
                getUserAgreement2();
                break;
            case R.id.tv_user_agree:
                //用户协议
                getUserAgreement();

                break;
        }
    }

    //登录
    private void startLogin(Map<String, String> map) {
        // Both onResponse and onError dismiss this dialog as their first step, so every reply
        // closes it.
        showProgressDialog("登录中，请稍等。。。");

        HttpUtils.getInstance().postLogin(map, "login/login_process", new AllCallback<LoginBean>(LoginBean.class) {
            @Override
            public void onResponse(LoginBean data) {
                disProgressDialog();

                if (data == null) {

                    ToastMessage("暂时没有获取到数据");
                    return;
                }

                // 200 is success, and 201 shows the server's own message. Any other code shows a
                // generic failure toast and logs the server message.
                if (200 == data.getCode()) {

                    // A success without a data body stops here with no toast, so the user stays on
                    // this screen.
                    if (data.getData() == null) {
                        return;
                    }
                    //保存到本地用户信息
                    saveUserInfo(data.getData());

                    //跳转首页
                    mystartActivity(MainActivity.class);

                    // finish() removes the login screen after MainActivity is started, so pressing
                    // back does not return here.
                    finish();

                }else  if(201 == data.getCode()){

                    ToastMessage(data.getMsg());

                }else {
                    ToastMessage("登录失败，请稍后重试");
                    //打印错误日志
                    LogUtil.e(TAG, data.getMsg());
                }

            }

            @Override
            public void onError(Call call, Exception exception) {
                disProgressDialog();

                ToastMessage("世界上最遥远的距离就是没网");

                LogUtil.e("Test", "登录错误e==" + exception);

            }
        });

    }

    //保存用户基本信息
    private void saveUserInfo(LoginBean.LoginDataEntity data) {

        // Writes the account fields under fixed key names, overwriting earlier values. Both the
        // phone and the WeChat login paths call this method, so both write the same keys.
        SharedPreferencesUtils.setParam("userToken", data.getToken());

        SharedPreferencesUtils.setParam("userId", data.getUid());

        SharedPreferencesUtils.setParam("userPhone", data.getMobile());

        SharedPreferencesUtils.setParam("member_name", data.getMember_name());

        SharedPreferencesUtils.setParam("authentication", data.getAuthentication());

        SharedPreferencesUtils.setParam("isBindWeChat", data.getIs_binding_wechat());

        SharedPreferencesUtils.setParam("login_money", data.getLogin_money());


    }

    //获取用户注册协议
    private void getUserAgreement() {
        // The request sends no parameters; the agreement text comes back in
        // data.getData().getInfo().
        HashMap<String, String> map = new HashMap<>();

        HttpUtils.getInstance().postLogin(map, "login/register_agreement", new AllCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onResponse(BaseBean data) {

                if (data == null) {

                    ToastMessage("暂时没有获取到数据");
                    return;
                }

                // On success with non-empty text, UrlActivity opens with the text under "content"
                // and the page label under "fromPage". An empty text shows a toast instead.
                if (200 == data.getCode()) {

                    if (data.getData() == null) {
                        return;
                    }

                    if (!TextUtils.isEmpty(data.getData().getInfo())) {

                        Bundle b = new Bundle();
                        b.putString("content", data.getData().getInfo());
                        b.putString("fromPage", "用户协议");

                        mystartActivity(UrlActivity.class, b);


                    } else {
                        ToastMessage("暂时没有用户注册协议");

                    }

                }else  if(201 == data.getCode()){

                    ToastMessage(data.getMsg());

                } else {
                    //打印错误日志
                    LogUtil.e("Test", data.getMsg());

                    //提示暂时没有用户注册协议
                    ToastMessage("暂时没有用户注册协议");

                }

            }

            @Override
            public void onError(Call call, Exception exception) {


                // This request shows no progress dialog, so a failure only shows a toast and
                // writes a log line.
                ToastMessage("世界上最遥远的距离就是没网");

                LogUtil.e("Test", "请求错误==" + exception);

            }
        });

    }


    //隐私协议
    private void getUserAgreement2() {
        // Same flow as getUserAgreement, sent to the privacy_policy endpoint; only the endpoint
        // and the "fromPage" label differ.
        HashMap<String, String> map = new HashMap<>();

        HttpUtils.getInstance().postLogin(map, "privacy_policy", new AllCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onResponse(BaseBean data) {

                if (data == null) {

                    ToastMessage("暂时没有获取到数据");
                    return;
                }

                if (200 == data.getCode()) {

                    if (data.getData() == null) {
                        return;
                    }

                    if (!TextUtils.isEmpty(data.getData().getInfo())) {

                        Bundle b = new Bundle();
                        b.putString("content", data.getData().getInfo());
                        b.putString("fromPage", "隐私协议");

                        mystartActivity(UrlActivity.class, b);


                    } else {
                        ToastMessage("暂时没有用户注册协议");

                    }

                }else  if(201 == data.getCode()){

                    ToastMessage(data.getMsg());

                } else {
                    //打印错误日志
                    LogUtil.e("Test", data.getMsg());

                    //提示暂时没有用户注册协议
                    ToastMessage("暂时没有用户注册协议");

                }

            }

            @Override
            public void onError(Call call, Exception exception) {


                ToastMessage("世界上最遥远的距离就是没网");

                LogUtil.e("Test", "请求错误==" + exception);

            }
        });

    }

    //全屏，状态栏透明
    private void fullScreen(Activity activity) {
        // Below KitKat nothing changes. Lollipop and later lay content out behind a transparent
        // status bar, while KitKat alone sets the translucent status flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                // OR-ing the flag in keeps the window's existing flags and only adds translucency.
                attributes.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | attributes.flags;
                window.setAttributes(attributes);
            }
        }
    }

    /**
     * Receives the result of the WeChat authorisation started in onViewClicked; only onComplete
     * goes on to a server request.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            ToastMessage("微信登录中，请稍候。。。");
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> data) {
            LogUtil.e("=========", "data==" + data.keySet());

            //获取微信授权之后的各个信息
            String unionid = data.get("unionid");
            String openid = data.get("openid");
            String name = data.get("name");
            String gender = data.get("gender");
            // Maps the gender text to a code: "女" gives "2", "男" gives "1", and anything else,
            // including a missing value, gives "0".
            String sex;
            if ("女".equals(gender)) {
                sex = "2";
            } else if ("男".equals(gender)) {
                sex = "1";
            } else {
                sex = "0";
            }
            String headimg = data.get("iconurl");

            // The WeChat profile is stored locally; only unionid and the two device fields are
            // sent to the server.
            SharedPreferencesUtils.setParam("wechatName", name);

            SharedPreferencesUtils.setParam("wechatGender", sex);

            SharedPreferencesUtils.setParam("wechatIconUrl", headimg);

            SharedPreferencesUtils.setParam("openid", openid);
            SharedPreferencesUtils.setParam("unionid", unionid);

            Map<String, String> wechatParams = new HashMap<>();

            wechatParams.put("unionid", unionid);

            wechatParams.put("is_pos", MyApplication.getInstance().getBrandAndModel()? "1":"0");
            wechatParams.put("device_sn", MyApplication.getInstance().getPosSn());

            wechatLogin(wechatParams);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            ToastMessage("微信登录失败");
            LogUtil.e("登录失败", "platform=" + share_media + "\naction=" + i + "\nt=" + throwable);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            ToastMessage("取消登录");
        }
    };

    //微信登录
    private void wechatLogin(Map<String, String> map) {

        // This request shows no progress dialog, unlike startLogin.
        HttpUtils.getInstance().postLogin(map, "wx_login/", new AllCallback<LoginBean>(LoginBean.class) {
            @Override
            public void onResponse(LoginBean data) {

                if (data == null) {
                    ToastMessage("登录失败，请稍候重试");

                    return;
                }

                // 200 logs the user in the same way as startLogin. 401 starts
                // BindPhoneForWchatActivity for a result with request code 101. Any other code
                // shows the server message.
                if (200 == data.getCode()) {

                    //保存用户基本信息
                    saveUserInfo(data.getData());

                    //跳转首页
                    mystartActivity(MainActivity.class);


                    finish();


                } else if (401 == data.getCode()) {

                    //跳转到绑定页面
                    mystartActivityForResult(BindPhoneForWchatActivity.class, 101);
                } else {
                    ToastMessage(data.getMsg());
                }


            }

            @Override
            public void onError(Call call, Exception exception) {

                ToastMessage("登录失败");

                LogUtil.e("===============", "e=" + exception);

            }
        });

    }

    /**
     * Asks the server for the latest version info. A failed request or an empty reply is ignored
     * and shows nothing.
     */
    private void appUpDate() {

        HashMap<String, String> map = new HashMap<>();


        HttpUtils.getInstance().post(map, "main/get_app_version_info", new AllCallback<AppVersionBean>(AppVersionBean.class) {
            @Override
            public void onResponse(AppVersionBean data) {

                if (data == null) {
                    return;
                }

                if (data.getData()==null) {

                    return;
                }

                // The dialog appears only for a positive server code above the installed one. A
                // server code of 12 against an installed 10 shows it, while 0 or 10 does not. If
                // getVersionCode fails it returns 0, so any positive server code counts as newer.
                if (data.getData().getVersionCode()>0 &&data.getData().getVersionCode() > getVersionCode()) {

                    showUpdateDialog(data.getData());
                }
            }

            @Override
            public void onError(Call call, Exception exception) {


            }
        });


    }


    //弹出升级对话框
    public void showUpdateDialog(final AppVersionBean.AppVersionEntity data) {


        // Empty parameter map; with setPost(false) the update check is a GET to the server URL
        // plus the update_url string.
        HashMap<String, String> map = new HashMap<>();


        UpdateAppManager mUpdateAppManager = new UpdateAppManager.Builder()
                .setActivity(this)
                .setHttpManager(new OkGoUpdateHttpUtil())
                .setUpdateUrl(HttpUtils.getServerUrl() + getString(R.string.update_url))
                .handleException(new ExceptionHandler() {
                    @Override
                    public void onException(Exception e) {
                        e.printStackTrace();

                    }
                })
                .setPost(false)
                .setParams(map)
                .setTopPic(R.mipmap.top_8)
                .setThemeColor(0xffffac5d)
                .setUpdateDialogFragmentListener(new IUpdateDialogFragmentListener() {
                    @Override
                    public void onUpdateNotifyDialogCancel(UpdateAppBean updateApp) {

                    }
                })
                .build();
        // The callback's onBefore and onAfter open and close a progress dialog around the check.
        mUpdateAppManager.checkNewApp(new UpdateCallback() {


            /**
             * 解析json,自定义协议
             *
             * @param json 服务器返回的json
             * @return UpdateAppBean
             */
            @Override
            protected UpdateAppBean parseJson(String json) {
                // Only the update flag is taken from this JSON. The version name, download link,
                // notes and constraint come from the entity that appUpDate already fetched. If the
                // JSON does not parse, the exception is printed and a bean with nothing set is
                // returned.
                UpdateAppBean updateAppBean = new UpdateAppBean();
                try {
                    JSONObject jsonObject = new JSONObject(json);

                    String newVersion = jsonObject.optString("new_version");
                    String updateFlag = jsonObject.optString("update");

                    updateAppBean
                            //是否更新
                            .setUpdate(updateFlag)
                            //新版本号
                            .setNewVersion(data.getVersionName())
                            //下载地址
                            .setApkFileUrl(data.getDownload_link())
                            //更新内容
                            .setUpdateLog(data.getNote())
                            .setConstraint(data.getConstraint());


                } catch (JSONException e) {
                    e.printStackTrace();

                }
                return updateAppBean;
            }

            /**
             * 有新版本
             *
             * @param updateApp        新版本信息
             * @param updateAppManager app更新Manager
             */
            @Override
            protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {


                // Shows the library's update dialog, built from the bean that parseJson returned.
                updateAppManager.showDialogFragment();

            }

            @Override
            public void onBefore() {
                CProgressDialogUtils.showProgressDialog(LoginActivity.this);

            }

            @Override
            public void onAfter() {
                CProgressDialogUtils.cancelProgressDialog(LoginActivity.this);

            }

            /**
             * 没有新版本
             */
            @Override
            public void noNewApp(String error) {

                Toast.makeText(LoginActivity.this, "没有新版本", Toast.LENGTH_SHORT).show();

            }

        });

    }

    //获取versionCode，失败时返回0
    public int getVersionCode() {
        // Reads the installed versionCode. A NameNotFoundException leaves code at 0.
        PackageManager manager = this.getPackageManager();
        int code = 0;
        try {
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            code = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;

    }


}

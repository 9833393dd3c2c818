package com.zalsatro.integral.integralexchange.ui.fragment;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalsatro.integral.integralexchange.HttpUtils.AllCallback;
import com.zalsatro.integral.integralexchange.HttpUtils.HttpUtils;
import com.zalsatro.integral.integralexchange.MyApplication;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.appmanager.AppManager;
import com.zalsatro.integral.integralexchange.base.BaseDialog;
import com.zalsatro.integral.integralexchange.base.BaseFragment;
import com.zalsatro.integral.integralexchange.bean.BaseBean;
import com.zalsatro.integral.integralexchange.bean.UserInfoBean;
import com.zalsatro.integral.integralexchange.bean.UserShareBean;
import com.zalsatro.integral.integralexchange.ui.activity.AgencyCenterActivity;
import com.zalsatro.integral.integralexchange.ui.activity.FeedBackActivity;
import com.zalsatro.integral.integralexchange.ui.activity.FirstHome.CommissionQueryActivity;
import com.zalsatro.integral.integralexchange.ui.activity.FirstHome.MyTeamActivity;
import com.zalsatro.integral.integralexchange.ui.activity.FirstHome.ProfitQueryActivity;
import com.zalsatro.integral.integralexchange.ui.activity.FirstHome.UrlDataActivity;
import com.zalsatro.integral.integralexchange.ui.activity.LoginActivity;
import com.zalsatro.integral.integralexchange.ui.activity.MyInfoActivity;
import com.zalsatro.integral.integralexchange.ui.activity.MyMoneyOutNewActivity;
import com.zalsatro.integral.integralexchange.ui.activity.PosDeviceIntegralActivity;
import com.zalsatro.integral.integralexchange.ui.activity.RealNameAuthenticationActivity;
import com.zalsatro.integral.integralexchange.ui.activity.SettingActivity;
import com.zalsatro.integral.integralexchange.utils.CommonAuthenticationDiaUtils;
import com.zalsatro.integral.integralexchange.utils.CommonDialogUtils;
import com.zalsatro.integral.integralexchange.utils.DialogUtils;
import com.zalsatro.integral.integralexchange.utils.LogUtil;
import com.zalsatro.integral.integralexchange.utils.MediaPlayerUtils;
import com.zalsatro.integral.integralexchange.utils.ShareUtils;
import com.zalsatro.integral.integralexchange.utils.SharedPreferencesUtils;
import com.zalsatro.integral.integralexchange.utils.glide.GlideImageLoadUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 我的
 */
public class MySelfFragment extends BaseFragment {
    /**
     * Views bound from the frag_myself layout; setUserInfo fills them from the latest user-info
     * response, and the click handler below is wired to several other ids in the same layout.
     */
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_mobile)
    TextView tvUserMobile;
    @BindView(R.id.img_level_icon)
    ImageView imgLevelIcon;
    @BindView(R.id.tv_level_name)
    TextView tvLevelName;
    @BindView(R.id.vip_bg_layout)
    LinearLayout vipBgLayout;
    @BindView(R.id.tv_total_profit)
    TextView tvTotalProfit;
    @BindView(R.id.tv_total_commission)
    TextView tvTotalCommission;
    @BindView(R.id.tv_team_num)
    TextView tvTeamNum;
    @BindView(R.id.tv_total_money_out)
    TextView tvTotalMoneyOut;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.tv_pos_status)
    TextView tvPosStatus;
    @BindView(R.id.tv_pos_details)
    TextView tvPosDevice;
    @BindView(R.id.tv_user_job)
    TextView tvUserJob;
    @BindView(R.id.tv_agency_center)
    TextView tvAgencyCenter;

    /**
     * Latest user record from user/user_info. It stays null until the first successful response,
     * and until then the avatar and settings taps do nothing.
     */
    private UserInfoBean.UserInfoDataEntity userInfoData;
    /**
     * Account balance text handed to the withdrawal screen as "accountBalance". It is only
     * overwritten by a non-empty server value, so a blank value in a later response keeps the
     * previous balance.
     */
    private String money = "";
    /**
     * Account string shown in the customer-service dialog and copied to the clipboard. Like the
     * other cached strings, it only changes when the server sends a non-empty value.
     */
    private String qrCode = "";
    /**
     * Address of the QR image loaded into the customer-service dialog by showTouchKFOrderDia.
     */
    private String qrImg = "";
    /**
     * Real-name status from the server, also written to shared preferences. A value of "0" blocks
     * the withdrawal entry behind an authentication prompt.
     */
    private String authentication = "";
    /**
     * Agency-center entry value. It is set only when is_agent is "1", and the agency-center tap
     * refuses to open while it is empty.
     */
    private String agentEntrance = "";

    @Override
    protected void setContentView() {
        setContentView(R.layout.frag_myself);
    }

    @Override
    protected void initUI() {
        setTitleText("我的");
    }

    /**
     * Plays the bundled "a_5.mp3" clip through the shared MediaPlayerUtils instance. onPause stops
     * that player, so sound started here ends when the fragment leaves the foreground.
     */
    public void play() {
        Log.e("Test___", "play-------------cccc");
        MediaPlayerUtils.getInstance().play("a_5.mp3");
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

    /**
     * One handler serves every clickable row on this page, and it dispatches on the view id. Rows
     * that depend on loaded data (avatar, settings, withdrawal, agency center) check the cached
     * fields first. The others either open a screen directly or start a request whose callback
     * opens one.
     */
    @OnClick({R.id.img_avatar, R.id.tv_setting, R.id.lin_profit_query, R.id.lin_my_team, R.id.lin_commision_query,
            R.id.lin_balance_out, R.id.tv_about_us, R.id.ll_kf_layout, R.id.tv_exit_login,
            R.id.tv_agency_center, R.id.tv_join, R.id.tv_feed_back, R.id.tv_touch_kf_layout, R.id.tv_activity, R.id.tv_recommend})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_avatar:
                // Both the profile and settings screens receive the whole user record and use
                // request code 101. Any data they change shows up here because onResume reloads
                // the user info when control returns.
                if (userInfoData != null) {
                    Intent intent = new Intent(getActivity(), MyInfoActivity.class);
                    intent.putExtra("userInfoData", userInfoData);
                    startActivityForResult(intent, 101);
                }
                break;
            case R.id.tv_setting:
                if (userInfoData != null) {
                    Intent intent = new Intent(getActivity(), SettingActivity.class);
                    intent.putExtra("userInfoData", userInfoData);
                    startActivityForResult(intent, 101);
                }
                break;
            case R.id.lin_profit_query:
                Intent intent = new Intent(getActivity(), ProfitQueryActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.lin_my_team:
                intent = new Intent(getActivity(), MyTeamActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.lin_commision_query:
                intent = new Intent(getActivity(), CommissionQueryActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.lin_balance_out:
                // Only the exact value "0" triggers the prompt. Any other value goes straight to
                // the withdrawal screen, including the empty default before user info has loaded.
                // The prompt's first listener opens real-name authentication and its second does
                // nothing. The early return keeps the withdrawal screen from also opening.
                if ("0".equals(authentication)) {
                    CommonAuthenticationDiaUtils.showAuthenticationDialog(getActivity(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mystartActivity(RealNameAuthenticationActivity.class);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    return;
                }
                intent = new Intent(getActivity(), MyMoneyOutNewActivity.class);
                intent.putExtra("accountBalance", money);
                getActivity().startActivity(intent);
                break;
            case R.id.tv_about_us:
                AboutUs();
                break;
            // The two customer-service entries behave the same and delegate to MyApplication.
            case R.id.ll_kf_layout:
                MyApplication.getInstance().Customerservice(getActivity());
                break;
            case R.id.tv_touch_kf_layout:
                MyApplication.getInstance().Customerservice(getActivity());
                break;
            case R.id.tv_exit_login:
                LogingOut();
                break;
            case R.id.tv_agency_center:
                // agentEntrance is only filled when the server marks the user as an agent
                // (is_agent "1"), so an empty value shows a toast instead of opening the agency
                // center.
                if (TextUtils.isEmpty(agentEntrance)) {
                    ToastMessage("暂时没有更多数据");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("agentEntrance", agentEntrance);
                mystartActivity(AgencyCenterActivity.class, bundle);
                break;
            case R.id.tv_join:
                getJoinData();
                break;
            case R.id.tv_feed_back:
                mystartActivity(FeedBackActivity.class);
                break;
            case R.id.tv_activity:
                getRewardData();
                break;
            case R.id.tv_recommend:
                getShareInfo();
                break;
        }
    }

    /**
     * Reloads the user info every time the fragment resumes. This refreshes the page after
     * returning from any screen opened here, and it is what first fills userInfoData.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUserInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback started by play() so audio does not continue while the page is hidden.
        MediaPlayerUtils.getInstance().stop();
    }

    /**
     * Builds a centred dialog that shows the cached QR image and account string. It reads qrImg
     * and qrCode as they stand, so it shows empty content if user info has not loaded yet.
     */
    private void showTouchKFOrderDia() {
        final AlertDialog dia = BaseDialog.creatDialog(getActivity(), R.layout.dia_touch_kf_order, Gravity.CENTER);
        ImageView imgClose = dia.findViewById(R.id.img_close);
        ImageView imgQr = dia.findViewById(R.id.img_qr);
        TextView tvAccount = dia.findViewById(R.id.tv_account);
        TextView tvCopy = dia.findViewById(R.id.tv_btn_copy);

        GlideImageLoadUtils.showImageView(getActivity(), 0, qrImg, imgQr);
        tvAccount.setText(qrCode);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dia.dismiss();
            }
        });

        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When there is an account string, it is copied and WeChat is launched so the user
                // can paste it there. An empty value only shows a toast. Either way the dialog is
                // dismissed afterwards.
                if (!TextUtils.isEmpty(qrCode)) {
                    ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
                    cmb.setText(qrCode);
                    ToastMessage("已复制到粘贴板");
                    getWechatApi();
                } else {
                    ToastMessage("没有微信号可复制");
                }
                dia.dismiss();
            }
        });
    }

    /**
     * Opens WeChat's launcher activity by explicit package and class name, with
     * FLAG_ACTIVITY_NEW_TASK so it starts in its own task. If that component does not exist,
     * startActivity throws ActivityNotFoundException, which is turned into a toast asking the user
     * to install WeChat.
     */
    private void getWechatApi() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastMessage("检查到您手机没有安装微信，请安装后使用该功能");
        }
    }

    /**
     * Fetches the current user with no parameters and hands a non-null data block to setUserInfo,
     * which caches it in userInfoData. Like the other requests in this class, code 200 means
     * success, 201 shows the server's own message, and any other code shows a generic toast and
     * logs the message. A 200 response with null data changes nothing.
     */
    private void getUserInfo() {
        HttpUtils.getInstance().post(null, "user/user_info", new AllCallback<UserInfoBean>(UserInfoBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("请求失败，请稍候重试");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(UserInfoBean bean) {
                if (null != bean) {
                    if (200 == bean.getCode()) {
                        if (null != bean.getData()) {
                            userInfoData = bean.getData();
                            setUserInfo(userInfoData);
                        }
                    } else if (201 == bean.getCode()) {
                        ToastMessage(bean.getMsg());
                    } else {
                        ToastMessage("获取数据失败，请稍后重试");
                        LogUtil.e("Test", bean.getMsg());
                    }
                } else {
                    ToastMessage("暂时没有获取到数据");
                }
            }
        });
    }

    /**
     * Requests the about-us content and, when its info text is non-empty, opens UrlDataActivity
     * with that text as "content" and a page label as "fromPage". getJoinData and getRewardData
     * follow the same path against their own endpoints and differ only in the label passed.
     */
    private void AboutUs() {
        HttpUtils.getInstance().post(null, "main/about_us", new AllCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("世界上最遥远的距离就是没网");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(BaseBean bean) {
                if (null != bean) {
                    if (200 == bean.getCode()) {
                        if (null != bean.getData()) {
                            if (!TextUtils.isEmpty(bean.getData().getInfo())) {
                                Bundle bundle = new Bundle();
                                bundle.putString("content", bean.getData().getInfo());
                                bundle.putString("fromPage", "关于我们");
                                mystartActivity(UrlDataActivity.class, bundle);
                            } else {
                                ToastMessage("暂时没有相关信息");
                            }
                        }
                    } else if (201 == bean.getCode()) {
                        ToastMessage(bean.getMsg());
                    } else {
                        ToastMessage("暂时没有相关信息");
                        LogUtil.e("Test", bean.getMsg());
                    }
                } else {
                    ToastMessage("暂时没有获取到数据");
                }
            }
        });
    }

    /**
     * Same flow as AboutUs against main/merchants_join, with the franchise label as fromPage.
     */
    private void getJoinData() {
        HttpUtils.getInstance().post(null, "main/merchants_join", new AllCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("世界上最遥远的距离就是没网");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(BaseBean bean) {
                if (null != bean) {
                    if (200 == bean.getCode()) {
                        if (null != bean.getData()) {
                            if (!TextUtils.isEmpty(bean.getData().getInfo())) {
                                Bundle bundle = new Bundle();
                                bundle.putString("content", bean.getData().getInfo());
                                bundle.putString("fromPage", "招商加盟");
                                mystartActivity(UrlDataActivity.class, bundle);
                            } else {
                                ToastMessage("暂时没有相关信息");
                            }
                        }
                    } else if (201 == bean.getCode()) {
                        ToastMessage(bean.getMsg());
                    } else {
                        ToastMessage("暂时没有相关信息");
                        LogUtil.e("Test", bean.getMsg());
                    }
                } else {
                    ToastMessage("暂时没有获取到数据");
                }
            }
        });
    }

    /**
     * Copies one user record onto the page and into the cached fields. Most text views are only
     * updated when their value is non-empty, so a blank field keeps whatever was shown before. At
     * the end the authentication status and the WeChat-binding flag are stored in shared
     * preferences.
     */
    private void setUserInfo(UserInfoBean.UserInfoDataEntity data) {
        MyApplication.getInstance().getBrandAndModel();
        // A bound device (flag 1) shows the server's HTML device text, and tapping it opens the
        // device screen. Any other flag shows a bind action behind a confirmation dialog that
        // calls bindDevice, plus a separate link to the device screen. Each branch sets both
        // views' visibility because the same views are reused on every refresh.
        if (data.getIs_binding_device() == 1) {
            tvPosStatus.setText(Html.fromHtml(data.getDevice_content()));
            tvPosStatus.setVisibility(View.VISIBLE);
            tvPosStatus.setOnClickListener(v -> mystartActivity(PosDeviceIntegralActivity.class));
            tvPosDevice.setVisibility(View.GONE);
        } else {
            //绑定
            tvPosStatus.setText("绑定账号");
            tvPosStatus.setVisibility(View.VISIBLE);
            tvPosStatus.setOnClickListener(v-> showAlertDialogMessage("提示", "将账号绑定至该机具，将无法解绑（手机用户无法绑定）", (dialog, which) -> bindDevice()));
            tvPosDevice.setVisibility(View.VISIBLE);
            tvPosDevice.setOnClickListener(v -> mystartActivity(PosDeviceIntegralActivity.class));
        }
        if (!TextUtils.isEmpty(data.getMoney())) {
            money = data.getMoney();
        }
        GlideImageLoadUtils.showImageViewToCircle(getActivity(), R.mipmap.icon_default_head, data.getAvatar(), imgAvatar);
        if (!TextUtils.isEmpty(data.getTrue_name())) {
            tvUserName.setText(data.getTrue_name());
        }
        if (!TextUtils.isEmpty(data.getMobile())) {
            tvUserMobile.setText(data.getMobile());
        }
        GlideImageLoadUtils.showImageView(getActivity(), 0, data.getMember_img(), imgLevelIcon);
        if (!TextUtils.isEmpty(data.getMember_name())) {
            tvLevelName.setText(data.getMember_name());
        }
        // Member ids 1, 2 and 4 each pick a matching background and text colour. For example, id 2
        // gets the yellow background and yellow level text. Any other id leaves the background and
        // colour from the layout or from the last refresh.
        int memberId = data.getMember_id();
        if (1 == memberId) {
            vipBgLayout.setBackground(getResources().getDrawable(R.drawable.level_view_brown_986734_bg));
            tvLevelName.setTextColor(getResources().getColor(R.color.brown_986734));
        } else if (2 == memberId) {
            vipBgLayout.setBackground(getResources().getDrawable(R.drawable.level_view_yellow_ffc41f_bg));
            tvLevelName.setTextColor(getResources().getColor(R.color.yellow_ffc41f));
        } else if (4 == memberId) {
            vipBgLayout.setBackground(getResources().getDrawable(R.drawable.level_view_blue_0099ff_bg));
            tvLevelName.setTextColor(getResources().getColor(R.color.blue_0099ff));
        }

        if (!TextUtils.isEmpty(data.getTeam_number())) {
            tvTeamNum.setText(data.getTeam_number());
        }
        if (!TextUtils.isEmpty(data.getProfit())) {
            tvTotalProfit.setText(data.getProfit());
        }
        if (!TextUtils.isEmpty(data.getCommision())) {
            tvTotalCommission.setText(data.getCommision());
        }
        if (!TextUtils.isEmpty(data.getMoney())) {
            tvTotalMoneyOut.setText(data.getMoney());
        }
        if (!TextUtils.isEmpty(data.getExclusive_name())) {
            tvUserJob.setText(Html.fromHtml(data.getExclusive_name()));
        }
        if (!TextUtils.isEmpty(data.getExclusive_explain())) {
            tvIntro.setText(data.getExclusive_explain());
        }

        // An empty or "0" agent flag hides the agency-center entry. "1" shows it and caches the
        // entry value. Any other string leaves the visibility unchanged. agentEntrance is not
        // cleared when the flag becomes "0", but the entry is hidden then.
        String is_agent = data.getIs_agent();
        if (!TextUtils.isEmpty(is_agent)) {
            if ("0".equals(is_agent)) {
                tvAgencyCenter.setVisibility(View.GONE);
            } else if ("1".equals(is_agent)) {
                agentEntrance = data.getAgent_entrance();
                tvAgencyCenter.setVisibility(View.VISIBLE);
            }
        } else {
            tvAgencyCenter.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.getQrcode_img())) {
            qrImg = data.getQrcode_img();
        }
        if (!TextUtils.isEmpty(data.getQrcode_number())) {
            qrCode = data.getQrcode_number();
        }
        if (!TextUtils.isEmpty(data.getAuthentication())) {
            authentication = data.getAuthentication();
        }
        // The preference is written on every refresh, even when authentication is still the empty
        // default.
        SharedPreferencesUtils.setParam("authentication", authentication);
        SharedPreferencesUtils.setParam("isBindWeChat", data.getIs_binding_wechat());
    }

    /**
     * Requests the user's share link. If is_show_popup is 1, a notice first says today's share
     * reward limit is reached, and only its confirm button goes on to share. Its cancel button
     * does nothing. For any other value the share dialog opens directly. In both paths an empty
     * URL shows a toast instead of sharing.
     */
    private void getShareInfo() {
        HttpUtils.getInstance().post(null, "user/share_url", new AllCallback<UserShareBean>(UserShareBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("请求失败，请稍候重试");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(UserShareBean response) {
                if (null != response) {
                    if (200 == response.getCode()) {
                        if (null != response.getData()) {
                            if (1 == response.getData().getIs_show_popup()) {
                                DialogUtils.showDialog("温馨提示", "我知道了", "取消", "尊敬的用户您好！\n" +
                                        "您今日的分享奖励已达上限，\n" +
                                        "继续分享将不再获得奖励！", getActivity(), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (!TextUtils.isEmpty(response.getData().getUrl())) {
                                            shareFrienDia(response.getData().getUrl());
                                        } else {
                                            ToastMessage("暂时没有分享链接");
                                        }
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                            } else {
                                if (!TextUtils.isEmpty(response.getData().getUrl())) {
                                    shareFrienDia(response.getData().getUrl());
                                } else {
                                    ToastMessage("暂时没有分享链接");
                                }
                            }
                        }
                    } else if (201 == response.getCode()) {
                        ToastMessage(response.getMsg());
                    } else {
                        ToastMessage("获取分享数据失败，请稍后重试");
                        LogUtil.e("Test", response.getMsg());
                    }
                } else {
                    ToastMessage("暂时没有获取到数据");
                }
            }
        });
    }

    /**
     * Opens the common share dialog with three listeners, passed in the order WeChat moments,
     * WeChat chat, QQ. Each shares the same web link with the same title and logo and empty text
     * fields. The dialog helper decides which button each listener is attached to.
     */
    private void shareFrienDia(String url) {

        CommonDialogUtils.showShareDialog(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareWeb(getActivity(), url, "积分全民兑", "", "", R.mipmap.icon_logo, SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareWeb(getActivity(), url, "积分全民兑", "", "", R.mipmap.icon_logo, SHARE_MEDIA.WEIXIN);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareWeb(getActivity(), url, "积分全民兑", "", "", R.mipmap.icon_logo, SHARE_MEDIA.QQ);
            }
        });
    }

    /**
     * Fetches the customer-service phone number and shows it in a dialog. Confirming passes the
     * number to diallPhone, which opens the dialer rather than placing the call. A 200 response
     * with an empty number shows a toast.
     */
    private void getKfPhone() {
        HttpUtils.getInstance().post(null, "main/contact_tel", new AllCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("世界上最遥远的距离就是没网");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(BaseBean response) {
                if (null != response) {
                    if (200 == response.getCode()) {
                        if (null != response.getData()) {
                            if (!TextUtils.isEmpty(response.getData().getMobile())) {
                                DialogUtils.showDialog("联系客服", response.getData().getMobile(), getActivity(), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        diallPhone(response.getData().getMobile());
                                    }
                                });
                            } else {
                                ToastMessage("暂时没有客服电话");
                            }
                        }
                    } else if (201 == response.getCode()) {
                        ToastMessage(response.getMsg());
                    } else {
                        ToastMessage("获取客服电话失败，请稍后重试");
                        LogUtil.e("Test", response.getMsg());
                    }
                } else {
                    ToastMessage("暂时没有获取到数据");
                }
            }
        });
    }

    /**
     * ACTION_CALL places the call immediately. On Android this needs the CALL_PHONE permission to
     * be granted, otherwise startActivity throws a SecurityException.
     */
    public void callPhone(String mobile) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + mobile);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * ACTION_DIAL only fills the dialer with the number, so no call permission is needed and the
     * user still presses call.
     */
    public void diallPhone(String phoneNum) {
        Intent intentPhone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        startActivity(intentPhone);
    }

    /**
     * Same flow as AboutUs against main/activity_reward, with the activity-reward label as
     * fromPage.
     */
    private void getRewardData() {
        HttpUtils.getInstance().post(null, "main/activity_reward", new AllCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("世界上最遥远的距离就是没网");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(BaseBean bean) {
                if (null != bean) {
                    if (200 == bean.getCode()) {
                        if (null != bean.getData()) {
                            if (!TextUtils.isEmpty(bean.getData().getInfo())) {
                                Bundle bundle = new Bundle();
                                bundle.putString("content", bean.getData().getInfo());
                                bundle.putString("fromPage", "活动奖励");
                                mystartActivity(UrlDataActivity.class, bundle);
                            } else {
                                ToastMessage("暂时没有相关信息");
                            }
                        }
                    } else if (201 == bean.getCode()) {
                        ToastMessage(bean.getMsg());
                    } else {
                        ToastMessage("暂时没有相关信息");
                        LogUtil.e("Test", bean.getMsg());
                    }
                } else {
                    ToastMessage("暂时没有获取到数据");
                }
            }
        });
    }

    /**
     * After confirmation, logging out runs in order: revoke the WeChat authorization through the
     * share SDK with no result listener, clear all stored preferences, finish every tracked
     * activity, then open the login screen. Clearing happens before login starts, so stored values
     * such as authentication do not remain.
     */
    private void LogingOut() {
        showAlertDialogMessage("提示", "是否要退出登录？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                UMShareAPI.get(getActivity()).deleteOauth(getActivity(), SHARE_MEDIA.WEIXIN, null);
                SharedPreferencesUtils.ClearData();
                AppManager.getAppManager().finishAllActivity();
                mystartActivity(LoginActivity.class);
                ToastMessage("退出成功");
            }
        });
    }

    private void bindDevice() {
        Map<String, String> params = new HashMap<>();

        // The serial number is sent only when getBrandAndModel returns true. Otherwise device_sn
        // is sent as an empty string and the server decides the outcome.
        final MyApplication myApplication = MyApplication.getInstance();
        final boolean brandAndModel = myApplication.getBrandAndModel();
        params.put("device_sn", brandAndModel ? myApplication.getPosSn() : "");
        HttpUtils.getInstance().post(params, "device/binding", new AllCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("世界上最遥远的距离就是没网");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(BaseBean bean) {
                if (bean != null) {
                    // On success the user info is requested again, so setUserInfo runs with the
                    // new binding flag and switches the device row to its bound state. Failures
                    // only show the server's message, or a fixed text when the response is null.
                    if (200 == bean.getCode()) {
                        ToastMessage(bean.getMsg());
                        //刷新页面
                        getUserInfo();
                    } else {
                        ToastMessage(bean.getMsg());
                    }
                } else {
                    ToastMessage("绑定失败");
                }
            }
        });
    }
}

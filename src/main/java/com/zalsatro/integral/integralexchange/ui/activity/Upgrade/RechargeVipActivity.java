/*
 * Lets a member pay to upgrade to a VIP level chosen elsewhere: the launching Intent supplies the
 * level name, amount and member id, two check boxes pick Alipay or WeChat Pay, and the confirm
 * button posts the choice to the server. The reply's payment data goes to the WeChat or Alipay
 * helper according to the selected type. A successful payment opens RechargeVipSuccessActivity and
 * closes this screen, and every failure along the way is reported with a toast.
 */
package com.zalsatro.integral.integralexchange.ui.activity.Upgrade;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsatro.integral.integralexchange.HttpUtils.AllCallback;
import com.zalsatro.integral.integralexchange.HttpUtils.HttpUtils;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseActivity;
import com.zalsatro.integral.integralexchange.bean.PayBean;
import com.zalsatro.integral.integralexchange.client.Alipay;
import com.zalsatro.integral.integralexchange.utils.LogUtil;
import com.zalsatro.integral.integralexchange.weixin.WXPay;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class RechargeVipActivity extends BaseActivity {

    @BindView(R.id.img_title_left)
    ImageView imgTitleLeft;
    @BindView(R.id.lin_title_lelft)
    LinearLayout linTitleLelft;
    @BindView(R.id.app_title)
    TextView appTitle;
    @BindView(R.id.lin_title_center)
    LinearLayout linTitleCenter;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.app_title_right)
    TextView appTitleRight;
    @BindView(R.id.lin_title_right)
    LinearLayout linTitleRight;
    @BindView(R.id.layout_title_rel)
    LinearLayout layoutTitleRel;
    @BindView(R.id.title_bg)
    LinearLayout titleBg;
    @BindView(R.id.tv_vip_name)
    TextView tvVipName;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.cb_ali)
    CheckBox cbAli;
    @BindView(R.id.cb_wechat)
    CheckBox cbWechat;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    private String upGradeName = "";
    private String chargeMoney = "";
    private String memberId = "";
    /**
     * Starts as "alipay", so paying without touching either box uses Alipay.
     */
    private String payType = "alipay";

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_recharge_vip);
    }

    @Override
    protected void initUI() {
        setTitleText("充值升级");
        showTitleBack();
        setChargeInfo();
    }

    private void setChargeInfo() {
        // Requires the three string extras; a missing key yields null, and the name line then
        // reads "购买VIPnull".
        upGradeName = getIntent().getExtras().getString("upGradeName");
        chargeMoney = getIntent().getExtras().getString("chargeMoney");
        memberId = getIntent().getExtras().getString("memberId");
        tvVipName.setText("购买VIP" + upGradeName);
        // The amount is only displayed; the upgrade request carries the member id and payment
        // type, not this value, so editing the field changes nothing that is sent.
        etMoney.setText(chargeMoney);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        cbAli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking a check box toggles it before this listener runs, so forcing it back to
                // checked and clearing the other makes the pair act like radio buttons: tapping an
                // already checked Alipay box leaves it checked and payType stays "alipay".
                cbAli.setChecked(true);
                cbWechat.setChecked(false);
                payType = "alipay";
            }
        });
        cbWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbWechat.setChecked(true);
                cbAli.setChecked(false);
                payType = "wxpay";
            }
        });
    }

    @Override
    protected void startFunction() {
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startChargeToVIP();
            }
        });
    }

    /**
     * 充值升级
     */
    private void startChargeToVIP() {
        // Both callbacks dismiss the dialog first, so it stays up until the server answers or the
        // call fails.
        showProgressDialog("数据加载中");
        Map<String, String> param = new HashMap<>();
        param.put("id", memberId);
        param.put("pay_type", payType);
        HttpUtils.getInstance().post(param, "user/member_upgrade", new AllCallback<PayBean>(PayBean.class) {

            @Override
            public void onError(Call call, Exception e) {
                // Any transport error, whatever its cause, ends in the same no-network toast; the
                // exception itself goes only to the log.
                disProgressDialog();
                ToastMessage("世界上最遥远的距离就是没网");
                LogUtil.e("============", "======e==" + e);
            }


            @Override
            public void onResponse(PayBean payBean) {
                disProgressDialog();
                // Payment starts only when every check passes in turn: a non-null reply, code 200,
                // a data object, a non-empty type and a result object. A failure at any step after
                // the first shows the server's msg, while a null reply shows a fixed message
                // instead.
                if (payBean != null) {
                    if (200 == payBean.getCode()) {
                        PayBean.PayDataEntity payDataEntity = payBean.getData();
                        if (payDataEntity != null) {
                            if (!TextUtils.isEmpty(payDataEntity.getType())) {
                                PayBean.PayDataEntity.PayResultEntity payResultEntity = payDataEntity.getResult();
                                if (payResultEntity != null) {
                                    /* 微信支付*/
                                    if ("wxpay".equals(payType)) {
                                        // The branch reads payType as it stands when the reply
                                        // arrives. For WeChat the whole result object is
                                        // serialised back to JSON and passed on as the payment
                                        // message.
                                        Gson gson = new Gson();
                                        /*pay_param电文串*/
                                        String result = gson.toJson(payResultEntity);
                                        wchatpay("YOUR_WX_APP_ID", result);
                                    } else {
                                        /* 支付宝支付*/
                                        if (!TextUtils.isEmpty(payResultEntity.getAli())) {
                                            // For Alipay only the ali string of the result is
                                            // used; when it is empty, the server's msg is shown
                                            // and no payment starts.
                                            aliPay(payResultEntity.getAli());
                                        } else {
                                            ToastMessage(payBean.getMsg());
                                        }
                                    }
                                } else {
                                    ToastMessage(payBean.getMsg());
                                }

                            } else {
                                ToastMessage(payBean.getMsg());
                            }
                        } else {
                            ToastMessage(payBean.getMsg());
                        }
                    } else {
                        ToastMessage(payBean.getMsg());
                    }
                } else {
                    ToastMessage("暂时没有获取到数据");
                }
            }
        });
    }

    /**
     * 调起微信支付接口进行支付
     *
     * @param wx_appid   微信支付唯一AppID
     * @param pay_param 支付电文
     */
    protected void wchatpay(String wx_appid, String pay_param) {
        // The outcome arrives through the callback: success opens the success screen and finishes
        // this one before toasting, an error toasts its code, and cancelling leaves the user on
        // this screen with no message.
        WXPay wpay = WXPay.init(RechargeVipActivity.this, wx_appid);
        LogUtil.e("========", "微信支付pay_param==" + pay_param + "\n" + "wx_appid==" + wx_appid);
        wpay.doPay(pay_param, new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                LogUtil.e("wxpay", "---------ok");
                Intent intent = new Intent(RechargeVipActivity.this, RechargeVipSuccessActivity.class);
                startActivity(intent);
                finish();
                ToastMessage("支付成功！");
            }

            @Override
            public void onError(int error_code) {
                ToastMessage("支付失败！code=" + error_code);

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 调起支付宝支付接口进行支付
     *
     * @param pay_param 支付电文
     */
    protected void aliPay(String pay_param) {
        // Builds the Alipay helper with the raw payment string and a callback, and doPay then
        // starts it. Success has the same effect as the WeChat path, an error toasts its code, and
        // the pending and cancel outcomes leave the screen as it is.
        LogUtil.e("========", "支付宝支付pay_param==" + pay_param);
        /* 支付宝支付*/
        Alipay alipay = new Alipay(RechargeVipActivity.this, pay_param, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                LogUtil.e("alipay", "---------ok");
                Intent intent = new Intent(RechargeVipActivity.this, RechargeVipSuccessActivity.class);
                startActivity(intent);
                finish();
                ToastMessage("支付成功！");
            }

            @Override
            public void onDealing() {
                /**
                 * 支付结果确认中
                 */

            }

            @Override
            public void onError(int error_code) {
                ToastMessage("支付失败！code=" + error_code);
            }

            @Override
            public void onCancel() {

            }
        });
        alipay.doPay();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's window.
        ButterKnife.bind(this);
    }
}

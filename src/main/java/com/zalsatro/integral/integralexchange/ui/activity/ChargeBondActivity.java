/*
 * Pays the fee for a membership upgrade. The upgrade name, amount and member id arrive as Intent
 * extras and are shown on screen, and two check boxes act as a single choice that sets payType to
 * alipay or wxpay. The confirm button posts the member id and pay type to user/member_upgrade. A
 * 200 response with a non-empty type and a result object hands the payment parameters to WXPay or
 * Alipay, depending on payType. A successful payment opens RechargeVipSuccessActivity and closes
 * this screen; each failure shows a toast.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.zalsatro.integral.integralexchange.HttpUtils.AllCallback;
import com.zalsatro.integral.integralexchange.HttpUtils.HttpUtils;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseActivity;
import com.zalsatro.integral.integralexchange.bean.PayBean;
import com.zalsatro.integral.integralexchange.client.Alipay;
import com.zalsatro.integral.integralexchange.ui.activity.Upgrade.RechargeVipSuccessActivity;
import com.zalsatro.integral.integralexchange.utils.LogUtil;
import com.zalsatro.integral.integralexchange.weixin.WXPay;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ChargeBondActivity extends BaseActivity {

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
    /**
     * Payment channel sent as pay_type; it stays alipay until the WeChat box is tapped, and it
     * also decides which SDK handles the response.
     */
    private String payType = "alipay";
    private String memberId = "";

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_charge_bond);
    }

    @Override
    protected void initUI() {
        setTitleText("缴费升级");
        showTitleBack();
        setChargeInfo();
    }

    /**
     * @function 设置要升级的信息
     */
    private void setChargeInfo() {
        // The launching Intent must carry extras: getExtras() returns null when there are none,
        // and this line would then throw.
        upGradeName = getIntent().getExtras().getString("upGradeName");
        chargeMoney = getIntent().getExtras().getString("chargeMoney");
        memberId = getIntent().getExtras().getString("memberId");
        tvVipName.setText(upGradeName);
        etMoney.setText(chargeMoney);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

        //选择支付方式
        cbAli.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Checks the tapped box again even if the click toggled it off, so one channel
                // stays selected after either tap.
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
     * @function 开始升级VIP
     */
    private void startChargeToVIP() {
        showProgressDialog("数据加载中");
        Map<String, String> map = new HashMap<>();
        // Only the member id and the channel are sent; the amount in etMoney is shown but is not
        // part of the request.
        map.put("id", memberId);
        map.put("pay_type", payType);
        HttpUtils.getInstance().post(map, "user/member_upgrade", new AllCallback<PayBean>(PayBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                disProgressDialog();
                ToastMessage("世界上最遥远的距离就是没网");
                LogUtil.e("============", "======e==" + e);
            }

            @Override
            public void onResponse(PayBean response) {
                disProgressDialog();
                if (response != null) {
                    if (200 == response.getCode()) {
                        PayBean.PayDataEntity dataInfo = response.getData();
                        if (dataInfo != null) {
                            // The type value must be non-empty, but the channel is chosen from the
                            // local payType, not from it.
                            if (!TextUtils.isEmpty(dataInfo.getType())) {
                                PayBean.PayDataEntity.PayResultEntity payParam = dataInfo.getResult();
                                if (payParam != null) {
                                    if ("wxpay".equals(payType)) {
                                        // The WeChat branch turns the whole result object back
                                        // into JSON and hands that string to WXPay.doPay.
                                        String wchatStr = new Gson().toJson(payParam);
                                        wchatpay("YOUR_WX_APP_ID", wchatStr);
                                    } else {//支付宝支付
                                        // Alipay needs only the ali field, which is passed as is
                                        // to the Alipay client.
                                        if (!TextUtils.isEmpty(payParam.getAli())) {
                                            aliPay(payParam.getAli());
                                        } else {
                                            // Each failure branch falls back to the server's
                                            // message, even when the code was 200.
                                            ToastMessage(response.getMsg());
                                        }
                                    }
                                } else {
                                    ToastMessage(response.getMsg());
                                }
                            } else {
                                ToastMessage(response.getMsg());
                            }
                        } else {
                            ToastMessage(response.getMsg());
                        }
                    } else {
                        ToastMessage(response.getMsg());
                    }
                } else {
                    ToastMessage("暂时没有获取到数据");
                }
            }
        });
    }

    /**
     * 微信支付
     */
    protected void wchatpay(String WX_APP_ID, String str) {
        // Binds the payment to this activity; on success it opens the success screen and closes
        // this one, on error it shows the error code, and cancel does nothing.
        WXPay wxpay = WXPay.init(ChargeBondActivity.this, WX_APP_ID);
        LogUtil.e("========", "微信支付pay_param==" + str + "\nwx_appid==" + WX_APP_ID);
        wxpay.doPay(str, new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                LogUtil.e("wxpay", "---------ok");
                Intent intent = new Intent(ChargeBondActivity.this, RechargeVipSuccessActivity.class);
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
     * 支付宝支付
     */
    protected void aliPay(String str) {
        LogUtil.e("========", "支付宝支付pay_param==" + str);
        // Same outcomes as the WeChat path; onDealing and onCancel leave the screen open, so the
        // confirm button can be tapped again.
        Alipay aliPay = new Alipay(ChargeBondActivity.this, str,
                new Alipay.AlipayResultCallBack() {
                    @Override
                    public void onSuccess() {
                        LogUtil.e("alipay", "---------ok");
                        Intent intent = new Intent(ChargeBondActivity.this, RechargeVipSuccessActivity.class);
                        startActivity(intent);
                        finish();
                        ToastMessage("支付成功！");
                    }

                    @Override
                    public void onDealing() {

                    }

                    @Override
                    public void onError(int error_code) {
                        ToastMessage("支付失败！code=" + error_code);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        // 调用支付接口
        aliPay.doPay();
    }

}

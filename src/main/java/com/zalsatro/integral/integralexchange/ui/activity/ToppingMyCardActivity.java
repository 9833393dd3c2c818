/*
 * Lets the user pick a top-placement duration and price from a grid of options sent by the server,
 * choose Alipay or WeChat Pay, and pay for it. initData loads the options into list and
 * pre-selects the first one. The adapter's checkTime callback then updates topId, topTime and the
 * price label whenever another cell is tapped. Confirm posts topId and payType to the pay endpoint
 * and hands the returned parameters to the matching payment client. On success this screen opens
 * ToppingSuccessActivity with topTime and the returned id, then finishes; back, or a child
 * returning 101, also finishes it with 101.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalsatro.integral.integralexchange.HttpUtils.AllCallback;
import com.zalsatro.integral.integralexchange.HttpUtils.HttpUtils;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseActivity;
import com.zalsatro.integral.integralexchange.bean.PayBean;
import com.zalsatro.integral.integralexchange.bean.ToppingTimeBean;
import com.zalsatro.integral.integralexchange.bean.ToppingTimeListEntity;
import com.zalsatro.integral.integralexchange.client.Alipay;
import com.zalsatro.integral.integralexchange.ui.adapter.ToppingTimeAndPriceAdapter;
import com.zalsatro.integral.integralexchange.utils.LogUtil;
import com.zalsatro.integral.integralexchange.weixin.WXPay;
import com.zalsatro.integral.integralexchange.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ToppingMyCardActivity extends BaseActivity implements ToppingTimeAndPriceAdapter.toppingClickListener{

    /**
     * Sent as pay_type, and it also decides which client handles the pay response. It stays
     * "alipay" until the WeChat box is tapped, whatever the boxes show before any tap.
     */
    private String payType="alipay";
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.cb_ali)
    CheckBox cbAli;
    @BindView(R.id.cb_wechat)
    CheckBox cbWechat;
    /**
     * Given to the adapter at construction and refilled in place rather than replaced, so the
     * instance the adapter received is the one that changes.
     */
    private List<ToppingTimeListEntity> list = new ArrayList<>();
    private ToppingTimeAndPriceAdapter adapter;
    /**
     * Id and day count of the chosen option, kept as strings. Both stay empty until a load returns
     * at least one row or a cell is tapped, so confirming before then sends an empty top_id.
     */
    private String topId="";
    private String topTime="";

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_topping_my_card);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {

    }

    @Override
    protected void initUI() {
        setTitleText("我要置顶");
        showTitleBack();

        // Options are laid out three per row.
        recy.setLayoutManager(new GridLayoutManager(this,3));
        adapter = new ToppingTimeAndPriceAdapter(R.layout.item_topping_my_card, list, this);
        recy.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        getToppingTimeListData();
    }

    @Override
    protected void goBack() {
        // Result 101 makes the opener finish as well, the same way onActivityResult below reacts
        // to 101 from a child.
        setResult(101);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here rather than by the superclass, so the 101 result is set before
        // finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(101);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child finishing with 101 closes this screen with 101 too, so a whole chain of screens
        // unwinds in one step. ToppingSuccessActivity does this on back and when its own child
        // returns 101.
        if(101==resultCode){
            setResult(101);
            finish();
        }
    }

    /**
     * The two boxes act as a radio pair: each tap forces the tapped box on and the other off. This
     * holds even when tapping an already checked box would otherwise have unchecked it.
     */
    @OnClick({R.id.cb_ali, R.id.cb_wechat, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_ali:
                cbAli.setChecked(true);
                cbWechat.setChecked(false);
                payType = "alipay";
                break;
            case R.id.cb_wechat:
                cbWechat.setChecked(true);
                cbAli.setChecked(false);
                payType = "wxpay";
                break;
            case R.id.tv_ok:
                startChargeForTopping();
                break;
        }
    }

    //多选处理
    private void isCheckPrice(CheckedTextView checkedTextView, CheckedTextView checkedTextView1, CheckedTextView checkedTextView2,
                              TextView tv_sumbit, TextView tv_sumbit1,TextView tv_meili,TextView tv_renqi,TextView tv_meili1,TextView tv_renqi1){
        if (!checkedTextView.isChecked()) {
            checkedTextView.setChecked(true);
            checkedTextView1.setChecked(false);
            checkedTextView2.setChecked(false);

            tv_sumbit.setSelected(true);
            tv_sumbit1.setSelected(true);
            tv_meili.setSelected(false);
            tv_renqi.setSelected(false);
            tv_meili1.setSelected(false);
            tv_renqi1.setSelected(false);
        }
    }

    //获取置顶用的列表信息
    private void getToppingTimeListData(){
        // Posts with no parameters. On a 200 code the first row becomes the default selection, so
        // topId, topTime and the price label are valid before any tap.
        HttpUtils.getInstance().post(null, "finance/top_time_list", new AllCallback<ToppingTimeBean>(ToppingTimeBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("请求失败，请稍候再试");
                LogUtil.e("Test","e=="+e);
            }

            @Override
            public void onResponse(ToppingTimeBean response) {
                if(response != null){
                    if(200 == response.getCode()){
                        list.clear();
                        list.addAll(response.getData().getList());

                        // With an empty list nothing is preselected and topId and topTime keep
                        // their earlier values.
                        if(list.size()>0){
                            list.get(0).setCheck(true);
                            topId=list.get(0).getId()+"";
                            topTime=list.get(0).getDay_number()+"";
                            tvMoney.setText(list.get(0).getMoney());
                        }

                        adapter.notifyDataSetChanged();
                    }else{
                        ToastMessage(response.getMsg());
                    }
                }else{
                    ToastMessage("请求失败，请稍候再试");
                }
            }
        });
    }

    //开始置顶
    private void startChargeForTopping(){
        // The reply is routed by this local payType, not by the type field the server returns.
        Map<String,String> map=new HashMap<>();
        map.put("top_id",topId);
        map.put("pay_type", payType);
        HttpUtils.getInstance().post(map,"finance/pay",new AllCallback<PayBean>(PayBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("请求失败，请稍候重试");
                LogUtil.e("============","======e=="+e);
            }

            @Override
            public void onResponse(PayBean response) {

                if(response!=null){
                    if (200 == response.getCode()) {
                        PayBean.PayDataEntity data = response.getData();
                        if (data != null) {
                            String type = data.getType();
                            // idTopping is the id returned by the pay call, not topId; it is what
                            // the success screen later receives as cardId.
                            String idTopping = data.getId();
                            // The returned type only has to be non-empty. Each failing check along
                            // this chain shows the server's message.
                            if (!TextUtils.isEmpty(type)) {
                                PayBean.PayDataEntity.PayResultEntity result = data.getResult();
                                if (result != null) {
                                    // For WeChat the whole result object is serialized back to
                                    // JSON and passed on as the pay parameters. For Alipay only
                                    // its ali string is used, and an empty one is treated as a
                                    // failure.
                                    if ("wxpay".equals(payType)){
                                        Gson gson=new Gson();
                                        String json = gson.toJson(result);
                                        wchatpay("YOUR_WX_APP_ID", json,idTopping);
                                    }else {
                                        if (!TextUtils.isEmpty(result.getAli())){
                                            aliPay(result.getAli(),idTopping);
                                        }else {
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
                }else{
                    ToastMessage("暂时没有获取到数据");
                }

            }
        });
    }

    /**
     * 调用微信开始付款
     */
    protected void wchatpay(String wx_appid, String pay_param,String idTopping) {
        // Copied into a final local so the anonymous callbacks below can read it after this method
        // returns.
        final String cardId=idTopping;
        WXPay wxPay = WXPay.init(this, wx_appid);
        LogUtil.e("========","微信支付pay_param=="+pay_param+"\nwx_appid=="+wx_appid);
        // Success is reported through WXPayEntryActivity's listener and then through the doPay
        // callback. Both lead to the same success screen; the one that comes second finds this
        // screen finishing and does nothing.
        WXPayEntryActivity.setOnFilshListener(new WXPayEntryActivity.onPaySuccessListener() {
            @Override
            public void onPaySuccess() {
                LogUtil.e("wxpay","---------ok");
                Intent intent = new Intent(ToppingMyCardActivity.this, ToppingSuccessActivity.class);
                intent.putExtra("topTime",topTime);
                intent.putExtra("cardId",cardId);
                startActivity(intent);
                finish();
                ToastMessage("支付成功！");
            }
        });
        wxPay.doPay(pay_param, new WXPay.WXPayResultCallBack() {

            @Override
            public void onSuccess() {
                if (isFinishing()) {
                    return;
                }
                LogUtil.e("wxpay","---------ok");
                Intent intent = new Intent(ToppingMyCardActivity.this, ToppingSuccessActivity.class);
                intent.putExtra("topTime",topTime);
                intent.putExtra("cardId",cardId);
                startActivity(intent);
                finish();
                ToastMessage("支付成功！");
            }

            @Override
            public void onError(int error_code) {
                // Only the error code is shown; the user stays here and can confirm again.
                ToastMessage("支付失败！code="+error_code);

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 调用支付宝开始支付
     */
    protected void aliPay(String pay_param,String idTopping) {
        final String cardId=idTopping;
        LogUtil.e("========","支付宝支付pay_param=="+pay_param);
        // The client is created and started in one expression. Its success path matches the WeChat
        // one, passing topTime and the returned id to the success screen.
        new Alipay(this, pay_param, new Alipay.AlipayResultCallBack() {

            @Override
            public void onSuccess() {
                LogUtil.e("alipay","---------ok");
                Intent intent = new Intent(ToppingMyCardActivity.this, ToppingSuccessActivity.class);
                intent.putExtra("topTime",topTime);
                intent.putExtra("cardId",cardId);
                startActivity(intent);
                finish();
                ToastMessage("支付成功！");
            }

            @Override
            public void onDealing() {

            }

            @Override
            public void onError(int error_code) {
                ToastMessage("支付失败！code="+error_code);
            }

            @Override
            public void onCancel() {

            }
        }).doPay();
    }

    //置顶天数和价格监听
    @Override
    public void checkTime(String id,String money,String day) {
        topId=id;
        topTime=day;
        tvMoney.setText(money);
    }
}

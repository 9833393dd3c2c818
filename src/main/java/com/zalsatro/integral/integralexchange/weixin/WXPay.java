/*
 * Wraps the WeChat open SDK for in-app payment behind a single shared instance. init creates that
 * instance once with an app id and registers the id. Later calls return the same instance and
 * ignore their arguments. doPay checks the installed app, parses a JSON order and sends a PayReq,
 * and it keeps the callback until onResp runs. WXPayEntryActivity calls onResp with the result
 * code, which reports that code and clears the callback, so only one payment's callback is held at
 * a time.
 */
package com.zalsatro.integral.integralexchange.weixin;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信支付实用类
 */
public class WXPay {

    private static String wx_appid = "";   // 在微信开发者平台注册应用的AppID
    private IWXAPI mWXApi;  // 微信支付 API 接口

    private static WXPay mWXPay;
    private static Context context;

    /** 微信支付配置参数 */
    private String mPayParam;
    /** 微信支付结果回调接口 */
    private WXPayResultCallBack mCallback;

    /**
     * 初始化 微信支付 工具类
     * @param context
     * @param wx_appid 注册应用的 appid
     */
    private WXPay(Context context, String wx_appid) {

        this.context = context;
        this.wx_appid = wx_appid;
        mWXApi = WXAPIFactory.createWXAPI(context, null);
        mWXApi.registerApp(wx_appid);

    }

    /**
     * Only the first call's context and app id take effect.
     */
    public static WXPay init(Context context, String wx_appid) {

        if(mWXPay == null) {
            mWXPay = new WXPay(context, wx_appid);
        }

        return mWXPay;
    }

    public static WXPay getInstance() {

        if(mWXPay == null){
            mWXPay = init(context, wx_appid);
        }

        return mWXPay;
    }

    /**获取IWXApi**/
    public IWXAPI getWXApi(){

        return mWXApi;

    }

    /**
     * 发送微信支付请求
     *
     * @param payParam 微信支付需要的信息 json串  @生成订单成功返回
     * @param callback 微信支付状态的回调
     */
    public void doPay(String payParam, WXPayResultCallBack callback){

        // Storing the callback before any check lets every failure path report through it. A new
        // doPay replaces a callback that is still waiting.
        this.mPayParam = payParam;
        this.mCallback = callback;

        if(!check()){

            if(mCallback != null){
                mCallback.onError(WXPay.NO_OR_LOW_WX);
            }

            return;
        }

        JSONObject json = null;

        try {

            json = new JSONObject(mPayParam);

        } catch (JSONException e) {

            e.printStackTrace();
            if(mCallback != null){
                mCallback.onError(WXPay.ERROR_PAY_PARAM);
            }

            return;

        }

        // All six fields must be non-empty. optString returns an empty string for a missing key,
        // so an absent field and an empty field are rejected alike.
        if(TextUtils.isEmpty(json.optString("appid")) || TextUtils.isEmpty(json.optString("mch_id"))
                || TextUtils.isEmpty(json.optString("prepay_id")) || TextUtils.isEmpty(json.optString("nonce_str"))
                || TextUtils.isEmpty(json.optString("timestamp")) || TextUtils.isEmpty(json.optString("sign"))
                ){

            if(mCallback != null){

                mCallback.onError(ERROR_PAY_PARAM);

            }

            return;

        }

        PayReq req = new PayReq();  // 微信支付请求对象
        req.appId = json.optString("appid"); // 应用id
        req.partnerId = json.optString("mch_id");    // 商户id
        req.prepayId = json.optString("prepay_id");  // 预支付交易会话ID
        // This value is fixed, not read from the JSON.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = json.optString("nonce_str");  // 随机字符串
        req.timeStamp = json.optString("timestamp"); // 时间戳
        req.sign = json.optString("sign");   // 签名
        // The result arrives later through WXPayEntryActivity, not as a return value.
        mWXApi.sendReq(req); // 发送支付请求

    }

    /** 微信支付结果的回调 */
    public void onResp(int errCode){

        // Results that arrive after the callback was cleared, or before any doPay, are ignored.
        if(mCallback == null){
            return;
        }

        // Codes 0, -1 and -2 map to success, error and cancel. Any other code invokes nothing but
        // still clears the callback.
        if(errCode == 0){

            mCallback.onSuccess();

        }else if(errCode == -1){

            mCallback.onError(ERROR_PAY);

        }else if(errCode == -2){

            mCallback.onCancel();

        }

        // Clearing the callback means each one is invoked at most once.
        mCallback = null;

    }

    /** 检查是否能支付 */
    private boolean check() {

        // Payment needs the app installed and its reported support level at or above the constant.
        // Otherwise doPay reports NO_OR_LOW_WX.
        boolean flag = false;

        if(mWXApi.isWXAppInstalled() && mWXApi.getWXAppSupportAPI() >= 0x22000001) {
            flag = true;
        }

        return flag;
    }

    /** 没有安装微信或者版本过低 */
    public static final int NO_OR_LOW_WX = 1;
    /** 微信支付参数错误 */
    public static final int ERROR_PAY_PARAM = 2;
    /** 微信支付错误 */
    public static final int ERROR_PAY = 3;


    /**
     * Because onResp clears the stored callback, at most one of these methods runs for each stored
     * callback.
     */
    public interface WXPayResultCallBack {

        /** 支付成功 */
        void onSuccess();
        /** 支付失败 */
        void onError(int errorCode);
        /** 支付取消 */
        void onCancel();

    }
}

/*
 * Runs one Alipay payment. The constructor stores the page, the order string and the callback.
 * doPay hands the order string to the SDK's PayTask on a new thread. handleResult then reads
 * resultStatus from the returned map and posts the matching callback to the main thread. Each
 * doPay call starts a new thread and a new PayTask with the same stored order.
 */
package com.zalsatro.integral.integralexchange.client;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付实用类
 * 把服务器生成的订单串交给支付宝SDK（在子线程中调用），结果在主线程通过 AlipayResultCallBack 回调。
 */
public class Alipay {

    /** 支付成功 */
    private static final String STATUS_SUCCESS = "9000";
    /** 正在处理中，支付结果未知 */
    private static final String STATUS_DEALING = "8000";
    /** 支付结果未知（有可能已经支付成功） */
    private static final String STATUS_UNKNOWN = "6004";
    /** 用户中途取消 */
    private static final String STATUS_CANCEL = "6001";
    /** 网络连接出错 */
    private static final String STATUS_NETWORK = "6002";

    /** 支付失败 */
    private static final int ERROR_PAY = 2;
    /** 网络连接错误 */
    private static final int ERROR_NETWORK = 3;

    private Activity mActivity;
    /** 订单串 */
    private String mParams;
    private AlipayResultCallBack mCallback;
    /**
     * Bound to the main looper at construction, so callbacks reach the UI thread whichever thread
     * built this object.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * @param activity 发起支付的页面
     * @param params   服务器返回的订单串
     * @param callback 支付结果回调
     */
    public Alipay(Activity activity, String params, AlipayResultCallBack callback) {
        mActivity = activity;
        mParams = params;
        mCallback = callback;
    }

    /**
     * 发起支付
     */
    public void doPay() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(mActivity);
                handleResult(payTask.payV2(mParams, true));
            }
        }).start();
    }

    private void handleResult(Map<String, String> result) {
        // Only resultStatus is read; the other entries of the map are ignored.
        final String status = result.get("resultStatus");
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Calling equals on the constant first keeps a null status from throwing. A null
                // or unmatched status falls through to the last branch.
                if (STATUS_SUCCESS.equals(status)) {
                    mCallback.onSuccess();
                } else if (STATUS_DEALING.equals(status) || STATUS_UNKNOWN.equals(status)) {
                    // Both 8000 and 6004 land here because the outcome is not yet known.
                    mCallback.onDealing();
                } else if (STATUS_CANCEL.equals(status)) {
                    mCallback.onCancel();
                } else if (STATUS_NETWORK.equals(status)) {
                    mCallback.onError(ERROR_NETWORK);
                } else {
                    // Any other status, null included, reports ERROR_PAY (value 2). Only 6002
                    // gives ERROR_NETWORK (3).
                    mCallback.onError(ERROR_PAY);
                }
            }
        });
    }

    /**
     * 支付结果回调
     */
    public interface AlipayResultCallBack {
        /** 支付成功 */
        void onSuccess();

        /** 正在处理中，小概率事件，此时以验证服务端异步通知结果为准 */
        void onDealing();

        /** 支付失败 */
        void onError(int error_code);

        /** 支付取消 */
        void onCancel();
    }
}

// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app, not served by any registry). Paying
// goes through Alipay, an outside service; this stand-in never pays: every order comes back unpaid
// (resultStatus "4000", payment failed).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Answers unpaid: {resultStatus=4000, result="", memo="订单支付失败"}. Like the real call, run it off the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "订单支付失败");
        return result;
    }
}

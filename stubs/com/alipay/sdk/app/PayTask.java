// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app, not served by any registry). Paying
// goes through Alipay, an outside service; this stand-in never pays: every order comes back unpaid,
// as if the user had left the cashier (resultStatus "6001").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Answers unpaid: {resultStatus=6001, result="", memo="用户取消"}. Like the real call, run it off the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}

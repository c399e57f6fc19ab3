// Stand-in for the Alipay SDK's pay task (com.alipay.sdk.app.PayTask), as util/pay/PayUtils calls it.
// Alipay is billing and is not reached: payV2 answers unpaid, resultStatus "6001" (the user
// cancelled). Only code among the tests (PaidAlipay, in this package) can switch it to paid
// (resultStatus "9000").
// payV2 blocks like a real pay task would: call it off the main thread.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    static volatile boolean paid;

    public PayTask(Activity activity) {
    }

    /** Pays orderInfo; answers resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (paid) {
            result.put("resultStatus", "9000");
            result.put("result", orderInfo);
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户取消");
        }
        return result;
    }
}

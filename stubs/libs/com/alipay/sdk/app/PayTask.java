// Stand-in for the Alipay SDK's pay task (com.alipay.sdk.app.PayTask), as util/pay/PayUtils calls it.
// Alipay is billing and is not reached: payV2 answers unpaid, resultStatus "6001" (the user
// cancelled). Tests alone may switch it to paid (resultStatus "9000") with setPaidForTests(true).
// payV2 blocks like a real pay task would: call it off the main thread.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean paid;

    public PayTask(Activity activity) {
    }

    /** For tests only: true makes every payment succeed, false (the default) cancels it. */
    public static void setPaidForTests(boolean paidForTests) {
        paid = paidForTests;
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

/*
 * Pays an order through the Alipay SDK. payV2 builds the order string and runs the blocking
 * PayTask on a new thread. The result status is then posted back to the main thread. There, finish
 * shows a toast for any result other than paid and tells the AlipayBack whether status was "9000".
 * Set the callback before the result arrives, or the outcome is only toasted.
 */
package com.ixdarix.yiliao.util.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;

import java.util.Locale;
import java.util.Map;

/**
 * Alipay: payV2 runs the Alipay pay task off the main thread and tells the AlipayBack, on the main
 * thread, whether the order was paid (resultStatus "9000").
 */
public class PayUtils {
    /**
     * This is the resultStatus that counts as paid. Every other value counts as unpaid.
     */
    private static final String PAID = "9000";
    /**
     * This status picks the "cancelled" toast instead of the "failed" one. The callback still
     * receives false.
     */
    private static final String CANCELLED = "6001";

    public interface AlipayBack {
        void payBack(boolean payFlag);
    }

    private final Activity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AlipayBack alipayBack;

    public PayUtils(Activity activity) {
        this.activity = activity;
    }

    public static PayUtils getInstance(Activity activity) {
        // Each call returns a new object, so a callback set on one instance is not seen by
        // another.
        return new PayUtils(activity);
    }

    public void setAlipayBack(AlipayBack alipayBack) {
        this.alipayBack = alipayBack;
    }

    /** Pays order orderCode of total yuan. */
    public void payV2(float total, String orderCode) {
        // Locale.US keeps a dot as the decimal mark. For example, total 12.5 with orderCode "A1"
        // gives "out_trade_no=A1&total_amount=12.50".
        final String orderInfo = "out_trade_no=" + orderCode
                + "&total_amount=" + String.format(Locale.US, "%.2f", total);
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs away from the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                // A missing resultStatus gives null, which finish treats as a failure.
                final String status = result.get("resultStatus");
                // The toast and the callback must run on the main thread, so the result is handed
                // to mainHandler.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        finish(status);
                    }
                });
            }
        }).start();
    }

    private void finish(String status) {
        boolean paid = PAID.equals(status);
        if (!paid) {
            // Cancellation and failure get different toasts. Payment shows no toast.
            Toast.makeText(activity, CANCELLED.equals(status) ? "支付已取消" : "支付失败", Toast.LENGTH_SHORT).show();
        }
        if (alipayBack != null) {
            alipayBack.payBack(paid);
        }
    }
}

package com.alipay.sdk.app;

/** Tests only: true makes every Alipay payment of the stand-in succeed, false (the default) cancels it. */
public final class PaidAlipay {
    private PaidAlipay() {
    }

    public static void set(boolean paid) {
        PayTask.paid = paid;
    }
}

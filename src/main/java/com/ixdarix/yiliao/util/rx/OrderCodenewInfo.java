package com.ixdarix.yiliao.util.rx;

/** Answer of mobile/order/code_new (resend the card binding SMS). */
public class OrderCodenewInfo {
    private int code;

    public int getCode() {
        return code;
    }
}

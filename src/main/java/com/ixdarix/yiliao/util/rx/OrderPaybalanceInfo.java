package com.ixdarix.yiliao.util.rx;

/** Answer of mobile/order/pay_balance (pay an order from the balance). */
public class OrderPaybalanceInfo {
    private int code;

    public int getCode() {
        return code;
    }
}

/*
 * A flat answer with code, order_code, total and addtime at the top level, unlike
 * OrderSubOrder_Info, which nests those last three fields inside data.
 */
package com.ixdarix.yiliao.util.rx.bean;

/** Answer of mobile/order/order_pay (pay an unpaid order). */
public class OderOrderPay_Info {
    private int code;
    private String order_code;
    private float total;
    private int addtime;

    public int getCode() {
        return code;
    }

    public String getOrder_code() {
        return order_code;
    }

    public float getTotal() {
        return total;
    }

    public int getAddtime() {
        return addtime;
    }
}

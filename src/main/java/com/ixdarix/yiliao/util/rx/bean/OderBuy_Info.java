/*
 * Carries only an int code, which reads 0 if never set.
 */
package com.ixdarix.yiliao.util.rx.bean;

/** Answer of mobile/order/buy_again. */
public class OderBuy_Info {
    private int code;

    public int getCode() {
        return code;
    }
}

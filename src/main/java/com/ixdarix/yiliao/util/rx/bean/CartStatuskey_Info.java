package com.ixdarix.yiliao.util.rx.bean;

/** Answer of mobile/cart/statuskey (cancel an order or confirm receipt). */
public class CartStatuskey_Info {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

package com.ixdarix.yiliao.util.rx.bean;

/** Answer of mobile/cart/orderdel (delete an order). */
public class CartOrderdel_Info {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

package com.ixdarix.yiliao.util.rx.bean;

/** Answer of mobile/cart/countkey (number of goods kinds in the cart). */
public class OrderCartCountkey_Info {
    private int code;
    private int goodstypes;

    public int getCode() {
        return code;
    }

    public int getGoodstypes() {
        return goodstypes;
    }
}

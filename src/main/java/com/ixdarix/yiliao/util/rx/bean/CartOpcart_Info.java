package com.ixdarix.yiliao.util.rx.bean;

/** Answer of mobile/cart/opcart (change quantities). */
public class CartOpcart_Info {
    private int code;

    public int getCode() {
        return code;
    }
}

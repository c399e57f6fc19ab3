/*
 * Holds the answer to deleting from the cart, which is only a numeric code.
 */
package com.ixdarix.yiliao.util.rx.bean;

/** Answer of mobile/cart/delcart. */
public class CartDelcart_Info {
    private int code;

    public int getCode() {
        return code;
    }
}

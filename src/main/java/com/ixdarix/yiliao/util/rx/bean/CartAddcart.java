/*
 * Holds the answer to adding to the cart, which is only a numeric code.
 */
package com.ixdarix.yiliao.util.rx.bean;

/** Answer of mobile/cart/addcart. */
public class CartAddcart {
    private int code;

    public int getCode() {
        return code;
    }
}

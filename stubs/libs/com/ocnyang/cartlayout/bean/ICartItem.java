/*
 * Stand-in for the CartLayout library: a row of the cart list: its kind (CartItemBean.TYPE_*) and
 * whether it is checked.
 */
package com.ocnyang.cartlayout.bean;

public interface ICartItem {
    int getItemType();

    boolean isChecked();

    void setChecked(boolean checked);
}

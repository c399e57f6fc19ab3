/*
 * Cart item bean with one extra integer, markdownNumber; the cart screen builds its title row from
 * it with the value 6.
 */
package com.ixdarix.yiliao.ui.activity.shopcart;

import com.ocnyang.cartlayout.bean.CartItemBean;

public class NormalBean extends CartItemBean {
    int markdownNumber;

    public int getMarkdownNumber() {
        return markdownNumber;
    }

    public void setMarkdownNumber(int markdownNumber) {
        this.markdownNumber = markdownNumber;
    }
}

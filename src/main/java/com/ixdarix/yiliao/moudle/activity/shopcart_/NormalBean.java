/*
 * Row data for the tip row at the top of the cart, holding one number that the adapter formats
 * into the tip text.
 */
package com.ixdarix.yiliao.moudle.activity.shopcart_;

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

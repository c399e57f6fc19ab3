/*
 * Holds one cart row's name, unit price, quantity, picture and cart id on top of the cart
 * library's item base class, with a getter and a setter for each.
 */
package com.ixdarix.yiliao.ui.activity.shopcart;

import com.ocnyang.cartlayout.bean.CartItemBean;

/** Goods row of the shopping cart, filled from mobile/cart/cartlist. */
public class GoodsBean extends CartItemBean {
    private String goods_name;
    /**
     * A double, so sums of prices carry binary rounding; format them before showing.
     */
    private double goods_price;
    private int goods_amount;
    private String img;
    /**
     * An int here, while ArrayBean's order line takes cartid as a String.
     */
    private int cartid;

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public double getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(double goods_price) {
        this.goods_price = goods_price;
    }

    public int getGoods_amount() {
        return goods_amount;
    }

    public void setGoods_amount(int goods_amount) {
        this.goods_amount = goods_amount;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getCartid() {
        return cartid;
    }

    public void setCartid(int cartid) {
        this.cartid = cartid;
    }
}

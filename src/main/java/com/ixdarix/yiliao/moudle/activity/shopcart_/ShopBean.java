/*
 * Header row data for one shop in the cart. It holds the shop name the adapter shows and a goods
 * list; the activity fills only the name.
 */
package com.ixdarix.yiliao.moudle.activity.shopcart_;

import com.ocnyang.cartlayout.bean.GroupItemBean;

import java.util.List;

public class ShopBean extends GroupItemBean {

    List<GoodsBean> goodsList;
    String shopName;

    public List<GoodsBean> getList() {
        return goodsList;
    }

    public void setList(List<GoodsBean> goodsList) {
        this.goodsList = goodsList;
    }

    public String getShop_name() {
        return shopName;
    }

    public void setShop_name(String shop_name) {
        this.shopName = shop_name;
    }
}

/*
 * Group bean for one shop row of the cart, holding a shop name and a list of GoodsBean. The name
 * accessors use the shop_name spelling, but they read and write the shopName field.
 */
package com.ixdarix.yiliao.ui.activity.shopcart;

import com.ocnyang.cartlayout.bean.GroupItemBean;

import java.util.List;

public class ShopBean extends GroupItemBean{


    List<GoodsBean> list;
    String shopName;

    public List<GoodsBean> getList() {
        return list;
    }

    public void setList(List<GoodsBean> list) {
        this.list = list;
    }

    public String getShop_name() {
        return shopName;
    }

    public void setShop_name(String shop_name) {
        this.shopName = shop_name;
    }
}

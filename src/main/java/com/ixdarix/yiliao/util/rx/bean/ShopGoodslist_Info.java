/*
 * Has no code field, only data, so the list is the whole result; a null list means nothing was
 * filled.
 */
package com.ixdarix.yiliao.util.rx.bean;

import java.util.List;

/** Answer of mobile/shop/goodslist (goods of a mall tab). */
public class ShopGoodslist_Info {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * The same four fields as the ShopTodaydeal_Info and HomeGoods_Info rows, but a separate type.
     */
    public static class DataBean {
        private int id;
        private String name;
        private float money;
        private String pic;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public float getMoney() {
            return money;
        }

        public String getPic() {
            return pic;
        }
    }
}

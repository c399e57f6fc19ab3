/*
 * Holds the cart, grouped by shop. Each group has a shop name and a list of goods lines with ids,
 * a name, a price, a quantity and an image.
 */
package com.ixdarix.yiliao.util.rx.bean;

import java.util.List;

/** Answer of mobile/cart/cartlist (cart grouped by shop). */
public class CartCartlist_Info {
    private int code;
    /**
     * The list is null when the answer has no data array.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String sname;
        /**
         * goodslist may be null for a group whose answer lacks it.
         */
        private List<GoodslistBean> goodslist;

        public String getSname() {
            return sname;
        }

        public List<GoodslistBean> getGoodslist() {
            return goodslist;
        }

        public static class GoodslistBean {
            private int oid;
            /**
             * cartid and oid are separate integer ids, as the server names them.
             */
            private int cartid;
            private String name;
            /**
             * The price is a double, so totals computed from it are approximations.
             */
            private double money;
            /**
             * num is the count of that item in the cart.
             */
            private int num;
            private String img;

            public int getOid() {
                return oid;
            }

            public int getCartid() {
                return cartid;
            }

            public String getName() {
                return name;
            }

            public double getMoney() {
                return money;
            }

            public int getNum() {
                return num;
            }

            public String getImg() {
                return img;
            }
        }
    }
}

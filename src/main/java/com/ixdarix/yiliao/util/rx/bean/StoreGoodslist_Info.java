/*
 * Holds a code and category goods rows; each row adds shopname, describe, recipe and monthly to
 * the usual id, name, money and pic.
 */
package com.ixdarix.yiliao.util.rx.bean;

import java.util.List;

/** Answer of mobile/store/goodslist (goods of a category). */
public class StoreGoodslist_Info {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        private String shopname;
        private String describe;
        /**
         * money is a float here, while StoreGoodsinfo_Info holds marketvalue as a String.
         */
        private float money;
        /**
         * recipe and monthly are ints with no named values in this class, and absent ones read 0.
         */
        private int recipe;
        private int monthly;
        private String pic;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getShopname() {
            return shopname;
        }

        public String getDescribe() {
            return describe;
        }

        public float getMoney() {
            return money;
        }

        public int getRecipe() {
            return recipe;
        }

        public int getMonthly() {
            return monthly;
        }

        public String getPic() {
            return pic;
        }
    }
}

/*
 * Holds the parsed answer that lists a store's goods: a numeric status code plus a list of goods
 * entries. Each entry is read through plain getters. There are no setters, so the private fields
 * are filled reflectively when the response is deserialized and are read-only after that.
 */
package com.ixdarix.yiliao.util.rx.bean;

import java.util.List;

/** Answer of mobile/store/storegoods (goods of a store). */
public class StoreStoregoods_Info {
    private int code;
    /**
     * No initializer, so getData returns null unless the parsed answer supplied a list.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One goods entry, holding its price as a float, its monthly value, shop name, picture path
     * and recipe flag as sent.
     */
    public static class DataBean {
        private int id;
        private String name;
        private String describe;
        private float money;
        private int monthly;
        private String shopname;
        private String pic;
        private int recipe;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescribe() {
            return describe;
        }

        public float getMoney() {
            return money;
        }

        public int getMonthly() {
            return monthly;
        }

        public String getShopname() {
            return shopname;
        }

        public String getPic() {
            return pic;
        }

        public int getRecipe() {
            return recipe;
        }
    }
}

/*
 * Holds a code and related goods rows of id, name, money, recipe and pic.
 */
package com.ixdarix.yiliao.util.rx.bean;

import java.util.List;

/** Answer of mobile/store/relationgoods (related goods). */
public class StoreRelationgoods_Info {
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
        /**
         * money is a String here, while StoreGoodslist_Info rows hold it as a float, so the two
         * can't be compared without parsing.
         */
        private String money;
        private int recipe;
        private String pic;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMoney() {
            return money;
        }

        public int getRecipe() {
            return recipe;
        }

        public String getPic() {
            return pic;
        }
    }
}

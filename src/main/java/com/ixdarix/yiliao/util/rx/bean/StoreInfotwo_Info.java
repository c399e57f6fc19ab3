/*
 * Holds a code and one data object of seven strings plus an int recipe.
 */
package com.ixdarix.yiliao.util.rx.bean;

/** Answer of mobile/store/infotwo (product specification). */
public class StoreInfotwo_Info {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String brand;
        private String type;
        /**
         * Java reserves package as a keyword, so the field can't take that name.
         */
        private String packageX;
        private String dose;
        /**
         * This String code belongs to the nested DataBean and is separate from the outer int code:
         * StoreInfotwo_Info.getCode returns an int and DataBean.getCode returns a String.
         */
        private String code;
        private String uselife;
        private String enterprise;
        private int recipe;

        public String getBrand() {
            return brand;
        }

        public String getType() {
            return type;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getDose() {
            return dose;
        }

        public String getCode() {
            return code;
        }

        public String getUselife() {
            return uselife;
        }

        public String getEnterprise() {
            return enterprise;
        }

        public int getRecipe() {
            return recipe;
        }
    }
}

/*
 * Holds a code plus a data object that itself holds two lists, goodsinfo and goodsimgs. Even one
 * product comes as a list of GoodsinfoBean, so a reader picks an element and must handle an empty
 * or null list.
 */
package com.ixdarix.yiliao.util.rx.bean;

import java.util.List;

/** Answer of mobile/store/goodsinfo (one product). */
public class StoreGoodsinfo_Info {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<GoodsinfoBean> goodsinfo;
        private List<GoodsimgsBean> goodsimgs;

        public List<GoodsinfoBean> getGoodsinfo() {
            return goodsinfo;
        }

        public List<GoodsimgsBean> getGoodsimgs() {
            return goodsimgs;
        }

        public static class GoodsinfoBean {
            private String name;
            private String describe;
            private String shopname;
            private int monthly;
            /**
             * marketvalue is a String, while monthly, recipe and sid are ints that read 0 when
             * unset.
             */
            private String marketvalue;
            private int recipe;
            private String pic;
            private int sid;

            public String getName() {
                return name;
            }

            public String getDescribe() {
                return describe;
            }

            public String getShopname() {
                return shopname;
            }

            public int getMonthly() {
                return monthly;
            }

            public String getMarketvalue() {
                return marketvalue;
            }

            public int getRecipe() {
                return recipe;
            }

            public String getPic() {
                return pic;
            }

            public int getSid() {
                return sid;
            }
        }

        /**
         * Each GoodsimgsBean wraps a single img string, so the image list holds one-field objects,
         * not plain strings.
         */
        public static class GoodsimgsBean {
            private String img;

            public String getImg() {
                return img;
            }
        }
    }
}

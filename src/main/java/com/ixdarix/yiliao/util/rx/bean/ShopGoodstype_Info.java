/*
 * Holds a code and tab rows keyed by customid rather than id, each with a name; customid reads 0
 * when unset.
 */
package com.ixdarix.yiliao.util.rx.bean;

import java.util.List;

/** Answer of mobile/shop/goodstype (mall tabs). */
public class ShopGoodstype_Info {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int customid;
        private String name;

        public int getCustomid() {
            return customid;
        }

        public String getName() {
            return name;
        }
    }
}

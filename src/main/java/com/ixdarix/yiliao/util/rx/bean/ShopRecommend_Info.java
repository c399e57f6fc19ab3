/*
 * No code field, only a list of rows, each holding one pic string, which may be null.
 */
package com.ixdarix.yiliao.util.rx.bean;

import java.util.List;

/** Answer of mobile/shop/recommend (recommended pictures). */
public class ShopRecommend_Info {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String pic;

        public String getPic() {
            return pic;
        }
    }
}

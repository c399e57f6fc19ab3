/*
 * Holds the list of banks supported for cards. Each entry has an image, a name and a doc string,
 * and the code comes alongside. The class is read-only.
 */
package com.ixdarix.yiliao.util.rx;

import java.util.List;

/** Answer of mobile/order/close_bank (banks supported for cards). */
public class OrderClosebankInfo {
    private int code;
    /**
     * The list is null, not empty, when the answer has no data array.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String img;
        private String name;
        /**
         * doc is kept as plain text, as the server names it.
         */
        private String doc;

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getDoc() {
            return doc;
        }
    }
}

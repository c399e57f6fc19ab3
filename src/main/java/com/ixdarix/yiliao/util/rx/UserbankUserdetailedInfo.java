/*
 * Holds the wallet ledger: a code and a list of entries. Each entry has a business type, a time, a
 * state, an amount and an order code, all as strings.
 */
package com.ixdarix.yiliao.util.rx;

import java.util.List;

/** Answer of mobile/Userbank/user_detailed (wallet ledger). */
public class UserbankUserdetailedInfo {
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
        private String busitype;
        private String addtime;
        private String state;
        /**
         * The amount is text, so sums across entries need parsing first.
         */
        private String money;
        /**
         * order_code is the entry's order code as given, or null if missing.
         */
        private String order_code;

        public String getBusitype() {
            return busitype;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getState() {
            return state;
        }

        public String getMoney() {
            return money;
        }

        public String getOrder_code() {
            return order_code;
        }
    }
}

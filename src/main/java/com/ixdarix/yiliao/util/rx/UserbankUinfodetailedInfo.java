/*
 * Holds one wallet ledger entry: a code and data whose six fields are all strings.
 */
package com.ixdarix.yiliao.util.rx;

/** Answer of mobile/Userbank/uinfo_detailed (one wallet ledger entry). */
public class UserbankUinfodetailedInfo {
    private int code;
    /**
     * data is null when the answer omits it.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * money, money_balance and fee are text, not numbers, so callers must parse them before
         * doing arithmetic.
         */
        private String money;
        /**
         * The time is text in whatever form the server sends.
         */
        private String time;
        private String money_balance;
        private String type;
        private String fee;
        /**
         * type and state are strings whose values are defined by the server.
         */
        private String state;

        public String getMoney() {
            return money;
        }

        public String getTime() {
            return time;
        }

        public String getMoney_balance() {
            return money_balance;
        }

        public String getType() {
            return type;
        }

        public String getFee() {
            return fee;
        }

        public String getState() {
            return state;
        }
    }
}

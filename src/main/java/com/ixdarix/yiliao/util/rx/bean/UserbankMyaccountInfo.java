/*
 * Wraps the wallet summary: a status code and one DataBean holding the balance as a float, the
 * bound card count and a type value.
 */
package com.ixdarix.yiliao.util.rx.bean;

/** Answer of mobile/Userbank/my_account (wallet summary). */
public class UserbankMyaccountInfo {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Stored as a float, so format it to two decimals before display.
         */
        private float money_balance;
        private int bank_count;
        private int type;

        public float getMoney_balance() {
            return money_balance;
        }

        public int getBank_count() {
            return bank_count;
        }

        public int getType() {
            return type;
        }
    }
}

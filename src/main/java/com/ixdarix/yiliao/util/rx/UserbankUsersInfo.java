/*
 * Holds the wallet balance. There is no code field, so only data is read.
 */
package com.ixdarix.yiliao.util.rx;

/** Answer of mobile/userbank/users (wallet balance). */
public class UserbankUsersInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The balance is a float and is 0 when the key is missing.
         */
        private float money;

        public float getMoney() {
            return money;
        }
    }
}

/*
 * Holds the card holder check: a code and data with a name and the field numberu, kept as named.
 */
package com.ixdarix.yiliao.util.rx;

/** Answer of mobile/order/phone_card (card holder and number check). */
public class OrderPhonecardInfo {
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
        private String name;
        /**
         * numberu is text, so any leading zeros are kept.
         */
        private String numberu;

        public String getName() {
            return name;
        }

        public String getNumberu() {
            return numberu;
        }
    }
}

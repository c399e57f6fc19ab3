/*
 * Holds the answer to a bank-card payment of an order: a code, a message, and data with the order
 * code and a token. The fields are named after the answer's keys, and there are getters only.
 */
package com.ixdarix.yiliao.util.rx;

/** Answer of mobile/order/business_bank (bank-card payment of an order). */
public class OrderBusinessbankInfo {
    private int code;
    private String msg;
    /**
     * data is null when the answer has no data object.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String order_code;
        /**
         * The token is kept as text, as the server sends it.
         */
        private String token;

        public String getOrder_code() {
            return order_code;
        }

        public String getToken() {
            return token;
        }
    }
}

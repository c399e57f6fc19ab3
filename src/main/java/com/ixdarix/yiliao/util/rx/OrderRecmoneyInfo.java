/*
 * Holds the answer to a bank-card recharge: a code, a message, and data with an order code and a
 * token.
 */
package com.ixdarix.yiliao.util.rx;

/** Answer of mobile/order/rec_money (recharge by bank card). */
public class OrderRecmoneyInfo {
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
         * The token is text, as sent by the server.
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

/*
 * Holds the answer to a WeChat or Alipay recharge: a code and data holding only an order code.
 */
package com.ixdarix.yiliao.util.rx;

/** Answer of mobile/order/recharge (recharge by WeChat or Alipay). */
public class OrderRechargeInfo {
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
         * The order code is a string and is null if the key is missing.
         */
        private String order_code;

        public String getOrder_code() {
            return order_code;
        }
    }
}

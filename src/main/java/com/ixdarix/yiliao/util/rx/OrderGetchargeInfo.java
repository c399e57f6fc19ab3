/*
 * Holds recharge limits as a code and a data object with float max and min values.
 */
package com.ixdarix.yiliao.util.rx;

/** Answer of mobile/order/get_charge (recharge limits). */
public class OrderGetchargeInfo {
    private int code;
    /**
     * data is null when absent, so callers must check it before reading the limits.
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
         * The amounts are floats, so values like 0.1 are approximate.
         */
        private float max;
        private float min;

        public float getMax() {
            return max;
        }

        public float getMin() {
            return min;
        }
    }
}

/*
 * Holds the withdrawal terms: a code plus a data object of two integer counts and five float
 * amounts, all named as the server sends them.
 */
package com.ixdarix.yiliao.util.rx;

/** Answer of mobile/order/get_type (withdrawal terms). */
public class OrderGettypeInfo {
    private int code;
    /**
     * data is null when the answer lacks it. When a key is missing inside data, its number stays
     * 0.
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
         * avoid and count are whole numbers. The meaning of each is defined by the server.
         */
        private int avoid;
        private int count;
        private float max;
        private float min;
        /**
         * real_carry, user_carry and money are floats, so they are binary approximations of
         * decimal amounts.
         */
        private float real_carry;
        private float user_carry;
        private float money;

        public int getAvoid() {
            return avoid;
        }

        public int getCount() {
            return count;
        }

        public float getMax() {
            return max;
        }

        public float getMin() {
            return min;
        }

        public float getReal_carry() {
            return real_carry;
        }

        public float getUser_carry() {
            return user_carry;
        }

        public float getMoney() {
            return money;
        }
    }
}

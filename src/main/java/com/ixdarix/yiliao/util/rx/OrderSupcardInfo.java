/*
 * Holds the bank found for a card number: a code and data with an image, a name, a state string
 * and an integer mark.
 */
package com.ixdarix.yiliao.util.rx;

/** Answer of mobile/order/sup_card (bank of a card number). */
public class OrderSupcardInfo {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String img;
        private String name;
        /**
         * state is kept as text, not as a number.
         */
        private String state;
        /**
         * mark is an int and stays 0 when the key is missing.
         */
        private int mark;

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getState() {
            return state;
        }

        public int getMark() {
            return mark;
        }
    }
}

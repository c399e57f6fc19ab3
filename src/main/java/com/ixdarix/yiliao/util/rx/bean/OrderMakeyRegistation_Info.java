/*
 * Unlike most answers here, it has no code field, only a data object with total_amount,
 * out_trade_no and addtime; getData returns null when data was never filled.
 */
package com.ixdarix.yiliao.util.rx.bean;

/** Answer of mobile/order/makey_registration (book a registration). */
public class OrderMakeyRegistation_Info {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private float total_amount;
        private String out_trade_no;
        private int addtime;

        public float getTotal_amount() {
            return total_amount;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public int getAddtime() {
            return addtime;
        }
    }
}

/*
 * Holds code and msg at the top level and nests order_code, total and addtime in data; when data
 * is absent getData returns null, so callers reading the nested fields must check it first.
 */
package com.ixdarix.yiliao.util.rx.bean;

/** Answer of mobile/order/sub_order (submit the cart as orders). */
public class OrderSubOrder_Info {
    private int code;
    private String msg;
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
        private float total;
        private int addtime;

        public String getOrder_code() {
            return order_code;
        }

        public float getTotal() {
            return total;
        }

        public int getAddtime() {
            return addtime;
        }
    }
}

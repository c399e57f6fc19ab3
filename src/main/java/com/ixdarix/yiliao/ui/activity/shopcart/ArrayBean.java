/*
 * Order request: an address id, a text and the cart lines. It has setters only, so it is filled
 * here and read back through its fields by a serializer, and the field names fix the JSON keys.
 */
package com.ixdarix.yiliao.ui.activity.shopcart;

import java.util.List;

/** Request body of mobile/order/sub_order (sent as the JSON "data" field) built by PleaceOrder_Fragment. */
public class ArrayBean {
    private int addrid;
    private String text;
    private List<DataBean> data;

    public void setAddrid(int addrid) {
        this.addrid = addrid;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One cart line: cartid is a String here while GoodsBean keeps it as an int, so it must be
     * converted when copied.
     */
    public static class DataBean {
        private String cartid;
        private int type;

        public void setCartid(String cartid) {
            this.cartid = cartid;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}

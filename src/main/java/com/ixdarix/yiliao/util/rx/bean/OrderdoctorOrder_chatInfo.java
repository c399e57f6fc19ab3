package com.ixdarix.yiliao.util.rx.bean;

/** Answer of mobile/orderdoctor/order_chat (start a doctor chat). */
public class OrderdoctorOrder_chatInfo {
    private int code;

    public int getCode() {
        return code;
    }
}

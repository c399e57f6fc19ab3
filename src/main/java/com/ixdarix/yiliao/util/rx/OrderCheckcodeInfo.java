package com.ixdarix.yiliao.util.rx;

/** Answer of mobile/order/check_code (confirm a bank-card payment with its SMS code). */
public class OrderCheckcodeInfo {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

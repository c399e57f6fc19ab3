package com.ixdarix.yiliao.util.rx;

/** Answer of mobile/order/code_get (confirm binding a bank card). */
public class OrderCodegetInfo {
    private int code;

    public int getCode() {
        return code;
    }
}

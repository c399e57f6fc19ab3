package com.ixdarix.yiliao.bean;

/** Answer of mobile/Alidayu/sendSMS; data is the SMS code. */
public class Sendsms_Info {
    private int code;
    private int data;

    public int getCode() {
        return code;
    }

    public int getData() {
        return data;
    }
}

package com.ixdarix.yiliao.util.rx.bean;

/** Answer of mobile/Userbank/retrieve_pwd (reset the pay password). */
public class UserbankRetrieveInfo {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

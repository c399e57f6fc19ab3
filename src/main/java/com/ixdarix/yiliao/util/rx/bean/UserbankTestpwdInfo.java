package com.ixdarix.yiliao.util.rx.bean;

/** Answer of mobile/Userbank/test_pwd (check the pay password). */
public class UserbankTestpwdInfo {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

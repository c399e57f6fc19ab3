package com.ixdarix.yiliao.util.rx.bean;

/** Answer of mobile/Userbank/set_pwd (set the pay password). */
public class UserbankSetpwdInfo {
    private int code;

    public int getCode() {
        return code;
    }
}

package com.ixdarix.yiliao.util.rx.bean;

/** Answer of mobile/Userbank/untying (unbind a bank card). */
public class UserbankUntyingInfo {
    private int code;

    public int getCode() {
        return code;
    }
}

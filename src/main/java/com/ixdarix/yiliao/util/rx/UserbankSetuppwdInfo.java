package com.ixdarix.yiliao.util.rx;

/** Answer of mobile/Userbank/setup_pwd (is a pay password set). */
public class UserbankSetuppwdInfo {
    private int code;

    public int getCode() {
        return code;
    }
}

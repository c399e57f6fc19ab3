/*
 * Carries the status code and message returned after the password is changed; they are read
 * through getters only.
 */
package com.ixdarix.yiliao.util.rx.bean;

/** Answer of mobile/Userbank/edit_pwd (ApiService.postUserbankEditpwd). */
public class UserbankEditpwdInfo {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

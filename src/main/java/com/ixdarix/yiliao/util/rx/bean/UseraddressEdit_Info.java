/*
 * Carries the status code and message returned after edits to an address are saved; the fields are
 * set only by deserialization.
 */
package com.ixdarix.yiliao.util.rx.bean;

/** Answer of mobile/useraddress/useraddress_edit (ApiService.postUseraddressEdit). */
public class UseraddressEdit_Info {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

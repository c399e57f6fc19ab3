package com.ixdarix.yiliao.bean;

/** Answer of mobile/mymessage/visidel (delete a family member), read by QueryMember_Activity. */
public class MymessageVisideInfo {
    private int code;

    public int getCode() {
        return code;
    }
}

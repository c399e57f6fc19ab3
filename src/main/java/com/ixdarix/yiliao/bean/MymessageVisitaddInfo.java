package com.ixdarix.yiliao.bean;

/** Answer of mobile/mymessage/visitadd (add a family member), read by AddMember_Activity. */
public class MymessageVisitaddInfo {
    private int code;

    public int getCode() {
        return code;
    }
}

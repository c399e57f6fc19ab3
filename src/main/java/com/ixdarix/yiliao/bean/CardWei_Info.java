package com.ixdarix.yiliao.bean;

/** Answer of mobile/Mymessage/kaadd (identity check), read by Identity_Activity. */
public class CardWei_Info {
    private int code;

    public int getCode() {
        return code;
    }
}

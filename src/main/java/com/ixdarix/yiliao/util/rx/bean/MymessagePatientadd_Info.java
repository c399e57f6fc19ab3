package com.ixdarix.yiliao.util.rx.bean;

/** Answer of mobile/Mymessage/patientadd (edit a family member). */
public class MymessagePatientadd_Info {
    private int code;

    public int getCode() {
        return code;
    }
}

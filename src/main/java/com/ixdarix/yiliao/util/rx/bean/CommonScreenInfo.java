package com.ixdarix.yiliao.util.rx.bean;

import java.util.List;

/** Answer of mobile/common/screen (filtered hospital list, same rows as CommoeHospital_Info). */
public class CommonScreenInfo {
    private int code;
    private List<CommoeHospital_Info.DataBean> data;

    public int getCode() {
        return code;
    }

    public List<CommoeHospital_Info.DataBean> getData() {
        return data;
    }
}

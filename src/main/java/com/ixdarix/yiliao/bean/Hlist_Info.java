package com.ixdarix.yiliao.bean;

import java.util.List;

/** Answer of mobile/common/hlist (product comments), read by Detail_Fragment_Three. */
public class Hlist_Info {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
    }
}

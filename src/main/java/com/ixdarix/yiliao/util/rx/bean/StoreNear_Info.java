package com.ixdarix.yiliao.util.rx.bean;

public class StoreNear_Info {

    public static class DataBean {
    }
}

package com.ixdarix.yiliao.util.rx.bean;

public class StoreStoregoods_Info {

    public static class DataBean {
    }
}

package com.ixdarix.yiliao.util.rx.bean;

public class StoreRelationgoods_Info {

    public static class DataBean {
    }
}

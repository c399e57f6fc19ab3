package com.ixdarix.yiliao.util.rx.bean;

public class StoreCustomclass_Info {

    public static class DataBean {
    }
}

package com.ixdarix.yiliao.util.rx.bean;

public class StoreInfotwo_Info {

    public static class DataBean {
    }
}

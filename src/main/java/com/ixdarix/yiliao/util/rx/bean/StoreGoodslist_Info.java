package com.ixdarix.yiliao.util.rx.bean;

public class StoreGoodslist_Info {

    public static class DataBean {
    }
}

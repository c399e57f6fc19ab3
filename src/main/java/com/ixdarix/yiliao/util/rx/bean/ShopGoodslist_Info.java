package com.ixdarix.yiliao.util.rx.bean;

public class ShopGoodslist_Info {

    public static class DataBean {
    }
}

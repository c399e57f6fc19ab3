package com.ixdarix.yiliao.util.rx.bean;

public class ShopGoodstype_Info {

    public static class DataBean {
    }
}

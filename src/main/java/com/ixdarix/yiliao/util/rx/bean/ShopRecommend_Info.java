package com.ixdarix.yiliao.util.rx.bean;

public class ShopRecommend_Info {

    public static class DataBean {
    }
}

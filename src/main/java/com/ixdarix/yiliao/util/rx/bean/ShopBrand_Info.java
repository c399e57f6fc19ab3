package com.ixdarix.yiliao.util.rx.bean;

public class ShopBrand_Info {

    public static class DataBean {
    }
}

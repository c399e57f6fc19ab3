package com.ixdarix.yiliao.util.rx.bean;

public class ShopTodaydeal_Info {

    public static class DataBean {
    }
}

package com.ixdarix.yiliao.util.rx.bean;

public class HomeGoods_Info {

    public static class DataBean {
    }
}

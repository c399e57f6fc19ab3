package com.ixdarix.yiliao.util.rx.bean;

public class HomeDiseaselist_Info {

    public static class DataBean {
    }
}

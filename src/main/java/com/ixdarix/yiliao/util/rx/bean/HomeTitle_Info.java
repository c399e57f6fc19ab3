package com.ixdarix.yiliao.util.rx.bean;

public class HomeTitle_Info {

    public static class DataBean {
    }
}

package com.ixdarix.yiliao.util.rx.bean;

public class HomeArticletitle_Info {

    public static class DataBean {
    }
}

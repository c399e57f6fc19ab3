package com.ixdarix.yiliao.util.rx.bean;

public class UserbankMybankcardInfo {

    public static class DataBean {
    }
}

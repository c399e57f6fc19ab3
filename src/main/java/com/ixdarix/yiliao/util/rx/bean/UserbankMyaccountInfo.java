package com.ixdarix.yiliao.util.rx.bean;

public class UserbankMyaccountInfo {

    public static class DataBean {
    }
}

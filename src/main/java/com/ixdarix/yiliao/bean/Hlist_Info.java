package com.ixdarix.yiliao.bean;

public class Hlist_Info {

    public static class DataBean {
    }
}

package com.ixdarix.yiliao.bean;

public class Recommend_Info {

    public static class DataBean {
    }
}

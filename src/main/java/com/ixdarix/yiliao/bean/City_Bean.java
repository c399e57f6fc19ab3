package com.ixdarix.yiliao.bean;

public class City_Bean {

    public static class DataBean {
    }
}

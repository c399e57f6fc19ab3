package com.ixdarix.yiliao.bean;

public class Wxauthorization_Info {

    public static class DataBean {
    }
}

package com.ixdarix.yiliao.util.rx;

public class OrderGettypeInfo {

    public static class DataBean {
    }
}

package com.ixdarix.yiliao.util.rx;

public class OrderClosebankInfo {

    public static class DataBean {
    }
}

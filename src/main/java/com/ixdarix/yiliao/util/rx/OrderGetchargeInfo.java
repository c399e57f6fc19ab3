package com.ixdarix.yiliao.util.rx;

public class OrderGetchargeInfo {

    public static class DataBean {
    }
}

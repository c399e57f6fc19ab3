package com.ixdarix.yiliao.util.rx;

public class UserbankUserdetailedInfo {

    public static class DataBean {
    }
}

package com.ixdarix.yiliao.util.rx;

public class OrderSupcardInfo {

    public static class DataBean {
    }
}

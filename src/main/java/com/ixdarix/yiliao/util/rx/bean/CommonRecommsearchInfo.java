package com.ixdarix.yiliao.util.rx.bean;

public class CommonRecommsearchInfo {

    public static class DataBean {
    }
}

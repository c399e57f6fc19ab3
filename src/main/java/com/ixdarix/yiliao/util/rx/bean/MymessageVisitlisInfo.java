package com.ixdarix.yiliao.util.rx.bean;

public class MymessageVisitlisInfo {

    public static class DataBean {
    }
}

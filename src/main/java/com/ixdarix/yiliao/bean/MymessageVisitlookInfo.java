package com.ixdarix.yiliao.bean;

public class MymessageVisitlookInfo {

    public static class DataBean {
    }
}

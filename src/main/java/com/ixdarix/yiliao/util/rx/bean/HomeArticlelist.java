package com.ixdarix.yiliao.util.rx.bean;

public class HomeArticlelist {

    public static class DataBean {
    }
}

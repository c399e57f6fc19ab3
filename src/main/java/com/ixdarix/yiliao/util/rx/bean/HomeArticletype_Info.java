package com.ixdarix.yiliao.util.rx.bean;

public class HomeArticletype_Info {

    public static class DataBean {
    }
}

package com.ixdarix.yiliao.util.rx.bean;

public class HomeHomelist_Info {

    public static class DataBean {
    }
}

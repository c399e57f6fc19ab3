package com.ixdarix.yiliao.util.rx.bean;

public class HomeHomegoods_Info {

    public static class DataBean {
    }
}

package com.ixdarix.yiliao.util.rx.bean;

public class CommoeHospital_Info {

    public static class DataBean {
    }
}

package com.ixdarix.yiliao.util.rx.bean;

public class HomeHospitallist_Info {

    public static class DataBean {
    }
}

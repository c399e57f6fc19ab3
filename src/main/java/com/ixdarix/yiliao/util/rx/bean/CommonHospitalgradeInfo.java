package com.ixdarix.yiliao.util.rx.bean;

public class CommonHospitalgradeInfo {

    public static class DataBean {
    }
}

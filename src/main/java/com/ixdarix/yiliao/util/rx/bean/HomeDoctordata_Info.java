package com.ixdarix.yiliao.util.rx.bean;

public class HomeDoctordata_Info {

    public static class DataBean {
    }
}

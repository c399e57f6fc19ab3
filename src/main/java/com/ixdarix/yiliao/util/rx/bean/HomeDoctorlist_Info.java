package com.ixdarix.yiliao.util.rx.bean;

public class HomeDoctorlist_Info {

    public static class DataBean {
    }
}

package com.ixdarix.yiliao.util.rx.bean;

public class CommonTypehospitaInfo {

    public static class DataBean {
    }
}

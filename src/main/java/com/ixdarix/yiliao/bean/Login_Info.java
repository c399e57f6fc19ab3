package com.ixdarix.yiliao.bean;

public class Login_Info {

    public static class DataBean {
    }
}

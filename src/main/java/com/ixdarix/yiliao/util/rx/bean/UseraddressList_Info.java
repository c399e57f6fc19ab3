package com.ixdarix.yiliao.util.rx.bean;

public class UseraddressList_Info {

    public static class DataBean {
    }
}

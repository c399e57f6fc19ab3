package com.ixdarix.yiliao.beans;

public class WeixinLogin_Info {

    public static class DataBean {
    }
}

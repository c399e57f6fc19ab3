package com.ixdarix.yiliao.util.rx.bean;

public class WechatUnifiedorder_Info {

    public static class DataBean {
    }
}

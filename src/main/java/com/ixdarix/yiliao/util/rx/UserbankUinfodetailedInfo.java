package com.ixdarix.yiliao.util.rx;

public class UserbankUinfodetailedInfo {

    public static class DataBean {
    }
}

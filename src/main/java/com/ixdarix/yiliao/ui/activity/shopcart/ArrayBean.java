package com.ixdarix.yiliao.ui.activity.shopcart;

public class ArrayBean {

    public static class DataBean {
    }
}

package com.ixdarix.yiliao.util.rx.bean;

public class CartOrderlist {

    public static class DataBean {

        public static class ListBean {
        }
    }
}

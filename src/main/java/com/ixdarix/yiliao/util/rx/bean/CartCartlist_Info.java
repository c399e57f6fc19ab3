package com.ixdarix.yiliao.util.rx.bean;

public class CartCartlist_Info {

    public static class DataBean {

        public static class GoodslistBean {
        }
    }
}

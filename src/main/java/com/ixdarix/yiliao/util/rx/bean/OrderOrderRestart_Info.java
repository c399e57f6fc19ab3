package com.ixdarix.yiliao.util.rx.bean;

public class OrderOrderRestart_Info {

    public static class DataBean {

        public static class GoodslistBean {
        }
    }

    public static class AddressBean {
    }
}

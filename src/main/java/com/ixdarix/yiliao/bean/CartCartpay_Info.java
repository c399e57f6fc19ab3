package com.ixdarix.yiliao.bean;

public class CartCartpay_Info {

    public static class AddressBean {
    }

    public static class DataBean {

        public static class GoodslistBean {
        }
    }
}

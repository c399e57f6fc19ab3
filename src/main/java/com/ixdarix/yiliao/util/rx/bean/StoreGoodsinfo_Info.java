package com.ixdarix.yiliao.util.rx.bean;

public class StoreGoodsinfo_Info {

    public static class DataBean {

        public static class GoodsimgsBean {
        }

        public static class GoodsinfoBean {
        }
    }
}

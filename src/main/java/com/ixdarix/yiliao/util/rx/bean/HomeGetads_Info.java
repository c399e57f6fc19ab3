package com.ixdarix.yiliao.util.rx.bean;

public class HomeGetads_Info {

    public static class DataBean {

        public static class ArticleimgBean {
        }
    }
}

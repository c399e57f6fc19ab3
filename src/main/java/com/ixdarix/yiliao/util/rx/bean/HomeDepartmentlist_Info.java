package com.ixdarix.yiliao.util.rx.bean;

public class HomeDepartmentlist_Info {

    public static class DataBean {
    }
}

package com.ixdarix.yiliao.bean;

import java.util.List;

/** One filter section (title and its options) of DetailList_Activity's drawer. */
public class Shaixuan_Info {
    private String title;
    private int type;
    private List<String> list;

    public Shaixuan_Info(String title, int type, List<String> list) {
        this.title = title;
        this.type = type;
        this.list = list;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getList() {
        return list;
    }
}

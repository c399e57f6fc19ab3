/*
 * Holds a code and a list whose rows carry only a title string and no id, so rows are told apart
 * only by their text.
 */
package com.ixdarix.yiliao.util.rx.bean;

import java.util.List;

/** Answer of mobile/home/articletitle (headline titles). */
public class HomeArticletitle_Info {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}

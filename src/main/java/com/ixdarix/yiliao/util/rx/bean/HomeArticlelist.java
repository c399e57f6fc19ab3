/*
 * Holds a code and a list of id and title pairs; if the list is absent, getData returns null, not
 * an empty list.
 */
package com.ixdarix.yiliao.util.rx.bean;

import java.util.List;

/** Answer of mobile/home/articlelist (article search). */
public class HomeArticlelist {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}

/*
 * Same shape as the department list: a code and rows with a single disease name string, null when
 * not filled.
 */
package com.ixdarix.yiliao.util.rx.bean;

import java.util.List;

/** Answer of mobile/Home/diseaselist. */
public class HomeDiseaselist_Info {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String disease_name;

        public String getDisease_name() {
            return disease_name;
        }
    }
}

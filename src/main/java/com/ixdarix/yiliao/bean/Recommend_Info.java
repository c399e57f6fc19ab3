/*
 * Holds a list of hospitals, each a numeric hid with its hospital_name. getData is the only way to
 * reach the list, and the class has no setters.
 */
package com.ixdarix.yiliao.bean;

import java.util.List;

/** Answer of mobile/common/recommend (recommended hospitals), read by HomeSearch_Activity. */
public class Recommend_Info {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int hid;
        private String hospital_name;

        public int getHid() {
            return hid;
        }

        public String getHospital_name() {
            return hospital_name;
        }
    }
}

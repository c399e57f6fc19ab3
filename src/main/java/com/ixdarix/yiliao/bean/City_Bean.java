/*
 * Holds the list of cities, each a numeric aid paired with its name aname. The class has getters
 * only, no setters.
 */
package com.ixdarix.yiliao.bean;

import java.util.List;

/** Answer of mobile/common/city, read by Location_Activity. */
public class City_Bean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int aid;
        private String aname;

        public int getAid() {
            return aid;
        }

        public String getAname() {
            return aname;
        }
    }
}

/*
 * Holds a code and a mixed list in which every row has room for both a doctor id and name and a
 * hospital id and name; type tells the reader which pair to use.
 */
package com.ixdarix.yiliao.util.rx.bean;

import java.util.List;

/** Answer of mobile/home/homelist (doctor and hospital search); type 1 is a doctor. */
public class HomeHomelist_Info {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Fields left unfilled stay 0 or null, so a did or hid of 0 can mean the value is absent.
         */
        private int type;
        private int did;
        private int hid;
        private String true_name;
        private String hospital_name;

        public int getType() {
            return type;
        }

        public int getDid() {
            return did;
        }

        public int getHid() {
            return hid;
        }

        public String getTrue_name() {
            return true_name;
        }

        public String getHospital_name() {
            return hospital_name;
        }
    }
}

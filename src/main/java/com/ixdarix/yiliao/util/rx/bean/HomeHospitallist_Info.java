/*
 * Holds a code and hospital rows with CommoeHospital_Info's row fields except distant, yet it is a
 * separate type, so an adapter written for one can't take the other without mapping.
 */
package com.ixdarix.yiliao.util.rx.bean;

import java.util.List;

/** Answer of mobile/Home/hospitallist. */
public class HomeHospitallist_Info {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int hid;
        private String hospital_name;
        /**
         * grade and hospitalType are ints, so a missing value reads as 0.
         */
        private int grade;
        private int hospitalType;
        private String address;
        private String picture;

        public int getHid() {
            return hid;
        }

        public String getHospital_name() {
            return hospital_name;
        }

        public int getGrade() {
            return grade;
        }

        public int getHospitalType() {
            return hospitalType;
        }

        public String getAddress() {
            return address;
        }

        public String getPicture() {
            return picture;
        }
    }
}

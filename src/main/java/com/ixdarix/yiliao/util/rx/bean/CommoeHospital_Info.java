/*
 * Wraps a code and a list of hospital rows. CommonScreenInfo reuses this DataBean as its own row
 * type, so changing these fields changes both answers. Unset fields keep Java defaults, 0 or null.
 */
package com.ixdarix.yiliao.util.rx.bean;

import java.util.List;

/** Answer of mobile/common/hospital (hospital list). */
public class CommoeHospital_Info {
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
        private int grade;
        private int hospitalType;
        private String address;
        /**
         * distant is held as a String, not a number, so any numeric comparison must parse it first
         * and cope with null.
         */
        private String distant;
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

        public String getDistant() {
            return distant;
        }

        public String getPicture() {
            return picture;
        }
    }
}

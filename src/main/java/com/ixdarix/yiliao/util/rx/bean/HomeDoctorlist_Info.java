/*
 * Holds a code and doctor rows; of the doctor rows in these answers, only these carry an
 * ask_price.
 */
package com.ixdarix.yiliao.util.rx.bean;

import java.util.List;

/** Answer of mobile/Home/doctorlist. */
public class HomeDoctorlist_Info {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int did;
        private String true_name;
        private int grade;
        /**
         * ask_price is a String, so it must be parsed before it can be summed or compared, and it
         * reads as null when unset.
         */
        private String ask_price;
        private String picture;

        public int getDid() {
            return did;
        }

        public String getTrue_name() {
            return true_name;
        }

        public int getGrade() {
            return grade;
        }

        public String getAsk_price() {
            return ask_price;
        }

        public String getPicture() {
            return picture;
        }
    }
}

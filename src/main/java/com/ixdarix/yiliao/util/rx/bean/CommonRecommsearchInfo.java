/*
 * Holds a code and a list of doctor rows, each with numeric ids and display strings; nothing here
 * assigns a field, so absent values read as 0 or null.
 */
package com.ixdarix.yiliao.util.rx.bean;

import java.util.List;

/** Answer of mobile/common/recommsearch (doctors of a hospital). */
public class CommonRecommsearchInfo {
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
        /**
         * doctorclinic and grade are ints, unlike the String title; a missing value reads as 0,
         * which can't be told apart from a real 0.
         */
        private int doctorclinic;
        private int grade;
        private String title;
        private String picture;

        public int getDid() {
            return did;
        }

        public String getTrue_name() {
            return true_name;
        }

        public int getDoctorclinic() {
            return doctorclinic;
        }

        public int getGrade() {
            return grade;
        }

        public String getTitle() {
            return title;
        }

        public String getPicture() {
            return picture;
        }
    }
}

/*
 * Holds a code and doctor rows with did, true_name, title, grade and picture. These are
 * CommonRecommsearchInfo's row fields minus doctorclinic, yet this is its own type, so one method
 * taking a single DataBean type can't serve both lists.
 */
package com.ixdarix.yiliao.util.rx.bean;

import java.util.List;

/** Answer of mobile/home/doctordata (doctors on the find tab). */
public class HomeDoctordata_Info {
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
        private String title;
        private int grade;
        private String picture;

        public int getDid() {
            return did;
        }

        public String getTrue_name() {
            return true_name;
        }

        public String getTitle() {
            return title;
        }

        public int getGrade() {
            return grade;
        }

        public String getPicture() {
            return picture;
        }
    }
}

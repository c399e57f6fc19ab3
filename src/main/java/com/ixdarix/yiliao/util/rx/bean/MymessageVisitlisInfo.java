/*
 * Holds a code and family member rows with patient_id, real_name and status.
 */
package com.ixdarix.yiliao.util.rx.bean;

import java.util.List;

/** Answer of mobile/mymessage/visitlis (family members). */
public class MymessageVisitlisInfo {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int patient_id;
        private String real_name;
        /**
         * status is a plain int with no named values in this class; an unset status reads 0, the
         * same as a real 0.
         */
        private int status;

        public int getPatient_id() {
            return patient_id;
        }

        public String getReal_name() {
            return real_name;
        }

        public int getStatus() {
            return status;
        }
    }
}

/*
 * Holds a response made of an int code, a message string, and a list of DataBean records. Each
 * record carries a registration amount, time and timeslot, a department name, a true name and a
 * picture string. The getters and setters only pass references, with no checks or conversions. The
 * outer toString embeds the list's string form, which in turn calls each DataBean's toString.
 */
package com.ixdarix.yiliao.bean;

import java.util.List;

public class MymessageRecordInfo {

    private int code;
    private String msg;
    /**
     * Stays null until set, and toString then prints data=null.
     */
    private List<DataBean> data;

    @Override
    public String toString() {
        return "MymessageRecordInfo{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * This is a float, so an amount of 12.5 prints as 12.5 in toString.
         */
        private float registration_amount;
        private int registration_time;
        private int registration_timeslot;
        private String department_name;
        private String true_name;
        private String picture;

        /**
         * Strings print inside single quotes and numbers bare, for example department_name='A',
         * registration_time=3.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "registration_amount=" + registration_amount +
                    ", registration_time=" + registration_time +
                    ", registration_timeslot=" + registration_timeslot +
                    ", department_name='" + department_name + '\'' +
                    ", true_name='" + true_name + '\'' +
                    ", picture='" + picture + '\'' +
                    '}';
        }

        public float getRegistration_amount() {
            return registration_amount;
        }

        public void setRegistration_amount(float registration_amount) {
            this.registration_amount = registration_amount;
        }

        public int getRegistration_time() {
            return registration_time;
        }

        public void setRegistration_time(int registration_time) {
            this.registration_time = registration_time;
        }

        public int getRegistration_timeslot() {
            return registration_timeslot;
        }

        public void setRegistration_timeslot(int registration_timeslot) {
            this.registration_timeslot = registration_timeslot;
        }

        public String getDepartment_name() {
            return department_name;
        }

        public void setDepartment_name(String department_name) {
            this.department_name = department_name;
        }

        public String getTrue_name() {
            return true_name;
        }

        public void setTrue_name(String true_name) {
            this.true_name = true_name;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }
    }
}

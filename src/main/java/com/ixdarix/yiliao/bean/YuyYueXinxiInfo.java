/*
 * Carries one appointment between screens: price, clinic, hospital, department, doctor, date and
 * schedule fields. Only getters exist, so each field is filled only by reflection, keyed by its
 * exact name. It implements Serializable without a serialVersionUID, so the JVM derives one from
 * the class shape, and changing the fields breaks reading older serialized copies.
 */
package com.ixdarix.yiliao.bean;

import java.io.Serializable;

/** Appointment chosen on the H5 page (JSON extra "GoPay"), passed on to Diseasedetails_Activity. */
public class YuyYueXinxiInfo implements Serializable {
    /**
     * A String, so any arithmetic on the price needs parsing first.
     */
    private String ask_price;
    private int doctorclinic;
    private String hospital_name;
    private String department_name;
    private int grade;
    private String title;
    private String true_name;
    private String picture;
    private String data_value;
    private String data_week;
    private String data_type;
    private int hid;
    private int did;
    private int depid;
    private String scheduling_id;

    public String getAsk_price() {
        return ask_price;
    }

    public int getDoctorclinic() {
        return doctorclinic;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public String getDepartment_name() {
        return department_name;
    }

    public int getGrade() {
        return grade;
    }

    public String getTitle() {
        return title;
    }

    public String getTrue_name() {
        return true_name;
    }

    public String getPicture() {
        return picture;
    }

    public String getData_value() {
        return data_value;
    }

    public String getData_week() {
        return data_week;
    }

    public String getData_type() {
        return data_type;
    }

    public int getHid() {
        return hid;
    }

    public int getDid() {
        return did;
    }

    public int getDepid() {
        return depid;
    }

    public String getScheduling_id() {
        return scheduling_id;
    }
}

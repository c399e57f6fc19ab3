/*
 * Holds a code and a list of rows that each carry only a department name string; the list and each
 * name stay null unless filled from outside.
 */
package com.ixdarix.yiliao.util.rx.bean;

import java.util.List;

/** Answer of mobile/Home/departmentlist. */
public class HomeDepartmentlist_Info {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String department_name;

        public String getDepartment_name() {
            return department_name;
        }
    }
}

/*
 * Holds the user's address list: a status code and one DataBean per address. Each DataBean carries
 * the address id, contact name and phone, region names, street text and status. Unlike the
 * edit-info answer, entries here carry only region names and no region ids.
 */
package com.ixdarix.yiliao.util.rx.bean;

import java.util.List;

/** Answer of mobile/useraddress/useraddress_list. */
public class UseraddressList_Info {
    private int code;
    /**
     * No initializer, so getData returns null unless the parsed answer supplied a list; check it
     * before iterating.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One row of the list; its id is the only field that tells addresses apart, since names and
     * phones may repeat.
     */
    public static class DataBean {
        private int id;
        private String name;
        private String phone;
        private String province_name;
        private String city_name;
        private String county_name;
        private String address;
        private int status;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince_name() {
            return province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getCounty_name() {
            return county_name;
        }

        public String getAddress() {
            return address;
        }

        public int getStatus() {
            return status;
        }
    }
}

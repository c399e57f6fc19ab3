/*
 * Wraps one stored address for editing: a status code and a single DataBean with region ids,
 * region display names, street text, contact and default flag. The ids and the *_name strings come
 * as separate fields and are not derived from each other here. Every field is private with only a
 * getter, so values are fixed once parsed.
 */
package com.ixdarix.yiliao.util.rx.bean;

/** Answer of mobile/useraddress/useraddress_edit_info (ApiService.postUseraddressEditInfo): one address. */
public class UseraddressEditInfo_Info {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * One address as the server stores it; getData is null if the answer carried no data object.
     */
    public static class DataBean {
        private String name;
        private String phone;
        /** Region ids, as AddAdress_Activity sends them. */
        private int province;
        /**
         * city and county arrive as strings while province is an int, so any code comparing region
         * ids must handle both types.
         */
        private String city;
        private String county;
        /**
         * Display names that go with the province, city and county ids above; nothing in this
         * class checks that they agree.
         */
        private String province_name;
        private String city_name;
        private String county_name;
        private String address;
        /** 2 = the default address, 1 = not. */
        private int status;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public int getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getCounty() {
            return county;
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

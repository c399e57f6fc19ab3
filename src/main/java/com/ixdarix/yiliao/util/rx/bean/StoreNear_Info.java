/*
 * Holds a code and pharmacy rows with id, name, pic, address and several int flags. Nothing here
 * assigns a field, so absent values read as 0 or null.
 */
package com.ixdarix.yiliao.util.rx.bean;

import java.util.List;

/** Answer of mobile/store/near (nearby pharmacies). */
public class StoreNear_Info {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        private String pic;
        private String address;
        /**
         * star, isself, invoice and type are plain ints with no named values in this class, so a
         * caller can't tell an unset 0 from a real 0.
         */
        private int star;
        private int isself;
        private int invoice;
        private int type;
        /**
         * distant is a String, as it is in CommoeHospital_Info.
         */
        private String distant;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getAddress() {
            return address;
        }

        public int getStar() {
            return star;
        }

        public int getIsself() {
            return isself;
        }

        public int getInvoice() {
            return invoice;
        }

        public int getType() {
            return type;
        }

        public String getDistant() {
            return distant;
        }
    }
}

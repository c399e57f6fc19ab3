/*
 * Holds one family member's record: code reports the outcome, and data holds the name, phone, sex,
 * two identity-card fields, birth and type. The class has getters only, so the record is read-only
 * once the object is built.
 */
package com.ixdarix.yiliao.bean;

/** Answer of mobile/mymessage/visitlook (one family member), read by QueryMember_Activity. */
public class MymessageVisitlookInfo {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String real_name;
        private String patient_phone;
        private int sex;
        private String noidcard_user;
        private String noidcard_card;
        /**
         * birth is an int, not a date string, so a reader must convert it before showing it as a
         * date.
         */
        private int birth;
        private int type;

        public String getReal_name() {
            return real_name;
        }

        public String getPatient_phone() {
            return patient_phone;
        }

        public int getSex() {
            return sex;
        }

        public String getNoidcard_user() {
            return noidcard_user;
        }

        public String getNoidcard_card() {
            return noidcard_card;
        }

        public int getBirth() {
            return birth;
        }

        public int getType() {
            return type;
        }
    }
}

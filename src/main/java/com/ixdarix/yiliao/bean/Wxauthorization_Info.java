/*
 * Holds the WeChat sign-in answer: a status code and, inside DataBean, the user's uid, names,
 * phone, picture, chat id and openid. Both classes expose only getters, so each field keeps its
 * default (0 or null) unless reflection sets it by the field's exact name; renaming a field
 * detaches it from its key.
 */
package com.ixdarix.yiliao.bean;

/** Answer of mobile/Common/wxauthorization (WeChat sign-in); code 1004 means no account bound yet. */
public class Wxauthorization_Info {
    private int code;
    /**
     * Null when the answer carries no data object, so check it before calling the DataBean
     * getters.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int uid;
        private String real;
        private int bank_type;
        private String real_name;
        private String patient_phone;
        private String pic;
        private String chat_id;
        private String openid;

        public int getUid() {
            return uid;
        }

        public String getReal() {
            return real;
        }

        public int getBank_type() {
            return bank_type;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getPatient_phone() {
            return patient_phone;
        }

        public String getPic() {
            return pic;
        }

        public String getChat_id() {
            return chat_id;
        }

        public String getOpenid() {
            return openid;
        }
    }
}

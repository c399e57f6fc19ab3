/*
 * Holds the login answer: code and msg report the outcome, and data carries the signed-in user's
 * profile, such as uid, chat_id, name, picture, phone and two status fields. The class has no
 * setters, so none of these values can be changed after the object is built.
 */
package com.ixdarix.yiliao.bean;

/** Answer of mobile/common/login, read by LogIn_Activity. */
public class Login_Info {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int uid;
        private String chat_id;
        private String real_name;
        private String pic;
        /**
         * real is a String while statusfo is an int; each getter returns the field unchanged.
         */
        private String real;
        private int statusfo;
        private String patient_phone;

        public int getUid() {
            return uid;
        }

        public String getChat_id() {
            return chat_id;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getPic() {
            return pic;
        }

        public String getReal() {
            return real;
        }

        public int getStatusfo() {
            return statusfo;
        }

        public String getPatient_phone() {
            return patient_phone;
        }
    }
}

package com.ixdarix.yiliao.beans;

/** Answer of mobile/Common/Authorizationbinding (bind a phone to a WeChat account), read by WxLogIn_Activity. */
public class WeixinLogin_Info {
    private int code;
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
    }
}

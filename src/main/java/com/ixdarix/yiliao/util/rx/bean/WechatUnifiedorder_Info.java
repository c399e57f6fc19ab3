/*
 * Holds the parameters for starting a WeChat Pay request: a status code and one DataBean of string
 * fields read through getters. Every value, timestamp included, is kept as a string exactly as
 * parsed.
 */
package com.ixdarix.yiliao.util.rx.bean;

import com.google.gson.annotations.SerializedName;

/** Answer of mobile/order/wechat_unifiedorder (WeChat Pay request parameters). */
public class WechatUnifiedorder_Info {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        /**
         * package is a Java keyword, so Gson maps the JSON key "package" onto packageX; removing
         * this annotation would leave the field null.
         */
        @SerializedName("package")
        private String packageX;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getSign() {
            return sign;
        }
    }
}

/*
 * Holds the list of bound bank cards: a status code plus one DataBean per card. Each DataBean
 * holds the card's bindid, cardtype, bank name, numberu, image path and banktel, all fixed once
 * parsed. getData is null when the answer carried no list.
 */
package com.ixdarix.yiliao.util.rx.bean;

import java.util.List;

/** Answer of mobile/Userbank/my_bankcard (bound bank cards). */
public class UserbankMybankcardInfo {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * bindid is the only int key per card; numberu and banktel are kept as strings exactly as
         * sent.
         */
        private int bindid;
        private int cardtype;
        private String bank_name;
        private String numberu;
        private String img;
        private String banktel;

        public int getBindid() {
            return bindid;
        }

        public int getCardtype() {
            return cardtype;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getNumberu() {
            return numberu;
        }

        public String getImg() {
            return img;
        }

        public String getBanktel() {
            return banktel;
        }
    }
}

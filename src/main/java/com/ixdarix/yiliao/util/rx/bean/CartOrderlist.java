/*
 * Carries a code and a list of DataBean entries, each with its own totals and a nested list of
 * ListBean lines, so a reader walks two levels of lists. Nothing in these classes assigns a field,
 * so any value not filled in from outside keeps its Java default: 0 for the ints, null for the
 * strings and lists.
 */
package com.ixdarix.yiliao.util.rx.bean;

import java.util.List;

/** Answer of mobile/cart/orderlist (orders by status). */
public class CartOrderlist {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String number;
        private int status;
        private String stname;
        private int allnum;
        private String allmoney;
        private List<ListBean> list;

        public String getNumber() {
            return number;
        }

        public int getStatus() {
            return status;
        }

        public String getStname() {
            return stname;
        }

        public int getAllnum() {
            return allnum;
        }

        public String getAllmoney() {
            return allmoney;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One line of an entry; money is a String here, so it must be parsed before any
         * arithmetic, and it is null when unset.
         */
        public static class ListBean {
            private String sname;
            private String money;
            private int num;
            private String img;

            public String getSname() {
                return sname;
            }

            public String getMoney() {
                return money;
            }

            public int getNum() {
                return num;
            }

            public String getImg() {
                return img;
            }
        }
    }
}

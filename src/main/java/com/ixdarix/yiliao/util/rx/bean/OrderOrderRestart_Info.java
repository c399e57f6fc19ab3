/*
 * Holds an order detail: a top-level total and addtime, one address, and a list of DataBean
 * groups, each with its own GoodslistBean lines, so readers walk two list levels. Fields keep Java
 * defaults unless set from outside.
 */
package com.ixdarix.yiliao.util.rx.bean;

import java.util.List;

/** Answer of mobile/order/order_restart (order detail), posted sticky to the order detail screens. */
public class OrderOrderRestart_Info {
    private int code;
    /**
     * total is a String here, while OrderSubOrder_Info and OderOrderPay_Info hold total as a
     * float.
     */
    private String total;
    private int addtime;
    /**
     * postion and zkstatus are the only fields with setters, so they are the only ones a holder
     * can change after the object is filled; every other field is read-only here.
     */
    private int postion;
    private int zkstatus;
    private AddressBean address;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getTotal() {
        return total;
    }

    public int getAddtime() {
        return addtime;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public int getZkstatus() {
        return zkstatus;
    }

    public void setZkstatus(int zkstatus) {
        this.zkstatus = zkstatus;
    }

    public AddressBean getAddress() {
        return address;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class AddressBean {
        private String name;
        private String phone;
        private String address;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }
    }

    public static class DataBean {
        private String sname;
        private String number;
        private List<GoodslistBean> goodslist;

        public String getSname() {
            return sname;
        }

        public String getNumber() {
            return number;
        }

        public List<GoodslistBean> getGoodslist() {
            return goodslist;
        }

        public static class GoodslistBean {
            private String name;
            /**
             * money is a String on each line, so a sum across goodslist needs parsing and a null
             * check per line.
             */
            private String money;
            private int num;
            private String img;

            public String getName() {
                return name;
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

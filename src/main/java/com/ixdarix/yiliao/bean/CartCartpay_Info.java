/*
 * Holds the cart settlement answer: a status code, the total as text, the delivery address, and
 * the cart lines grouped under data. Each group has a name and its own list of lines. sub_type has
 * the class's only setter, so it is the one value a reader can change after the object is built.
 */
package com.ixdarix.yiliao.bean;

import java.util.List;

/** Answer of mobile/cart/cartpay (cart settlement), posted sticky to PleaceOrder_Fragment. */
public class CartCartpay_Info {
    private int code;
    private int sub_type;
    /**
     * The total is a String, not a number, so it must be parsed before any sum is done.
     */
    private String total;
    private AddressBean address;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public int getSub_type() {
        return sub_type;
    }

    /**
     * The only setter in the class; every other value is read-only once the object is built.
     */
    public void setSub_type(int sub_type) {
        this.sub_type = sub_type;
    }

    public String getTotal() {
        return total;
    }

    public AddressBean getAddress() {
        return address;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class AddressBean {
        private int id;
        private String name;
        private String phone;
        private String province_name;
        private String city_name;
        private String county_name;
        private String address;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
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
    }

    /**
     * One group of lines: sname names the group and goodslist holds its cart lines.
     */
    public static class DataBean {
        private String sname;
        private List<GoodslistBean> goodslist;

        public String getSname() {
            return sname;
        }

        public List<GoodslistBean> getGoodslist() {
            return goodslist;
        }

        /**
         * One cart line. money is text and num is an int count, so a line total needs money parsed
         * first.
         */
        public static class GoodslistBean {
            private int cartid;
            private String name;
            private String money;
            private int num;
            private String img;

            public int getCartid() {
                return cartid;
            }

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

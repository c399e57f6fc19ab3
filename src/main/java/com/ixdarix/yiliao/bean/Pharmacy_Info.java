package com.ixdarix.yiliao.bean;

/** One row of Pharmacy_Adapter; type picks the row layout. */
public class Pharmacy_Info {
    public int type;
    private int img;
    private String miaoshu;
    private String price;

    public int getImg() {
        return img;
    }

    public String getMiaoshu() {
        return miaoshu;
    }

    public String getPrice() {
        return price;
    }
}

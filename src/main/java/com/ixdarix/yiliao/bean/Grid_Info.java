package com.ixdarix.yiliao.bean;

/** One cell of the pharmacy category grid, built by Pharmacy_Activity and shown by GvAdapter. */
public class Grid_Info {
    private int id;
    private String icon;
    private String name;

    public Grid_Info(int id, String icon, String name) {
        this.id = id;
        this.icon = icon;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}

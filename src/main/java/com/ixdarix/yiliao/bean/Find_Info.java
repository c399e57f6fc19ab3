package com.ixdarix.yiliao.bean;

/**
 * Holds one public int field, type, with no behavior.
 */
public class Find_Info {
    public int type;
}

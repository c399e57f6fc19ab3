package com.ixdarix.yiliao.bean;

public class Pharmacy_Info {
}

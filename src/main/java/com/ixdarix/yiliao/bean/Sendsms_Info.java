package com.ixdarix.yiliao.bean;

public class Sendsms_Info {
}

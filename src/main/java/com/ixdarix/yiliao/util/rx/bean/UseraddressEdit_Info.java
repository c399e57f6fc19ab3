package com.ixdarix.yiliao.util.rx.bean;

public class UseraddressEdit_Info {
}

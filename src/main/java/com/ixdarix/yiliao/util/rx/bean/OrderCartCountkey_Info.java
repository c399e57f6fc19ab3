package com.ixdarix.yiliao.util.rx.bean;

public class OrderCartCountkey_Info {
}

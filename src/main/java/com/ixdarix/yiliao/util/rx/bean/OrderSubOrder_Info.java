package com.ixdarix.yiliao.util.rx.bean;

public class OrderSubOrder_Info {
}

package com.ixdarix.yiliao.util.rx.bean;

public class OderOrderPay_Info {
}

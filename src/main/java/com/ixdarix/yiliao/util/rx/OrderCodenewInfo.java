package com.ixdarix.yiliao.util.rx;

public class OrderCodenewInfo {
}

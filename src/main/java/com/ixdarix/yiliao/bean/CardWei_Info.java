package com.ixdarix.yiliao.bean;

public class CardWei_Info {
}

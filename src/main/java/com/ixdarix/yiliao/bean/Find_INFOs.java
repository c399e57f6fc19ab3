package com.ixdarix.yiliao.bean;

public class Find_INFOs {
}

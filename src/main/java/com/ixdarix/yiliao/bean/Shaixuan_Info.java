package com.ixdarix.yiliao.bean;

public class Shaixuan_Info {
}

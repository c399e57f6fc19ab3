package com.ixdarix.yiliao.bean;

public class JsonBean {
}

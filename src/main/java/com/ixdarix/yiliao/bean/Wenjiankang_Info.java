package com.ixdarix.yiliao.bean;

public class Wenjiankang_Info {
}

package com.ixdarix.yiliao.bean;

public class Dolists_Info {
}

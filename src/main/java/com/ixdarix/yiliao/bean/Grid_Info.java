package com.ixdarix.yiliao.bean;

public class Grid_Info {
}

package com.ixdarix.yiliao.bean;

public class Usehelp_Info {
}

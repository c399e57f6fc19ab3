package com.ixdarix.yiliao.bean;

/** Answer of mobile/common/dolist (ApiService.postUrlDolist). */
public class Dolists_Info {
}

package com.ixdarix.yiliao.bean;

/** Answer of mobile/department/getArticle (ApiService.postUrlFind). */
public class Find_INFOs {
}

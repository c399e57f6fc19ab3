package com.ixdarix.yiliao.bean;

/** Answer of mobile/department/getArticle (ApiService.postUrlFind), read by moudle Find_Prenster. */
public class Find_INFOs {
    private int code;

    public int getCode() {
        return code;
    }
}

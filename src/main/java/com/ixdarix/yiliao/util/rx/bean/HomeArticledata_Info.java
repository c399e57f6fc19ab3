package com.ixdarix.yiliao.util.rx.bean;

/** Answer of mobile/home/articledata (ApiService.postHomeArticledata). */
public class HomeArticledata_Info {
}

package com.ixdarix.yiliao.util.rx.bean;

public class HomeArticledata_Info {
}

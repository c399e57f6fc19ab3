package com.ixdarix.yiliao.util.rx.bean;

public class HomeHomemiddle_Info {
}

package com.ixdarix.yiliao.util.rx.bean;

/** Answer of mobile/Userbank/bank_card (ApiService.postUserbankBankcard). */
public class UserbankBankcardInfo {
}

package com.ixdarix.yiliao.util.rx.bean;

/** Answer of mobile/Userbank/tying_bank (ApiService.postUserbankTyingbank). */
public class UserbankTyingbankInfo {
}

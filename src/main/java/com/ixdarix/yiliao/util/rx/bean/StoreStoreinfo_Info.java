package com.ixdarix.yiliao.util.rx.bean;

/** Answer of mobile/store/storeinfo (ApiService.postStoreStoreinfo). */
public class StoreStoreinfo_Info {
}

package com.ixdarix.yiliao.util.rx.bean;

/** Answer of mobile/store/storeinfo (ApiService.postStoreStoreinfo): one store, as the near list gives it. */
public class StoreStoreinfo_Info {
    private int code;
    private StoreNear_Info.DataBean data;

    public int getCode() {
        return code;
    }

    public StoreNear_Info.DataBean getData() {
        return data;
    }
}

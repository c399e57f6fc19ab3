package com.ixdarix.yiliao.util.rx;

import com.ixdarix.yiliao.util.OkHttp3Utlis;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit of the app: ApiService.BASE_URL, RxJava 1 call adapter, Gson converter.
 * It sends through OkHttp3Utlis's client, so yiliao.server applies here too.
 */
public class RxUtils {
    private static volatile RxUtils instance;
    public Retrofit retrofit;

    private RxUtils() {
        retrofit = new Retrofit.Builder()
                .baseUrl(ApiService.BASE_URL)
                .client(OkHttp3Utlis.getIntance().getClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static RxUtils getInstance() {
        if (instance == null) {
            synchronized (RxUtils.class) {
                if (instance == null) {
                    instance = new RxUtils();
                }
            }
        }
        return instance;
    }
}

/*
 * Loads the data shown by the hospital fragment and passes each result or failure to the view held
 * by the base presenter. The banner is filled from two local drawables. The other four methods
 * each post one ApiService request through an RxUtils Retrofit client, run it on the io scheduler
 * and deliver callbacks on the main thread. Successful responses go to view.onSuccess as typed
 * info objects, and problems go to view.onFailure as user-facing text. The requests do not depend
 * on one another, so they can be started in any order.
 */
package com.ixdarix.yiliao.moudle.hospital.fragment.hospital;

import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.orhanobut.logger.Logger;
import com.youth.banner.Banner;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.mvp.BasePresenterImpl;
import com.ixdarix.yiliao.util.GlideImageLoader;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils;
import com.ixdarix.yiliao.util.rx.bean.ShopBrand_Info;
import com.ixdarix.yiliao.util.rx.bean.ShopGoodstype_Info;
import com.ixdarix.yiliao.util.rx.bean.ShopTodaydeal_Info;
import com.ixdarix.yiliao.util.rx.bean.StoreCustomclass_Info;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.HttpException;
import retrofit2.Retrofit;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Hospital_Presenter extends BasePresenterImpl<Hospital_Contract.View> implements Hospital_Contract.Presenter {

    private final Retrofit retrofit = RxUtils.getInstance().retrofit;
    /**
     * Every request in this presenter goes through the RxUtils client.
     */
    private final Retrofit retrofit2 = RxUtils.getInstance().retrofit;

    //设置广告条
    @Override
    public void setBanner(Banner banner) {
        // The images are local drawable resource ids, not URLs, and GlideImageLoader loads them
        // into each page. start() comes last because it builds the pages from the images and
        // loader set before it.
        List<Integer> images = new ArrayList<>();
        images.add(R.drawable.bannert2x);
        images.add(R.drawable.banner2x2);
        banner.setImages(images);
        banner.setImageLoader(new GlideImageLoader());
        banner.start();
    }

    @Override
    public void setToady(String s) {
        // Posts an empty parameter map. subscribeOn(io) runs the call off the main thread,
        // observeOn(mainThread) delivers every callback where the view can be touched, and
        // unsubscribeOn(io) moves unsubscription work back to io.
        retrofit2.create(ApiService.class)
                .postShopTodaydeal(new HashMap<String, String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ShopTodaydeal_Info>() {
                    @Override
                    public void onCompleted() {
                        // Runs after onNext, including after a code other than 1 has already
                        // produced onFailure. It does not run when onError fires.
                        view.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Every HTTP status is reported to the view as a server error.
                        if (e instanceof HttpException) {     //   HTTP错误
                            HttpException httpException = (HttpException) e;
                            int code = httpException.code();
                            switch (code) {
                                case 500:
                                case 404:
                                default:
                                    view.onFailure("服务器出错");
                                    break;
                            }
                        } else if (e instanceof ConnectException) {   // 连接错误
                            view.onFailure("网络断开,请打开网络!");
                        } else if (e instanceof SocketTimeoutException) {    // 连接超时
                            view.onFailure("网络连接超时!!");
                        } else {    //其他错误
                            view.onFailure("发生未知错误" + e.getMessage());
                            Logger.e("MyFind", e.getMessage());
                        }

                    }

                    @Override
                    public void onNext(ShopTodaydeal_Info shopTodaydeal) {
                        // Only code 1 counts as success. For example, a response with code 0
                        // reaches the view as onFailure with the empty-data text, followed by
                        // onComplete.
                        if (shopTodaydeal.getCode() == 1) {
                            view.onSuccess(shopTodaydeal);
                        } else {
                            view.onFailure("数据为空");
                        }
                    }
                })
        ;
        // Blocks the calling thread for 100 ms after subscribing. The request itself is not
        // awaited, since it runs on the io scheduler, and an interrupt is only printed.
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setPpzx(String s) {
        // Same pipeline as setToady, here for the brand request: empty parameters, the call on io,
        // callbacks on the main thread, and the same mapping from error to message.
        retrofit2.create(ApiService.class)
                .postShopBrand(new HashMap<String, String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ShopBrand_Info>() {
                    @Override
                    public void onCompleted() {
                        view.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (e instanceof HttpException) {     //   HTTP错误
                            HttpException httpException = (HttpException) e;
                            int code = httpException.code();
                            switch (code) {
                                case 500:
                                case 404:
                                default:
                                    view.onFailure("服务器出错");
                                    break;
                            }
                        } else if (e instanceof ConnectException) {   // 连接错误
                            view.onFailure("网络断开,请打开网络!");
                        } else if (e instanceof SocketTimeoutException) {    // 连接超时
                            view.onFailure("网络连接超时!!");
                        } else {    //其他错误
                            view.onFailure("发生未知错误" + e.getMessage());
                            Logger.e("MyFind", e.getMessage());
                        }

                    }

                    @Override
                    public void onNext(ShopBrand_Info shopBrand_info) {
                        // A code other than 1 reports the no-data message instead of passing the
                        // response on.
                        if (shopBrand_info.getCode() == 1) {
                            view.onSuccess(shopBrand_info);
                        } else {
                            view.onFailure("没有数据");
                        }
                    }
                })
        ;
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Errors are printed and reported to the view as failures; a code other than 1 is dropped
     * without notice.
     */
    @Override
    public void setTabCommodity(ViewPager viewPager, XTabLayout tabLayout, FragmentManager manager) {
        // Requests goods types with empty parameters. A successful response reaches the view as a
        // ShopGoodstype_Info through view.onSuccess.
        retrofit2.create(ApiService.class)
                .postShopGoodstype(new HashMap<String, String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ShopGoodstype_Info>() {
                    @Override
                    public void onCompleted() {
                        view.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Unlike setToady and setPpzx, every error type gets the same
                        // unknown-error text and nothing is logged.
                        view.onFailure("发生未知错误" + e.getMessage());
                    }

                    @Override
                    public void onNext(ShopGoodstype_Info shopGoodstype_info) {

                        if (shopGoodstype_info.getCode() == 1) {
                            view.onSuccess(shopGoodstype_info);
                        }
                    }
                })
        ;
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setIcon(final HashMap<String, String> map) {
        // The only parameter sent is cid, with the value 0.
        HashMap<String, String> cid = new HashMap<>();
        cid.put("cid", "0");
        // Fetches through RxUtils' retrofit directly rather than the field, with the same thread
        // setup as the other requests and no 100 ms pause afterwards.
        RxUtils.getInstance().retrofit.create(ApiService.class)
                .postStoreCustomclass(cid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<StoreCustomclass_Info>() {
                    // Left empty, so this request never triggers view.onComplete.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.onFailure("发生未知错误" + e.getMessage());
                    }

                    @Override
                    public void onNext(StoreCustomclass_Info info) {
                        // As with goods types, only code 1 reaches the view; any other code
                        // produces no callback at all.
                        if (info.getCode() == 1) {
                            view.onSuccess(info);
                        }

                    }
                });
    }
}

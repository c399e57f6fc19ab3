/*
 * Presenter for the find screen. It loads four kinds of data from ApiService over Retrofit with
 * RxJava and hands each result to the view field inherited from BasePresenterImpl. Every request
 * follows the same pattern: build the call on the RxUtils Retrofit, run it on the io scheduler and
 * deliver callbacks on the Android main thread. A response with body code 1 goes to
 * view.onSuccess, and other outcomes become a user-facing message through view.onFailure. Each
 * callback dereferences the view field without a null check, so the view must be set while a
 * request is in flight.
 */
package com.ixdarix.yiliao.moudle.find.fragment.find;

import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.bean.Find_INFOs;
import com.ixdarix.yiliao.mvp.BasePresenterImpl;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils;
import com.ixdarix.yiliao.util.rx.bean.HomeArticletitle_Info;
import com.ixdarix.yiliao.util.rx.bean.HomeArticletype_Info;
import com.ixdarix.yiliao.util.rx.bean.HomeDoctordata_Info;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.HttpException;
import retrofit2.Retrofit;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Find_Prenster extends BasePresenterImpl<Find_Contract.View> implements Find_Contract.Presenter {
    /**
     * Both fields are final, so every request made by this presenter uses the Retrofit taken at
     * construction. The ApiService proxy is still created anew on each call.
     */
    private final Retrofit retrofit2;
    private final Retrofit retrofit;

    public Find_Prenster() {
        // Only setJkjt uses this instance (RxUtils); the home endpoints go through retrofit2,
        // the same RxUtils Retrofit.
        retrofit = RxUtils.getInstance().retrofit;
        retrofit2 = RxUtils.getInstance().retrofit;
    }

    /**
     * Requests the doctor data with an empty parameter map. subscribeOn moves the HTTP call to the
     * io scheduler. observeOn makes every callback below run on the main thread so the view can
     * touch UI. unsubscribeOn keeps teardown off the main thread.
     */
    @Override
    public void setMytj(String value) {
        //我的推荐
        retrofit2.create(ApiService.class).postHomeDoctordata(new HashMap<String, String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<HomeDoctordata_Info>() {
                    @Override
                    public void onCompleted() {
                        // RxJava calls onCompleted only after a stream that did not fail.
                        // view.onComplete therefore follows the onNext outcome and is never sent
                        // after onError.
                        view.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // HTTP 500 and 404 produce a server error message; any other HTTP status
                        // gets a generic request failure message.
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            int code = httpException.code();
                            if (code == 500 || code == 404) {
                                view.onFailure("服务器出错");
                            } else {
                                view.onFailure("请求失败");
                            }
                        }
                        else if (e instanceof ConnectException) {
                            view.onFailure("网络断开,请打开网络!");
                        } else if (e instanceof SocketTimeoutException) {
                            view.onFailure("网络连接超时!!");
                        } else {
                            // Reached for any exception that is neither an HTTP status, a refused
                            // connection nor a timeout. String concatenation turns a null
                            // getMessage() into the text null.
                            view.onFailure("发生未知错误" + e.getMessage());
                            Logger.e("MyFind", e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(HomeDoctordata_Info info) {
                        // The HTTP call itself succeeded at this point. Only a body code of 1
                        // counts as success; any other code still ends in onFailure, followed by
                        // onCompleted.
                        if (info.getCode() == 1) {
                            view.onSuccess(info);
                        } else {
                            view.onFailure("失败");
                        }
                    }
                });

    }

    /**
     * Requests the article type list. Unlike the other requests, every error gets the same message
     * without its type being checked. A body code other than 1 calls neither onSuccess nor
     * onFailure, so the view only receives onComplete.
     */
    @Override
    public void setTabXinWen(final ViewPager pager, final XTabLayout layout, final FragmentManager manager) {
        //健康资讯
        retrofit2.create(ApiService.class).postHomeArticletype(new HashMap<String, String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<HomeArticletype_Info>() {
                    @Override
                    public void onCompleted() {
                        view.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.onFailure(" 请求失败");
                    }

                    @Override
                    public void onNext(HomeArticletype_Info info) {
                        if (info.getCode() == 1) {
                            view.onSuccess(info);
                        }
                    }
                });
    }

    @Override
    public void setWenJiankang(String value) {
        //问健康


    }


    /**
     * Requests the activity title list with an empty map. Error and result handling match setMytj,
     * including the split between HTTP 500 or 404 and other statuses.
     */
    @Override
    public void setMoreHuodong(String value) {
        //获取所有健康活动

        retrofit2.create(ApiService.class).postHomeArticletitle(new HashMap<String, String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<HomeArticletitle_Info>() {
                    @Override
                    public void onCompleted() {
                        view.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            int code = httpException.code();
                            if (code == 500 || code == 404) {
                                view.onFailure("服务器出错");
                            } else {
                                view.onFailure("请求失败");
                            }
                        }
                        else if (e instanceof ConnectException) {
                            view.onFailure("网络断开,请打开网络!");
                        } else if (e instanceof SocketTimeoutException) {
                            view.onFailure("网络连接超时!!");
                        } else {
                            view.onFailure("发生未知错误" + e.getMessage());
                            Logger.e("MyFind", e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(HomeArticletitle_Info info) {
                        if (info.getCode() == 1) {
                            view.onSuccess(info);
                        } else {
                            view.onFailure("失败");
                        }
                    }
                });

    }

    /**
     * Requests the find data through the retrofit field, with a map holding only the tid key. The
     * RecyclerView parameter is named view and hides the inherited view field. That is why every
     * callback reaches the presenter's view as Find_Prenster.this.view; a bare view would resolve
     * to the RecyclerView.
     */
    @Override
    public void setJkjt(final RecyclerView view, String value) {
        //健康街头

        Map<String, String> map = new HashMap<>();
        map.put("tid", "");
        retrofit.create(ApiService.class).postUrlFind(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Find_INFOs>() {
                    @Override
                    public void onCompleted() {
                        Find_Prenster.this.view.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            int code = httpException.code();
                            if (code == 500 || code == 404) {
                                Find_Prenster.this.view.onFailure("服务器出错");
                            } else {
                                Find_Prenster.this.view.onFailure("请求失败");
                            }
                        }
                        else if (e instanceof ConnectException) {
                            Find_Prenster.this.view.onFailure("网络断开,请打开网络!");
                        } else if (e instanceof SocketTimeoutException) {
                            Find_Prenster.this.view.onFailure("网络连接超时!!");
                        } else {
                            Find_Prenster.this.view.onFailure("发生未知错误" + e.getMessage());
                            Logger.e("MyFind", e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(Find_INFOs infos) {
                        if (infos.getCode() == 1) {
                            Find_Prenster.this.view.onSuccess(infos);
                        } else {
                            Find_Prenster.this.view.onFailure("失败");
                        }
                    }
                });

    }
}

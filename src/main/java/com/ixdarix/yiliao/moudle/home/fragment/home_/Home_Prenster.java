/*
 * Loads the home screen's data. Each public method except setBanner sends one Retrofit request
 * through ApiService, runs it on an IO thread and delivers the result on the main thread to the
 * view inherited from BasePresenterImpl. A response whose code is 1 goes to view.onSuccess with
 * its own response type. Other codes are either reported with onFailure or dropped, depending on
 * the method. setBanner instead fills a banner with three bundled images and needs no network. No
 * method depends on another's result, so they can be called in any order, and each request that
 * completes calls onComplete separately.
 */
package com.ixdarix.yiliao.moudle.home.fragment.home_;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.orhanobut.logger.Logger;
import com.youth.banner.Banner;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.mvp.BasePresenterImpl;
import com.ixdarix.yiliao.util.GlideImageLoader;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils2;
import com.ixdarix.yiliao.util.rx.bean.HomeArticletype_Info;
import com.ixdarix.yiliao.util.rx.bean.HomeDepartmentlist_Info;
import com.ixdarix.yiliao.util.rx.bean.HomeDiseaselist_Info;
import com.ixdarix.yiliao.util.rx.bean.HomeDoctorlist_Info;
import com.ixdarix.yiliao.util.rx.bean.HomeGoods_Info;
import com.ixdarix.yiliao.util.rx.bean.HomeHomemiddle_Info;
import com.ixdarix.yiliao.util.rx.bean.HomeHospitallist_Info;
import com.ixdarix.yiliao.util.rx.bean.HomeTitle_Info;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Retrofit;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Home_Prenster extends BasePresenterImpl<Home_Contract.View> implements Home_Contract.Presenter {
    /**
     * Taken from the RxUtils2 singleton once, when the presenter is built; the methods below
     * create a new ApiService from it on every call.
     */
    private final Retrofit retrofit2 = RxUtils2.getInstance().retrofit;

    /**
     * Calls postHomeDrug and expects a HomeGoods_Info. Unlike the list methods below, it maps each
     * kind of error to its own message and also reports a response whose code is not 1.
     */
    @Override
    public void setnHealthy(String s) {
        // 创建业务Service interface
        ApiService retrofitService = retrofit2.create(ApiService.class);
        // 发起Observable并绑定Subscriber观察者
        retrofitService.postHomeDrug().subscribeOn(Schedulers.io())//请求网络在io线程，rx内置线程调度器
                .observeOn(AndroidSchedulers.mainThread())//订阅者观察事件在主线程
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<HomeGoods_Info>() {
                    @Override
                    public void onCompleted() {
                        // Under RxJava, onCompleted and onError are exclusive, so a failed request
                        // never reaches onComplete. A response with code 0, by contrast, calls
                        // onFailure in onNext and then still ends here.
                        view.onComplete();
                    }

                    // HTTP 500 or 404 gives a server-error message, and other HTTP status codes
                    // a general failure message. A refused connection and a timeout get their own
                    // messages. Anything else is reported with its message and also logged.
                    @Override
                    public void onError(Throwable error) {
                        error.printStackTrace();
                        // Only an HTTP error status carries a code here; a successful HTTP
                        // response with a failing body arrives in onNext instead.
                        if (error instanceof retrofit2.HttpException) {
                            int code = ((retrofit2.HttpException) error).code();
                            // Example: a 404 or 500 gives the server-error text, while a 401 or
                            // 503 falls to the general failure text.
                            if (code == 500 || code == 404) {
                                view.onFailure("服务器出错");
                            } else {
                                view.onFailure(" 请求失败");
                            }
                        } else if(error instanceof ConnectException){
                            view.onFailure("网络断开,请打开网络!");
                        }else if(error instanceof SocketTimeoutException){
                            view.onFailure("网络连接超时!!");
                        }else {
                            view.onFailure("发生未知错误"+error.getMessage());
                            // Only this fallback branch also logs, under the tag MyFind. Because
                            // the message is appended to the shown text, a null message appears as
                            // the word null.
                            Logger.e("MyFind",error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(HomeGoods_Info info) {
                        int code = info.getCode();
                        // Code 1 passes the whole info object to the view; any other value, for
                        // example 0 or 2, gives the plain failure text.
                        if (code == 1) {
                            view.onSuccess(info);
                        } else {
                            view.onFailure("失败");
                        }
                    }
                });
    }

    /**
     * Fetches the doctor list with postHomeDoctorlist. Every error type gets the same generic
     * text, unlike the per-cause messages in setnHealthy.
     */
    @Override
    public void setDolist(String s) {

        ApiService service = retrofit2.create(ApiService.class);
        service.postHomeDoctorlist().subscribeOn(Schedulers.io())//请求网络在io线程，rx内置线程调度器
                .observeOn(AndroidSchedulers.mainThread())//订阅者观察事件在主线程
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<HomeDoctorlist_Info>() {
                    @Override
                    public void onCompleted() {
                        view.onComplete();
                    }

                    // Errors here are printed and reported through onFailure. Codes other than 1
                    // in onNext are dropped.
                    @Override
                    public void onError(Throwable error) {
                        error.printStackTrace();
                        view.onFailure(" 请求失败");
                    }

                    @Override
                    public void onNext(HomeDoctorlist_Info info) {
                        int code = info.getCode();
                        // A dropped response still leads to onComplete, which is then the view's
                        // only signal that this request ended.
                        if (code==1){
                            view.onSuccess(info);
                        }
                    }
                });
    }

    /**
     * Fetches the hospital list with postHomeHospitallist and handles the result the same way as
     * setDolist.
     */
    @Override
    public void setHlist(String s) {

        ApiService service = retrofit2.create(ApiService.class);
        service.postHomeHospitallist().subscribeOn(Schedulers.io())//请求网络在io线程，rx内置线程调度器
                .observeOn(AndroidSchedulers.mainThread())//订阅者观察事件在主线程
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<HomeHospitallist_Info>() {
                    @Override
                    public void onCompleted() {
                        view.onComplete();
                    }

                    // Same handling as the doctor list: errors are printed and reported, and only
                    // code 1 reaches the view.
                    @Override
                    public void onError(Throwable error) {
                        error.printStackTrace();
                        view.onFailure(" 请求失败");
                    }

                    @Override
                    public void onNext(HomeHospitallist_Info info) {
                        int code = info.getCode();
                        if (code==1){
                            view.onSuccess(info);
                        }

                    }
                });
    }

    /**
     * Fetches the department list with postHomeDepartmentlist; a code-1 response reaches onSuccess
     * as a HomeDepartmentlist_Info.
     */
    @Override
    public void setDepartment(String s,Context context,RecyclerView rvDepartment) {
        ApiService service = retrofit2.create(ApiService.class);
        service.postHomeDepartmentlist().subscribeOn(Schedulers.io())//请求网络在io线程，rx内置线程调度器
                .observeOn(AndroidSchedulers.mainThread())//订阅者观察事件在主线程
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<HomeDepartmentlist_Info>() {
                    @Override
                    public void onCompleted() {
                        view.onComplete();
                    }

                    // Same handling as the doctor list: errors are printed and reported, and only
                    // code 1 reaches the view.
                    @Override
                    public void onError(Throwable error) {
                        error.printStackTrace();
                        view.onFailure(" 请求失败");
                    }

                    @Override
                    public void onNext(HomeDepartmentlist_Info info) {
                        int code = info.getCode();
                        if (code == 1){
                            view.onSuccess(info);
                        }
                    }
                });
    }

    /**
     * Fetches the disease list with postHomeDiseaselist; a code-1 response reaches onSuccess as a
     * HomeDiseaselist_Info.
     */
    @Override
    public void setDiseases(String s,Context context, TagFlowLayout nHomeDiseases) {

        ApiService service = retrofit2.create(ApiService.class);
        service.postHomeDiseaselist().subscribeOn(Schedulers.io())//请求网络在io线程，rx内置线程调度器
                .observeOn(AndroidSchedulers.mainThread())//订阅者观察事件在主线程
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<HomeDiseaselist_Info>() {
                    @Override
                    public void onCompleted() {
                        view.onComplete();
                    }

                    // Same handling as the doctor list: errors are printed and reported, and only
                    // code 1 reaches the view.
                    @Override
                    public void onError(Throwable error) {
                        error.printStackTrace();
                        view.onFailure(" 请求失败");
                    }

                    @Override
                    public void onNext(HomeDiseaselist_Info info) {
                        int code = info.getCode();
                        if (code==1){
                            view.onSuccess(info);
                        }
                    }
                });
    }

    /**
     * Runs entirely locally and on the calling thread: it shows three mipmap images in the order
     * listed, loaded through GlideImageLoader. It sends no request and never calls onComplete.
     */
    @Override
    public void setBanner(Banner banner) {
        List<Integer> images=new ArrayList<>();
        images.add(R.mipmap.img_banner);
        images.add(R.mipmap.banner1);
        images.add(R.mipmap.banner3);
        banner.setImages(images);
        banner.setImageLoader(new GlideImageLoader());
        // Called after setImages and setImageLoader, because start builds the pages from them.
        banner.start();
    }

    /**
     * Requests the article types with postHomeArticletype. A code-1 response goes to onSuccess,
     * while any other code is dropped, as in the list methods above.
     */
    @Override
    public void setTabXinwen(ViewPager vpFragHome, XTabLayout tabLayout, FragmentManager getFragmentManager) {
        ApiService service = retrofit2.create(ApiService.class);
        service.postHomeArticletype().subscribeOn(Schedulers.io())//请求网络在io线程，rx内置线程调度器
                .observeOn(AndroidSchedulers.mainThread())//订阅者观察事件在主线程
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<HomeArticletype_Info>() {
                    @Override
                    public void onCompleted() {
                        view.onComplete();
                    }

                    @Override
                    public void onError(Throwable error) {
                        error.printStackTrace();
                        // Every error type gets the same generic text here, with no check on the
                        // HTTP status.
                        view.onFailure(" 请求失败");
                    }

                    @Override
                    public void onNext(HomeArticletype_Info info) {
                        int code = info.getCode();
                        if(code == 1){
                            view.onSuccess(info);
                        }
                    }
                });
    }

    /**
     * Fetches titles with postHomeTitle and handles errors and codes the same way as setnHealthy.
     * It reads RxUtils2.getInstance().retrofit at call time instead of using the retrofit2 field
     * captured at construction.
     */
    @Override
    public void setHomeviewFlipper() {

        RxUtils2.getInstance().retrofit.create(ApiService.class).postHomeTitle()
                .subscribeOn(Schedulers.io())//请求网络在io线程，rx内置线程调度器
                .observeOn(AndroidSchedulers.mainThread())//订阅者观察事件在主线程
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<HomeTitle_Info>() {

                    @Override
                    public void onCompleted() {
                        view.onComplete();
                    }

                    @Override
                    public void onError(Throwable error) {
                        error.printStackTrace();
                        if (error instanceof retrofit2.HttpException) {
                            int code = ((retrofit2.HttpException) error).code();
                            if (code == 500 || code == 404) {
                                view.onFailure("服务器出错");
                            } else {
                                view.onFailure(" 请求失败");
                            }
                        } else if(error instanceof ConnectException){
                            view.onFailure("网络断开,请打开网络!");
                        }else if(error instanceof SocketTimeoutException){
                            view.onFailure("网络连接超时!!");
                        }else {
                            view.onFailure("发生未知错误"+error.getMessage());
                            Logger.e("MyFind",error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(HomeTitle_Info info) {
                        int code = info.getCode();
                        // Here too a code other than 1 is reported to the view rather than
                        // dropped.
                        if (code == 1) {
                            view.onSuccess(info);
                        }else {
                            view.onFailure("失败");
                        }
                    }
                });
    }

    /**
     * The only request in this class that sends a parameter: a map with typeid set to "2", passed
     * to postHomeHomemiddle.
     */
    @Override
    public void setHomeHomemiddle() {
        //参数
        HashMap<String, String> typeid = new HashMap<>();
        typeid.put("typeid","2");

        retrofit2.create(ApiService.class).postHomeHomemiddle(typeid)
                .subscribeOn(Schedulers.io())//请求网络在io线程，rx内置线程调度器
                .observeOn(AndroidSchedulers.mainThread())//订阅者观察事件在主线程
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<HomeHomemiddle_Info>() {

                    @Override
                    public void onCompleted() {
                        view.onComplete();
                    }

                    @Override
                    public void onError(Throwable error) {
                        // Errors are printed, then reported through onFailure in the same way for
                        // every error type, with no separate text per cause.
                        error.printStackTrace();
                        view.onFailure("");
                    }

                    @Override
                    public void onNext(HomeHomemiddle_Info info) {
                        int code = info.getCode();
                        // Only code 1 reaches the view; any other code is dropped, and the request
                        // ends with onComplete alone.
                        if (code == 1) {
                            view.onSuccess(info);
                        }
                    }
                });
    }

}

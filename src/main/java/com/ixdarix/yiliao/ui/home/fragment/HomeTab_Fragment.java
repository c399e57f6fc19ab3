/*
 * Shows one tab of the home screen as a vertical, endlessly scrolling list filled from a signed,
 * paged POST request. initData runs three steps in order: it reads the tab type from the
 * arguments, requests page 1, then builds the adapter and attaches the scroll and click listeners.
 * The list data is the one piece of state shared by the network callback, the adapter and the
 * click handler. onNext clears it on the first page, appends each page's items and notifies the
 * adapter. Scrolling near the end waits one second, bumps pageIndex and requests the next page,
 * and tapping a row opens a web page for that row's id.
 */
package com.ixdarix.yiliao.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseFragment2;
import com.ixdarix.yiliao.adapter.RecyclerViewHome_Adapter;
import com.ixdarix.yiliao.ui.gongyong.activity.WebViewActivity;
import com.ixdarix.yiliao.util.Md5Util2;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils;
import com.ixdarix.yiliao.util.rx.bean.HomeGetads_Info;
import com.ixdarix.yiliao.widget.EndLessOnScrollListener;
import com.ixdarix.yiliao.widget.diver.CustomDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeTab_Fragment extends BaseFragment2 {
    /**
     * Key for both the int stored by newInstance and the string read back by initGetIntent.
     */
    public static final String ARGS_PAGE = "HomeTab_Fragment";
    @BindView(R.id.nTab_rv)
    RecyclerView nTab_rv;
    /**
     * Changed in place and never reassigned, so the reference given to the adapter in initAdapter
     * is the same list that onNext fills and that onItemClick indexes.
     */
    private List<HomeGetads_Info.DataBean> data = new ArrayList<>();
    private RecyclerViewHome_Adapter adapter;

    /**
     * Page number of the latest request: set to 1 by initPost and raised by one before each
     * load-more request.
     */
    private int pageIndex;
    private String type;

    /**
     * Stores the page position as an int under ARGS_PAGE. Home_Fragment then replaces the
     * arguments with the tab's type id as a string under the same key, which initGetIntent reads.
     */
    public static HomeTab_Fragment newInstance(int type) {
        final Bundle args = new Bundle();
        args.putInt(ARGS_PAGE, type);
        final HomeTab_Fragment fragment = new HomeTab_Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab;
    }

    @Override
    public void initView() {

    }


    @Override
    public void initData() {
        initGetIntent();

        // Requesting before initAdapter creates the adapter works because results come back
        // through the main-thread scheduler, so onNext cannot run until initData has returned on
        // that thread.
        initPost();

        initAdapter();
    }

    private void initAdapter() {
        adapter = new RecyclerViewHome_Adapter(getActivity(), data);
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        nTab_rv.setLayoutManager(manager);
        nTab_rv.addItemDecoration(new CustomDecoration(getActivity(), 1, R.drawable.divider_white_ef_1px, 0));
        nTab_rv.setAdapter(adapter);
        nTab_rv.addOnScrollListener(new EndLessOnScrollListener(manager) {
            @Override
            public void onLoadMore(int currentPage) {
                // The currentPage argument is ignored. After 1000 ms pageIndex goes from 1 to 2 on
                // the first load-more, and isfirst false makes onNext append rather than replace.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageIndex++;
                        setHomeGetads(false, pageIndex);
                    }
                }, 1000);
            }
        });
        adapter.setOnItemClickListener(new RecyclerViewHome_Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("toolbar_tv", "发现详情");
                intent.putExtra("url", "https://www.health-app.example/h5/views/newDiscover/DiscoverInfo.html?tid=" + data.get(position).getId() + "&Sources=3&from=app");
                startActivity(intent);
            }
        });
    }

    private void initGetIntent() {
        // the tab's type id, put as a string by Home_Fragment
        type = getArguments().getString(ARGS_PAGE);
    }

    private void initPost() {
        pageIndex = 1;
        setHomeGetads(true, pageIndex);
    }

    /**
     * TreeMap keeps its keys sorted, so the sign is computed over page and type in key order. The
     * sign is put last so it is not part of its own input.
     */
    private void setHomeGetads(final boolean isfirst, int page) {
        Map<String, String> parameter = new TreeMap<String, String>();
        parameter.put("page", page + "");
        parameter.put("type", type);
        parameter.put("sign", Md5Util2.createSign(parameter));
        Observable<HomeGetads_Info> observable = RxUtils.getInstance().retrofit
                .create(ApiService.class)
                .postHomeGetads(parameter);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<HomeGetads_Info>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged. pageIndex is not rolled back, so the next
                        // load-more asks for the page after the failed one.
                        Logger.e("底部首页列表" + e);
                    }

                    @Override
                    public void onNext(HomeGetads_Info homeGetads_info) {
                        Logger.e("底部首页列表" + homeGetads_info.toString());
                        // Only code 1 changes the list; with any other code, data and the view
                        // stay as they were.
                        if (homeGetads_info.getCode() == 1) {
                            if (isfirst) {
                                data.clear();
                            }
                            if (homeGetads_info.getData() != null && homeGetads_info.getData().size() > 0) {
                                data.addAll(homeGetads_info.getData());
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}

/*
 * Shows one tab of a paged, signed list request in a RecyclerView and loads further pages as the
 * user scrolls to the end. initData runs three steps in order. It reads the tab argument first,
 * because every request sends it. It builds the adapter next, because each response notifies it.
 * It then asks for page 1 with refresh set. Responses arrive on the main thread and mutate the one
 * list the adapter was built with, and a tap on an item opens a web page for that item's id.
 */
package com.ixdarix.yiliao.ui.find.fragment;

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

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Find_TabFragment extends BaseFragment2 {
    /**
     * The list handed to the adapter at construction; onNext clears or appends to it and then
     * calls notifyDataSetChanged.
     */
    private List<HomeGetads_Info.DataBean> data;
    private RecyclerViewHome_Adapter adapter;

    @BindView(R.id.nTab_rv)
    RecyclerView nTab_rv;
    /**
     * Last page requested. initPost resets it to 1, and each load-more raises it by one before the
     * request.
     */
    private int pageIndex;
    private String type;


    /**
     * The list exists from construction so initAdapter can pass it before any data has arrived.
     */
    public Find_TabFragment() {
        data = new ArrayList<>();
    }

    public static final String ARGS_PAGE = "Find_TabFragment";
    // 在静态函数中创建Fragment对象
    public static Find_TabFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARGS_PAGE, page);
        Find_TabFragment fragment = new Find_TabFragment();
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
        initAdapter();
        initPost();
    }

    //初始化RV_Adapter
    private void initAdapter() {
        adapter = new RecyclerViewHome_Adapter(getActivity(), data);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        nTab_rv.setLayoutManager(manager);
        nTab_rv.addItemDecoration(new CustomDecoration(getActivity(), 1, R.drawable.divider_white_ef_1px, 0));
        nTab_rv.setAdapter(adapter);

        // onLoadMore ignores its currentPage argument and uses this fragment's own counter. For
        // example, after the first page pageIndex is 1, so the next scroll to the end requests
        // page 2 with refresh false and appends it.
        nTab_rv.addOnScrollListener(new EndLessOnScrollListener(manager) {
            @Override
            public void onLoadMore(final int currentPage) {
                // The Handler is created on the thread delivering scroll callbacks, which is the
                // main thread, so the runnable also runs there one second later.
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        pageIndex++;
                        setHomeGetads(false, pageIndex);
                    }
                };
                handler.postDelayed(runnable,1000);
            }
        });
        adapter.setOnItemClickListener(new RecyclerViewHome_Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // position indexes the same data list the adapter displays, so the item id matches
                // the tapped row.
                Intent wv = new Intent(getActivity(), WebViewActivity.class);
                wv.putExtra("toolbar_tv", "发现详情");
                wv.putExtra("url", "https://www.app-host.example/h5/views/newDiscover/DiscoverInfo.html?tid="+data.get(position).getId()+"&Sources=3&from=app");
                startActivity(wv);
            }
        });
    }

    //接收传递的值
    private void initGetIntent() {
        Bundle bundle = getArguments();
        // type is read here and sent as the "type" parameter of every page request.
        type = bundle.getString(ARGS_PAGE);
        Logger.e("type——————" + type);
    }

    //初始化 获取数据请求
    private void initPost() {
        // Starting again from page 1 with refresh true makes a successful response replace the
        // list instead of appending to it.
        pageIndex = 1;
        setHomeGetads(true, pageIndex);

    }

    /**
     * 按页请求列表数据
     */
    private void setHomeGetads(final boolean refresh, int pageIndex) {
        // A TreeMap keeps the keys sorted ("page", "type"), which fixes the order the signature is
        // computed over.
        Map<String, String> map = new TreeMap<>();
        map.put("page", "" + pageIndex);
        map.put("type", type);
        String sign = Md5Util2.createSign(map);
        //将签名添加到Map
        map.put("sign", sign);
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // data and adapter are touched only from the UI thread.
        RxUtils.getInstance().retrofit.create(ApiService.class).postHomeGetads(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<HomeGetads_Info>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is only logged; the list and pageIndex keep their
                        // current values.
                        Logger.e("postHomeGetads failed: " + e);
                    }

                    @Override
                    public void onNext(HomeGetads_Info info) {
                        // Responses with any code other than 1 are ignored. With code 1, a refresh
                        // clears the list even when the new page is empty, leaving an empty list
                        // on screen.
                        if (info.getCode() == 1) {
                            if (refresh) {
                                data.clear();
                            }
                            if (info.getData() != null && info.getData().size() > 0) {
                                data.addAll(info.getData());
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                });

    }
}

/*
 * Searches articles by name. Tapping the search label takes the trimmed input, signs it and posts
 * it through ApiService, and the returned titles replace the list shown in the RecyclerView.
 * Tapping a result opens WebViewActivity on a detail page built from that item's id. The clear
 * icon follows the input: it is shown while text is present and hidden when the input is empty.
 * The adapter and the network callback share the data list, and that list is changed only on the
 * main thread.
 */
package com.ixdarix.yiliao.ui.find.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.base.BaseActivity;
import com.ixdarix.yiliao.base.BaseRecyclerAdapter;
import com.ixdarix.yiliao.base.BaseRecyclerHolder;
import com.ixdarix.yiliao.ui.gongyong.activity.WebViewActivity;
import com.ixdarix.yiliao.util.Md5Util2;
import com.ixdarix.yiliao.util.ToastUtil;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils;
import com.ixdarix.yiliao.util.rx.bean.HomeArticlelist;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FindSearch_Activity extends BaseActivity {


    @BindView(R.id.nHome_location)
    LinearLayout nHomeLocation;
    @BindView(R.id.mSearch_int)
    EditText mSearchInt;
    @BindView(R.id.mSearch_clean)
    ImageView mSearchClean;
    @BindView(R.id.mSearch_sousuo)
    TextView mSearchSousuo;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mSearch_rv)
    RecyclerView mSearchRv;
    @BindView(R.id.mSearch_no)
    TextView mSearchNo;
    @BindView(R.id.ll_center_bg)
    LinearLayout llCenterBg;
    @BindView(R.id.mSearch)
    LinearLayout mSearch;
    @BindView(R.id.mSearchFl)
    FrameLayout mSearchFl;
    private BaseRecyclerAdapter<HomeArticlelist.DataBean> adapter;
    /**
     * The adapter is built over this same list, so changing data and calling notifyDataSetChanged
     * is how results reach the screen.
     */
    private List<HomeArticlelist.DataBean> data = new ArrayList<>();
    private String request;
    /**
     * Holds the latest search request. It is replaced on each search and unsubscribed in onDestroy
     * if it is still running.
     */
    private Subscription searchSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_search);
        // Views must be bound before initEditText and initView use them.
        ButterKnife.bind(this);
        initEditText();
        initView();
    }

    private void initView() {
        initAdapter();
    }

    private void initAdapter() {
        adapter = new BaseRecyclerAdapter<HomeArticlelist.DataBean>(this, data, R.layout.adapter_item_hospitaldoctor) {
            @Override
            public void convert(BaseRecyclerHolder holder, HomeArticlelist.DataBean item, int position, boolean isScrolling) {
                // Only the title is shown, in the b_hospital_name view of the item layout.
                holder.setText(R.id.b_hospital_name, item.getTitle());

            }
        };
        mSearchRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mSearchRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(FindSearch_Activity.this, WebViewActivity.class);
                intent.putExtra("toolbar_tv", "发现详情");
                // The detail page is chosen by the item's id. position indexes data, which is the
                // list the adapter displays.
                intent.putExtra("url", "https://www.clinic.example/h5/views/newDiscover/DiscoverInfo.html?tid=" + data.get(position).getId() + "&Sources=" + "3&from=app");
                startActivity(intent);
            }
        });


    }


    private void setmSearch(Map<String, String> map, final boolean isRefresh) {
        ApiService service = RxUtils.getInstance().retrofit.create(ApiService.class);
        // The request runs on the io scheduler and its results arrive on the main thread, so
        // onNext can touch data and the adapter directly.
        searchSubscription = service.postHomeArticlelist(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<HomeArticlelist>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtil.showShort(FindSearch_Activity.this, "网络异常，请稍后重试");
                    }

                    @Override
                    public void onNext(HomeArticlelist homeArticlelist) {
                        Logger.e("HomeArticlelist" + homeArticlelist.toString());
                        // Only code 1 counts as success. Any other code leaves the list unchanged
                        // and shows a not-found toast.
                        if (homeArticlelist.getCode() == 1) {
                            // With isRefresh, the old results are cleared even when the new data
                            // is null or empty, so an empty result empties the list.
                            if (isRefresh) {
                                data.clear();

                            }
                            if (homeArticlelist.getData() != null && homeArticlelist.getData().size() > 0) {

                                data.addAll(homeArticlelist.getData());
                            }

                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showShort(FindSearch_Activity.this, "抱歉，没有找到相关的信息");
                        }
                    }
                });
    }

    private void initEditText() {
        mSearchInt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // This runs before the edit, so it sees the old text. The two callbacks below set
                // the icon again for the new text.
                if (!TextUtils.isEmpty(s.toString())) {
                    mSearchClean.setVisibility(View.VISIBLE);
                } else {
                    mSearchClean.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())) {
                    mSearchClean.setVisibility(View.GONE);
                } else {
                    mSearchClean.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(mSearchInt.getText().toString())) {
                    mSearchClean.setVisibility(View.GONE);
                } else {
                    mSearchClean.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @OnClick({R.id.mSearch_int, R.id.mSearch_clean, R.id.mSearch_sousuo})
    public void onViewClicked(View view) {
        // The text is read on every bound click, including taps on the input and the clear icon,
        // although only the search branch uses it.
        request = mSearchInt.getText().toString().trim();
        switch (view.getId()) {
            case R.id.mSearch_clean:
                // Setting empty text fires the watcher, which hides the clear icon.
                mSearchInt.setText("");
                break;
            case R.id.mSearch_sousuo:
                // TreeMap keeps its keys sorted. The sign is computed while name is the only entry
                // and is then added under the sign key.
                Map<String, String> map = new TreeMap<>();
                map.put("name", request);
                String sign = Md5Util2.createSign(map);
                map.put("sign", sign);
                // Passing true makes the response replace the shown results rather than extend
                // them.
                setmSearch(map, true);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        // Stops a pending search so its callbacks do not run after the activity is destroyed.
        if (searchSubscription != null && !searchSubscription.isUnsubscribed()) {
            searchSubscription.unsubscribe();
        }
        super.onDestroy();
    }


}

/*
 * Search screen that, on creation, loads recommended hot words into a tag flow layout, where each
 * tag opens Hospitallisting_Activity for that entry. Tapping the search text sends the trimmed
 * input as "name" to postHomeHomelist through Retrofit and RxJava. The subscriber fills a
 * RecyclerView with the returned rows on the main thread, and a reply whose code isn't 1 shows the
 * empty background instead. A TextWatcher hides the result list at the start of every edit and
 * shows it again once the field holds text. ButterKnife must bind the views before any of this
 * runs, which is why bind precedes the init calls in onCreate.
 */
package com.ixdarix.yiliao.moudle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.base.BaseActivity;
import com.ixdarix.yiliao.base.BaseRecyclerAdapter;
import com.ixdarix.yiliao.base.BaseRecyclerHolder;
import com.ixdarix.yiliao.beans.Recommend_Info;
import com.ixdarix.yiliao.util.OkHttp3Utlis;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils2;
import com.ixdarix.yiliao.util.rx.bean.HomeHomelist_Info;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 搜索页面
 */
public class Search_Activity extends BaseActivity {
    @BindView(R.id.mSearch_int)
    EditText mSearchInt;
    @BindView(R.id.mSearch_clean)
    ImageView mSearchClean;
    @BindView(R.id.mSearch_flow)
    TagFlowLayout mSearchFlow;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mSearch)
    LinearLayout mSearch;
    @BindView(R.id.mSearch_rv)
    RecyclerView mSearchRv;
    private List<Recommend_Info.DataBean> tagList;
    @BindView(R.id.mSearch_sousuo)

    TextView mSearchSousuo;
    /**
     * Holds the last trimmed query sent by the search button.
     */
    private String request;
    @BindView(R.id.mSearch_rr)
    LinearLayout mSearchRr;
    @BindView(R.id.ll_center_bg)

    LinearLayout llCenterBg;
    /**
     * Null until the first response with code 1; setmSearch uses that to choose between building
     * the list's adapter and refreshing it.
     */
    private BaseRecyclerAdapter<HomeHomelist_Info.DataBean> adapter;
    /**
     * Handed to the adapter once and then cleared and refilled in place on each search, so the
     * adapter sees new rows without being replaced.
     */
    private final List<HomeHomelist_Info.DataBean> searchList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Binding must come before initData and initTagFlowLayout, which use bound views such as
        // mSearchFlow and mSearchInt; called earlier, those fields would still be null.
        ButterKnife.bind(this);
        initData();
        initTishi();
        initTagFlowLayout();

    }

    private void initTishi() {

    }

    /**
     * Posts the query map to postHomeHomelist and binds the result into mSearchRv. Each call
     * subscribes anew, so two quick searches can both deliver, and whichever onNext runs last sets
     * the list.
     */
    private void setmSearch(HashMap<String, String> hashMap) {
        Observable<HomeHomelist_Info> mSearch_observable = RxUtils2.getInstance().retrofit.create(ApiService.class)
                .postHomeHomelist(hashMap);
        Subscriber<HomeHomelist_Info> mSearch_subscriber = new Subscriber<HomeHomelist_Info>() {
            @Override
            public void onCompleted() {

            }

            // Failures are only printed, so the list, the empty background and any earlier results
            // stay as they were.
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(HomeHomelist_Info bean) {
                // Code 1 is treated as success: the empty background and mSearchRr are hidden and
                // the rows are shown. Any other code, for example 0, hides mSearchRr and shows
                // llCenterBg instead.
                if (bean.getCode() == 1) {
                    llCenterBg.setVisibility(View.GONE);
                    mSearchRr.setVisibility(View.GONE);
                    final List<HomeHomelist_Info.DataBean> data = bean.getData();
                    // The adapter, divider and layout manager are created only on the first
                    // successful response, so repeated searches don't stack extra dividers on the
                    // RecyclerView. The adapter's list takes each response's rows.
                    searchList.clear();
                    // A null data array leaves the list empty rather than throwing.
                    if (data != null) {
                        searchList.addAll(data);
                    }
                    if (adapter == null) {
                        adapter = new BaseRecyclerAdapter<HomeHomelist_Info.DataBean>(Search_Activity.this, searchList, R.layout.adapter_item_hospitaldoctor) {
                            @Override
                            public void convert(BaseRecyclerHolder holder, HomeHomelist_Info.DataBean item, int position, boolean isSelected) {
                                // Rows of type 1 show true_name; every other type shows the
                                // hospital name.
                                if (item.getType() == 1) {
                                    holder.setText(R.id.b_hospital_name, item.getTrue_name());
                                } else {
                                    holder.setText(R.id.b_hospital_name, item.getHospital_name());
                                }
                            }
                        };
                        mSearchRv.addItemDecoration(new DividerItemDecoration(Search_Activity.this, DividerItemDecoration.VERTICAL));
                        mSearchRv.setLayoutManager(new LinearLayoutManager(Search_Activity.this, LinearLayoutManager.VERTICAL, false));
                        mSearchRv.setAdapter(adapter);
                    }else{
                        adapter.notifyDataSetChanged();
                    }

                    // The listener is set again on each response so that it reads this response's
                    // data, whose positions match the rows copied into searchList.
                    adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerView parent, View itemView, int position) {
                            // Only rows not of type 1 navigate, passing hid and the hospital name
                            // as extras; type 1 rows ignore taps.
                            if (data.get(position).getType() != 1) {
                                Intent intent = new Intent(Search_Activity.this, Hospitallisting_Activity.class);
                                intent.putExtra("hid", data.get(position).getHid());
                                intent.putExtra("yisheng_yiyuan", data.get(position).getHospital_name());
                                startActivity(intent);
                            }
                        }
                    });
                } else {
                    mSearchRr.setVisibility(View.GONE);
                    llCenterBg.setVisibility(View.VISIBLE);
                }
            }
        };
        // Network work runs on the io scheduler and onNext is delivered on the main thread, which
        // the view updates in the subscriber need.
        mSearch_observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).subscribe(mSearch_subscriber);
        try {
            Thread.sleep(100);//毫秒
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }


    /**
     * 添加热词布局
     */
    private void initData() {
        // Fetches the hot words. The body is parsed with Gson into Recommend_Info, and onFailure
        // does nothing, so after a failure the tag area stays empty.
        OkHttp3Utlis
                .getIntance()
                .postOkhttp("http://www.clinic.example/public/index.php/mobile/common/recommend", null, new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read as a string once and trimmed before it is logged and
                        // parsed.
                        String trim = response.body().string().trim();
                        Log.e("zzzz", trim);
                        Recommend_Info recommend_info = new Gson().fromJson(trim, Recommend_Info.class);
                        final List<Recommend_Info.DataBean> dataList = recommend_info.getData();

                        // The adapter and the listener are set inside runOnUiThread, so the view
                        // work runs on the main thread whatever thread delivers the callback.
                        Search_Activity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                final LayoutInflater inflater = LayoutInflater.from(Search_Activity.this);

                                mSearchFlow.setAdapter(new TagAdapter<Recommend_Info.DataBean>(dataList) {
                                    @Override
                                    public View getView(FlowLayout parent, int position, Recommend_Info.DataBean dataBean) {
                                        // Each tag is a TextView inflated from item_flow_search
                                        // without being attached to the parent; the adapter
                                        // returns it for the flow layout to place.
                                        TextView tv = (TextView) inflater.inflate(R.layout.item_flow_search, mSearchFlow, false);
                                        tv.setText(dataBean.getHospital_name());
                                        return tv;
                                    }
                                });
                                mSearchFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                                    @Override
                                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                                        Intent intent = new Intent(Search_Activity.this, Hospitallisting_Activity.class);
                                        // position indexes dataList, the same list given to the
                                        // TagAdapter, so the tapped tag and the extras always
                                        // match.
                                        intent.putExtra("hid", dataList.get(position).getHid());
                                        intent.putExtra("yisheng_yiyuan", dataList.get(position).getHospital_name());
                                        startActivity(intent);

                                        return true;
                                    }
                                });
                            }
                        });

                    }
                });

    }

    private void initTagFlowLayout() {
        // beforeTextChanged, onTextChanged and afterTextChanged fire in that order for each edit,
        // so temp is set before afterTextChanged reads it.
        mSearchInt.addTextChangedListener(new TextWatcher() {

            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mSearchRv.setVisibility(View.GONE);
            }


            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                temp = charSequence;

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typing "a" shows the list again. Clearing the field leaves the list hidden from
                // beforeTextChanged and also hides mSearchRr.
                if (temp.length() >= 1) {
                    mSearchRv.setVisibility(View.VISIBLE);
                } else {
                    mSearchRr.setVisibility(View.GONE);
                }

            }
        });

    }


    /**
     * 搜索页面点击事件监听
     */
    @OnClick({R.id.mSearch_int, R.id.mSearch_clean, R.id.mSearch_sousuo})
    public void onViewClicked(View view) {
        // A tap on mSearch_int has no case and does nothing here.
        switch (view.getId()) {
            case R.id.mSearch_clean:
                // Setting empty text runs the TextWatcher, which hides the result list.
                mSearchInt.setText("");
                break;
            case R.id.mSearch_sousuo:
                mSearchRv.setVisibility(View.VISIBLE);
                // The input is trimmed, and nothing here stops an empty query from being sent.
                request = mSearchInt.getText().toString().trim();
                HashMap<String, String> stringStringHashMap = new HashMap<>();

                stringStringHashMap.put("name", request);
                setmSearch(stringStringHashMap);
                break;
        }
    }
}

/*
 * Runs a search screen for doctors and hospitals. initData builds the result list over the shared
 * data list, then initPost fetches a recommendation list over OkHttp and shows it as tappable
 * tags. The search button signs the typed name and sends it through Retrofit and RxJava;
 * setmSearch refills data on the main thread and the adapter redraws. A result row opens a doctor
 * web page when its type is 1 and the hospital listing screen otherwise. A tag always opens the
 * hospital listing screen. The text watcher toggles the list and empties data when the box is
 * cleared, and onResume focuses the box and raises the keyboard.
 */
package com.ixdarix.yiliao.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;
import com.ixdarix.yiliao.base.BaseRecyclerAdapter;
import com.ixdarix.yiliao.base.BaseRecyclerHolder;
import com.ixdarix.yiliao.bean.Recommend_Info;
import com.ixdarix.yiliao.ui.gongyong.activity.WebViewActivity;
import com.ixdarix.yiliao.util.Md5Util2;
import com.ixdarix.yiliao.util.OkHttp3Utlis;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils;
import com.ixdarix.yiliao.util.rx.bean.HomeHomelist_Info;
import com.ixdarix.yiliao.widget.diver.CustomDecoration;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeSearch_Activity extends BaseActivity2 {

    /**
     * Holds the trimmed query text from the last search button press; it is written only in
     * onViewClicked.
     */
    private String request;

    @Override
    public int getLayoutId() {
        return R.layout.activity_homesearch;
    }

    @Override
    public void initView() {
        initToolbar();
        initTagFlowLayout();

    }

    @BindView(R.id.mSearch_int)
    EditText mSearchInt;
    @BindView(R.id.mSearch_clean)
    ImageView mSearchClean;
    @BindView(R.id.mSearch_flow)
    TagFlowLayout mSearchFlow;
    @BindView(R.id.toolbar) Toolbar toolbar;

    private void initToolbar() {
        hidetoolBar();
        toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.icon_shangp_fh));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void initData() {
        // The adapter is built before the recommendation request, but the two do not depend on
        // each other: initPost fills the tag layout, not the adapter.
        initAdapter();
        initPost();
    }


    /*
* 搜索框
* */
    private BaseRecyclerAdapter<HomeHomelist_Info.DataBean> adapter;
    /**
     * Backs the result adapter and is shared by setmSearch (fills it), the text watcher (empties
     * it) and the row click listener (reads by position), so every change must be followed by
     * notifyDataSetChanged to keep positions in step.
     */
    private List<HomeHomelist_Info.DataBean> data = new ArrayList<>();

    private void initAdapter() {
        adapter = new BaseRecyclerAdapter<HomeHomelist_Info.DataBean>(this, data, R.layout.adapter_item_hospitaldoctor) {
            @Override
            public void convert(BaseRecyclerHolder holder, HomeHomelist_Info.DataBean bean, int position, boolean isScrolling) {

                // Rows of type 1 show the doctor's own name; any other type shows the hospital
                // name.
                if (bean.getType() == 1) {
                    holder.setText(R.id.b_hospital_name, bean.getTrue_name());
                } else {
                    holder.setText(R.id.b_hospital_name, bean.getHospital_name());
                }

            }
        };
        mSearchRv.addItemDecoration(new CustomDecoration(mActivity, 1, R.drawable.divider_white_ef_1px, 0));
        mSearchRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mSearchRv.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // The position indexes data directly, so this relies on the adapter showing data
                // in the same order it was filled.
                if (data.get(position).getType() == 1) {
                    Intent intent = new Intent(HomeSearch_Activity.this, WebViewActivity.class);
                    int did = data.get(position).getDid();
                    intent.putExtra("toolbar_tv", "医生主页");
                    String urlDoctorsInfo = "https://www.clinic-portal.example/h5/views/Hospital/DoctorsInfo.html?from=app&did="
                            + did + "&Sources=3";

                    // The doctor id goes both into the page address and as a separate extra,
                    // together with the doctor's name, for the web screen.
                    intent.putExtra("url", urlDoctorsInfo);
                    intent.putExtra("doctor_id", data.get(position).getDid());
                    intent.putExtra("doctorname", data.get(position).getTrue_name());

                    startActivity(intent);
                } else {
                    //跳转至医院主页
                    Intent intent = new Intent(HomeSearch_Activity.this, Hospitallisting_Activity.class);
                    // Hospitallisting_Activity reads these two extras in initGetIntent; a missing
                    // hid becomes 0 there and its list is then never loaded.
                    intent.putExtra("hid", data.get(position).getHid());
                    intent.putExtra("title", data.get(position).getHospital_name());

                    startActivity(intent);
                }
            }
        });


    }


    /*
    * 热门搜索数据
    * */
    private void initPost() {

        // Sends a POST with no parameters. onFailure is empty, so on a network error the tag area
        // just stays empty.
        OkHttp3Utlis.getIntance().postOkhttp("https://www.clinic-portal.example/mobile/common/recommend", null, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The response body can be read only once, so it is turned into a string here and
                // parsed from that string.
                String json = response.body().string().trim();
                Logger.e("精心推荐" + json);
                Recommend_Info info = new Gson().fromJson(json, Recommend_Info.class);
                List<Recommend_Info.DataBean> recommendList = info.getData();

                // onResponse runs on an OkHttp worker thread, and views may only be changed on the
                // main thread, so the adapter and listener are set inside runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        final LayoutInflater inflater = LayoutInflater.from(HomeSearch_Activity.this);

                        mSearchFlow.setAdapter(new TagAdapter<Recommend_Info.DataBean>(recommendList) {
                            @Override
                            public View getView(FlowLayout parent, int position, Recommend_Info.DataBean dataBean) {

                                // Inflated with the flow layout as parent but not attached, so the
                                // layout params come from the parent while TagFlowLayout adds the
                                // view itself.
                                TextView tv = (TextView) inflater.inflate(R.layout.item_flow_search, mSearchFlow, false);
                                tv.setText(dataBean.getHospital_name());
                                return tv;
                            }
                        });
                        // The tag position indexes the same recommendList given to the adapter.
                        // Returning true marks the click as handled.
                        mSearchFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                            @Override
                            public boolean onTagClick(View view, int position, FlowLayout parent) {
                                Intent intent = new Intent(HomeSearch_Activity.this, Hospitallisting_Activity.class);
                                intent.putExtra("hid", recommendList.get(position).getHid());
                                intent.putExtra("title", recommendList.get(position).getHospital_name());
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
        // The watcher runs on every edit. Each change first hides the result list; afterward the
        // list is shown again if any text remains.
        mSearchInt.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                mSearchRv.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the new text so afterTextChanged can test its length.
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing "a" gives length 1 and shows the list. Deleting the last character gives
                // length 0: data is emptied and the adapter redraws with no rows.
                if (temp.length() >= 1) {
                    mSearchRv.setVisibility(View.VISIBLE);

                } else {
                    mSearchRr.setVisibility(View.GONE);
                    data.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including after coming back from a result page, so the input box
        // gets focus and the keyboard again each time.
        initRuanjianpan();
    }

    private void initRuanjianpan() {
        mSearchInt.setFocusable(true);
        mSearchInt.setFocusableInTouchMode(true);
        mSearchInt.requestFocus();
        // Focus is requested at once, but the keyboard request runs 200 ms later on the Timer's
        // own thread. The timer cancels itself after its single run so its thread ends.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) HomeSearch_Activity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mSearchInt, 0);
                timer.cancel();
            }
        }, 200);
    }

    @BindView(R.id.mSearch)
    LinearLayout mSearch;
    @BindView(R.id.mSearch_rv)
    RecyclerView mSearchRv;
    @BindView(R.id.mSearch_sousuo)
    TextView mSearchSousuo;
    @BindView(R.id.mSearch_rr)
    LinearLayout mSearchRr;
    @BindView(R.id.ll_center_bg)
    LinearLayout llCenterBg;


    @OnClick({R.id.mSearch_int, R.id.mSearch_clean, R.id.mSearch_sousuo})
    public void onViewClicked(View view) {
        // A tap on the input box itself matches no case and does nothing.
        switch (view.getId()) {
            case R.id.mSearch_clean:
                // Setting empty text fires the watcher, which clears data and the list.
                mSearchInt.setText("");
                break;
            case R.id.mSearch_sousuo:
                mSearchRv.setVisibility(View.VISIBLE);
                request = mSearchInt.getText().toString().trim();
                // A TreeMap keeps its keys sorted. The sign is computed while the map holds only
                // "name", so it covers the name alone and is added afterward.
                Map<String, String> map = new TreeMap<String, String>();
                map.put("name", request);
                map.put("sign", Md5Util2.createSign(map));
                // Always passes true, so each search replaces the previous results rather than
                // adding to them.
                setmSearch(map, true);
                break;
        }
    }


    //主页搜索
    private void setmSearch(Map<String, String> map, final boolean isRefresh) {
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // onNext can touch views and data directly. Errors are only printed.
        RxUtils.getInstance().retrofit.create(ApiService.class)
                .postHomeHomelist(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<HomeHomelist_Info>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(HomeHomelist_Info info) {

                        Logger.e("首页搜搜" + info.toString());
                        // Code 1 means success. It hides the empty-state background, clears data
                        // when refreshing and appends any rows. A null or empty data array
                        // therefore leaves an empty list. Any other code shows the llCenterBg
                        // background instead.
                        if (info.getCode() == 1) {
                            llCenterBg.setVisibility(View.GONE);
                            mSearchRr.setVisibility(View.GONE);
                            if (isRefresh) {
                                data.clear();
                            }
                            if (info.getData() != null && info.getData().size() > 0) {
                                data.addAll(info.getData());
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            mSearchRr.setVisibility(View.GONE);
                            llCenterBg.setVisibility(View.VISIBLE);

                        }

                    }
                });
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

}

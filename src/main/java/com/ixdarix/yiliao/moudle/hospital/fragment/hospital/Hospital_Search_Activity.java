/*
 * Runs a product search screen: the user types a name and taps the search button, and the name is
 * posted to the home-goods endpoint through the RxUtils2 client. A successful response replaces
 * the vertical result list, which shows each item's name. Tapping an item with a non-zero id hands
 * that id to Detail_Activity through a sticky EventBus event and opens it. The clear button
 * empties the input field. Views are injected by ButterKnife in onCreate, and all clicks go
 * through onViewClicked.
 */
package com.ixdarix.yiliao.moudle.hospital.fragment.hospital;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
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
import com.ixdarix.yiliao.moudle.activity.detail_.Detail_Activity;
import com.ixdarix.yiliao.util.ToastUtil;
import com.ixdarix.yiliao.util.ebs.MessageEvent;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.HomeHomegoods_Info;
import com.ixdarix.yiliao.util.rx.RxUtils2;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//商城搜索页面
public class Hospital_Search_Activity extends BaseActivity {


    @BindView(R.id.mSearch_int)
    EditText mSearchInt;
    @BindView(R.id.mSearch_clean)
    ImageView mSearchClean;
    @BindView(R.id.mSearch_sousuo)
    TextView mSearchSousuo;
    @BindView(R.id.nHome_location)
    LinearLayout nHomeLocation;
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
    /**
     * The last trimmed search text, used for the request parameter and the log line.
     */
    private String request;
    /**
     * Items from the latest successful response. The item click listener reads from it by
     * position, so it must stay in step with the list the adapter shows.
     */
    private List<HomeHomegoods_Info.DataBean> data;
    private BaseRecyclerAdapter<HomeHomegoods_Info.DataBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, whose required-view lookups throw if
        // the ids cannot be found.
        setContentView(R.layout.activity_hosptila_search);

        ButterKnife.bind(this);
    }

    // 按名称搜索商品并显示结果列表
    private void setmSearch(HashMap<String, String> hashmmp) {

        // Uses the RxUtils2 client. The request runs on io and the callbacks on the main thread,
        // where the list views are updated.
        RxUtils2.getInstance().retrofit.create(ApiService.class)
                .postHomeHomegoods(hashmmp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<HomeHomegoods_Info>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Every error shows the same fixed toast, and the list is left unchanged.
                        ToastUtil.showShort(Hospital_Search_Activity.this, "您点击轻点...");
                    }

                    @Override
                    public void onNext(HomeHomegoods_Info shopCaizhuang_info) {
                        Logger.e("商城搜索" + shopCaizhuang_info.toString());
                        if (shopCaizhuang_info.getCode() == 1) {
                            // Each successful search replaces data and builds a fresh adapter and
                            // layout manager, so the list shows only the latest results.
                            data = shopCaizhuang_info.getData();
                            adapter = new BaseRecyclerAdapter<HomeHomegoods_Info.DataBean>(Hospital_Search_Activity.this, data, R.layout.adapter_item_hospitaldoctor) {
                                @Override
                                public void convert(BaseRecyclerHolder holder, HomeHomegoods_Info.DataBean item, int position,
                                                    boolean isScrolling) {
                                    // Each row shows only the item name, in its b_hospital_name
                                    // view.
                                    holder.setText(R.id.b_hospital_name, item.getName());

                                }

                            };
                            mSearchRv.setLayoutManager(new LinearLayoutManager(Hospital_Search_Activity.this, LinearLayoutManager.VERTICAL, false));
                            mSearchRv.setAdapter(adapter);
                            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(RecyclerView parent, View view, int position) {

                                    // An id of 0 is treated as no item, so the tap is ignored.
                                    int id = data.get(position).getId();
                                    if (id != 0) {
                                        Intent intent = new Intent(Hospital_Search_Activity.this, Detail_Activity.class);

                                        // The id travels as text, so id 42 becomes "42". Because
                                        // the event is posted sticky, EventBus keeps it, and a
                                        // subscriber that registers later, after startActivity,
                                        // still receives it.
                                        EventBus.getDefault().postSticky(new MessageEvent("" + id));
                                        startActivity(intent);
                                    }

                                }
                            });


                        } else {

                            // A code other than 1 only shows a toast, leaving the previous results
                            // and adapter in place.
                            ToastUtil.showShort(Hospital_Search_Activity.this, "抱歉没有搜索到数据");
                        }
                    }
                })
        ;
    }

    /**
     * These ids match the listeners the binding class attaches. Every tap arrives here and is told
     * apart by view id.
     */
    @OnClick({R.id.mSearch_sousuo, R.id.mSearch_clean,R.id.mSearch_int})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mSearch_int:
                break;
            case R.id.mSearch_clean:
                // Only the input is emptied; the results already shown stay in the list.
                mSearchInt.setText("");
                break;
            case R.id.mSearch_sousuo:
                // Surrounding spaces are trimmed, so "  abc " is sent as name=abc. An empty field
                // still sends a request, with an empty name.
                request = mSearchInt.getText().toString().trim();
                HashMap<String, String> hashmmp = new HashMap<>();
                hashmmp.put("name", request);
                Logger.e("name___________", request);
                setmSearch(hashmmp);
                break;
        }
    }
}

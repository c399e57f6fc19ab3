/*
 * Runs a product search screen. Tapping the search view sends the trimmed input, signed by
 * Md5Util2, to the home-goods endpoint, and the matching items appear by name in a vertical list.
 * Tapping an item with a nonzero id opens Detail_Activity. The list `data` is read by the adapter
 * and item clicks, and it is changed only in the network callback, which is observed on the main
 * thread. The latest request is held in `subscription` so that onDestroy can cancel it.
 */
package com.ixdarix.yiliao.ui.shop.activity;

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
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;
import com.ixdarix.yiliao.base.BaseRecyclerAdapter;
import com.ixdarix.yiliao.base.BaseRecyclerHolder;
import com.ixdarix.yiliao.ui.activity.detail.activity.Detail_Activity;
import com.ixdarix.yiliao.util.Md5Util2;
import com.ixdarix.yiliao.util.ToastUtil;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils;
import com.ixdarix.yiliao.util.rx.bean.HomeHomegoods_Info;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Hospital_Search_Activity extends BaseActivity2
{


    @BindView(R.id.toolbar)
    Toolbar         toolbar;
    @BindView(R.id.mSearch_int)
    EditText        mSearchInt;
    @BindView(R.id.mSearch_clean)
    ImageView       mSearchClean;
    @BindView(R.id.mSearch_sousuo)
    TextView        mSearchSousuo;
    @BindView(R.id.mSearch_rv)
    RecyclerView    mSearchRv;
    @BindView(R.id.mSearch_no)
    TextView        mSearchNo;
    @BindView(R.id.ll_center_bg)
    LinearLayout    llCenterBg;
    @BindView(R.id.mSearch)
    LinearLayout    mSearch;
    /**
     * Holds the trimmed text of the last search tap. It is used only to build the request map and
     * to log it.
     */
    private String request;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hosptila_search;
    }

    @Override
    public void initView()
    {
        initToolbar();
    }

    /**
     * Calls hidetoolBar, then gives this layout's toolbar a back icon whose tap behaves like the
     * system back key.
     */
    private void initToolbar() {
        hidetoolBar();
        toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.icon_shangp_fh));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void initData()
    {
        initAdapter();
    }

    private BaseRecyclerAdapter<HomeHomegoods_Info.DataBean> adapter;
    /**
     * The search callback clears and fills this list and then notifies the adapter built on it.
     * Item clicks index into it by adapter position.
     */
    private List<HomeHomegoods_Info.DataBean>data=new ArrayList<>();
    /**
     * Holds only the most recent search call, so that onDestroy has one subscription to cancel.
     */
    private Subscription subscription;
    private void initAdapter()
    {
        // Each row shows only the item's name. No other field of the bean is bound.
        adapter = new BaseRecyclerAdapter<HomeHomegoods_Info.DataBean>(this,data,R.layout.adapter_item_hospitaldoctor) {
            @Override
            public void convert(BaseRecyclerHolder holder, HomeHomegoods_Info.DataBean homedoctor_info, int i, boolean b) {
                holder.setText(R.id.b_hospital_name,homedoctor_info.getName());



            }
        };
        mSearchRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mSearchRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position)
            {
                // An id of 0 counts as no product, so the tap does nothing. Any other id is passed
                // to the detail screen under the key "id".
                if (data.get(position).getId()!=0)
                {
                    Bundle bundle=new Bundle();
                    bundle.putInt("id", data.get(position).getId());
                    openAct(Detail_Activity.class,bundle);
                }

            }
        });

    }

    /**
     * Posts the signed map on the io scheduler and handles the reply on the main thread. With a
     * code of 1, isClear true replaces the list and false appends to it. Any other code shows a
     * not-found toast and leaves the list as it is. Network errors are only printed, with no
     * message to the user.
     */
    private void setmSearch(Map<String, String> map, final boolean isClear)
    {

        subscription = RxUtils.getInstance().retrofit.create(ApiService.class)
                .postHomeHomegoods(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<HomeHomegoods_Info>() {
                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        e.printStackTrace();

                    }

                    @Override
                    public void onNext(HomeHomegoods_Info homedoctor_info)
                    {
                        Logger.e("商城搜索" + homedoctor_info.toString());

                        // Code 1 with null or empty data still clears the list (when isClear is
                        // set) and notifies the adapter. The screen then shows an empty list
                        // rather than the old results.
                        if (homedoctor_info.getCode() == 1)
                        {
                            if (isClear)
                            {
                                data.clear();
                            }

                            if (homedoctor_info.getData()!=null)
                            {
                                if (homedoctor_info.getData().size()>0)
                                {
                                    data.addAll(homedoctor_info.getData());
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                        else
                        {

                            ToastUtil.showShort(Hospital_Search_Activity.this,"没有找到这件商品");
                        }


                    }
                });

    }

    @Override
    public void onDestroy()
    {
        // The null check is needed because the screen can close before any search has been
        // started.
        if (subscription != null)
        {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
    @OnClick({R.id.mSearch_int, R.id.mSearch_clean, R.id.mSearch_sousuo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mSearch_int:
                break;
            case R.id.mSearch_clean:

                // Clearing empties only the input. The results of the last search stay on screen.
                mSearchInt.setText("");

                break;
            case R.id.mSearch_sousuo:


                request = mSearchInt.getText().toString().trim();//获取文字
                // The TreeMap keeps the keys sorted. The sign is computed while the map holds only
                // "name", then added, so it never covers itself. Empty input is still sent as an
                // empty name.
                Map<String,String> map= new TreeMap<String, String>();
                map.put("name",request);
                map.put("sign", Md5Util2.createSign(map));

                Logger.e("name___________",request);

                // isClear is true, so each new search replaces the previous results instead of
                // adding to them.
                setmSearch(map,true);

                break;
        }
    }




}

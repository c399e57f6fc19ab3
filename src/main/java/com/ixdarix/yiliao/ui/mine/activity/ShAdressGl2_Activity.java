/*
 * Shows the current user's shipping addresses in a list and opens the add or edit screen on
 * request. initData builds an adapter over the shared data list, and each time the activity comes
 * back to the foreground initUseraddresslist posts the uid with a signature and, on a success
 * code, refills data in place and notifies the adapter. A failure code swaps the list for an
 * empty-state background, and a network error is only printed. The adapter must exist before a
 * success response arrives, because onNext calls notifyDataSetChanged on it.
 */
package com.ixdarix.yiliao.ui.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;
import com.ixdarix.yiliao.base.BaseRecyclerAdapter;
import com.ixdarix.yiliao.base.BaseRecyclerHolder;
import com.ixdarix.yiliao.ui.gongyong.activity.AddAdress_Activity;
import com.ixdarix.yiliao.ui.gongyong.activity.EditerAdress_Activity;
import com.ixdarix.yiliao.util.Md5Util2;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils;
import com.ixdarix.yiliao.util.rx.bean.UseraddressList_Info;
import com.ixdarix.yiliao.widget.diver.CustomDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShAdressGl2_Activity extends BaseActivity2 {


    @BindView(R.id.bt_addadress)
    Button btAddadress;
    @BindView(R.id.rv_shdz)
    RecyclerView rvShdz;
    @BindView(R.id.ll_center_bg)
    LinearLayout llCenterBg;

    /**
     * Reloads the list when the activity restarts, for example after the add or edit screen has
     * closed, so changes made there appear.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        initUseraddresslist(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initUseraddresslist(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sh_adress_gl2;
    }

    @Override
    public void initView() {
        initToolbar();
    }


    private void initToolbar() {
        setBackArrow();
        setTitle("收货地址管理");

    }

    private BaseRecyclerAdapter<UseraddressList_Info.DataBean> adapter;
    /**
     * The adapter is built over this same list object, so loads clear and refill it in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<UseraddressList_Info.DataBean> data = new ArrayList<>();

    @Override
    public void initData() {
        initAdapter();
    }

    private void initAdapter() {
        // convert runs for every row bound, so a new click listener is set on the edit icon each
        // time a row is reused.
        adapter = new BaseRecyclerAdapter<UseraddressList_Info.DataBean>(mActivity, data, R.layout.adapter_item_shadressgl) {

            @Override
            public void convert(BaseRecyclerHolder helper, UseraddressList_Info.DataBean item, int position, boolean isScrolling) {
                ImageView imageView = helper.getView(R.id.img_editer);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id is read from the item bound to this row and passed as a string
                        // under the key "id", e.g. 17 becomes "17".
                        int id = item.getId();
                        Bundle bundle = new Bundle();
                        bundle.putString("id",id+"");
                        openAct(EditerAdress_Activity.class,bundle);
                    }
                });
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_phone, item.getPhone() + "");
                // Province, city, county and street are joined with no separator between them.
                helper.setText(R.id.tv_address, item.getProvince_name() + item.getCity_name() + item.getCounty_name() + item.getAddress());
                // A status of 1 hides the tv_status label; any other value shows it.
                if (item.getStatus() == 1) {
                    helper.getView(R.id.tv_status).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                }
            }
        };
        rvShdz.setLayoutManager(new LinearLayoutManager(mActivity));
        rvShdz.addItemDecoration(new CustomDecoration(mActivity, 1, R.drawable.divider_white_ef_1px, 0));
        rvShdz.setAdapter(adapter);

    }

    /**
     * isRefresh chooses between replacing the list and appending to it; every call in this class
     * passes true.
     */
    private void initUseraddresslist(final boolean isRefresh) {
        // TreeMap keeps its keys sorted, and the sign is computed before the "sign" key is added,
        // so the signature covers only the uid entry.
        Map<String, String> params = new TreeMap<>();
        // Hawk returns 0 when no uid is stored, so the request is still sent, with uid "0".
        params.put("uid", "" + Hawk.get("uid", 0));
        params.put("sign", Md5Util2.createSign(params));
        // The request runs on the io scheduler and results are delivered on the main thread, which
        // onNext needs because it changes view visibility and the adapter.
        RxUtils.getInstance().retrofit.create(ApiService.class).postUseraddresslist(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<UseraddressList_Info>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network or parsing error the list and the visibility of both views
                        // stay as they were.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(UseraddressList_Info useraddressList_info) {
                        Logger.e("收获管理地址" + useraddressList_info.toString());
                        // Only code 1 counts as success; any other code takes the empty-state
                        // branch.
                        if (useraddressList_info.getCode() == 1) {
                            llCenterBg.setVisibility(View.GONE);
                            rvShdz.setVisibility(View.VISIBLE);
                            // With isRefresh true the old rows are dropped first, so three stored
                            // addresses plus a reply of two give two rows; with false they would
                            // give five.
                            if (isRefresh) {
                                data.clear();
                            }
                            List<UseraddressList_Info.DataBean> dataBeanList = useraddressList_info.getData();
                            // A null or empty reply leaves the list cleared, and the adapter is
                            // still notified below, so old rows disappear from the screen.
                            if (dataBeanList != null && dataBeanList.size() > 0) {
                                data.addAll(dataBeanList);

                            }

                            adapter.notifyDataSetChanged();
                        } else {
                            // A failure code hides the RecyclerView but leaves data as it was, so
                            // an earlier list comes back on the next successful load.
                            llCenterBg.setVisibility(View.VISIBLE);
                            rvShdz.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * The switch handles only bt_addadress, the one id bound to this method; any other id would do
     * nothing.
     */
    @OnClick(R.id.bt_addadress)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_addadress:
                openAct(AddAdress_Activity.class);
                break;
        }
    }
}

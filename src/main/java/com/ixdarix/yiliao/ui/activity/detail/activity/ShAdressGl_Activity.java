/*
 * Lists the user's saved delivery addresses and lets one be picked for an order. Each time the
 * screen resumes, it sends a signed request for the stored uid. On the main thread it then refills
 * the data list that the adapter renders, or shows the empty view when the server's code is not 1.
 * Tapping a row posts a PleaceOrder_One event with that address on the default EventBus and closes
 * the screen. The edit icon and the add button open the edit and add screens instead.
 */
package com.ixdarix.yiliao.ui.activity.detail.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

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

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 收获地址管理
 */
public class ShAdressGl_Activity extends BaseActivity2 {


    @BindView(R.id.rv_shdz)
    RecyclerView rvShdz;
    @BindView(R.id.ll_center_bg)
    LinearLayout llCenterBg;
    @BindView(R.id.bt_addadress)
    Button btAddadress;
    private BaseRecyclerAdapter<UseraddressList_Info.DataBean> adapter;
    /**
     * The adapter is given this same list object and the load refills it, so it has to be changed
     * in place with clear and addAll rather than reassigned, or the adapter would keep showing the
     * old list.
     */
    private List<UseraddressList_Info.DataBean> data = new ArrayList<>();


    @Override
    protected void onRestart() {
        super.onRestart();
        initUseraddresslist(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on every return, including when the add and edit screens
        // opened from here close, so changes made there show up.
        initUseraddresslist(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sh_adress_gl;
    }


    @Override
    public void initView() {
        initToolbar();
    }

    private void initToolbar() {
        setBackArrow();
        setTitle("收货地址管理");
    }

    @Override
    public void initData() {
        initAdapter();
    }

    private void initAdapter() {
        adapter = new BaseRecyclerAdapter<UseraddressList_Info.DataBean>(mActivity, data, R.layout.adapter_item_shadressgl) {

            @Override
            public void convert(BaseRecyclerHolder holder, UseraddressList_Info.DataBean item, int position, boolean isScrolling) {

                // The listener is set again on every bind because holders are reused; it captures
                // this row's item, so the edit screen gets the right id, passed as a string under
                // the key id.
                holder.getView(R.id.img_editer).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int id = item.getId();
                        Bundle bundle = new Bundle();
                        bundle.putString("id", id + "");
                        openAct(EditerAdress_Activity.class ,bundle);
                    }
                });


                holder.setText(R.id.tv_name, item.getName());
                holder.setText(R.id.tv_phone, item.getPhone() + "");
                // The row joins the parts with no separator, unlike the event text built on tap,
                // which puts a space between them.
                holder.setText(R.id.tv_address, item.getProvince_name() + item.getCity_name() + item.getCounty_name() + item.getAddress());
                if (item.getStatus() == 1) {
                    holder.getView(R.id.tv_status).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                }

            }
        };
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                //把地址发送给订单页
                String address = data.get(position).getProvince_name() + " " + data.get(position).getCity_name() + " " + data.get(position).getCounty_name() + " " + data.get(position).getAddress();
                String name = data.get(position).getName();
                String phone = data.get(position).getPhone();
                String id = data.get(position).getId() + "";
                // Example: province A, city B, county C and address D give the address "A B C D",
                // and the numeric id is sent as a string. The screen closes right after posting,
                // so only subscribers already registered receive the event.
                EventBus.getDefault().post(new PleaceOrder_One(address, name, phone, id));
                finish();
            }
        });
        rvShdz.setLayoutManager(new LinearLayoutManager(this));
        rvShdz.addItemDecoration(new CustomDecoration(this, 1, R.drawable.divider_white_ef_1px, 0));
        rvShdz.setAdapter(adapter);
    }

    private void initUseraddresslist(boolean isReFresh) {

        // TreeMap keeps its keys sorted, so createSign always sees the entries in the same order.
        Map<String, String> maps = new TreeMap<>();
        // Hawk returns the default 0 when no uid is stored, so the request then goes out for uid
        // "0"; a stored 42 becomes "42".
        maps.put("uid", (String.valueOf(Hawk.get("uid", 0))) + "");
        // The sign is computed before it is put into the map, so it covers uid only and not
        // itself.
        maps.put("sign", Md5Util2.createSign(maps));
        RxUtils.getInstance().retrofit
                .create(ApiService.class)
                .postUseraddresslist(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<UseraddressList_Info>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are printed and the user is told; the list and the empty view
                        // keep their last state.
                        e.printStackTrace();
                        Toast.makeText(ShAdressGl_Activity.this, "地址加载失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(UseraddressList_Info useraddressList_info) {
                        Logger.e("收获管理地址" + useraddressList_info.toString());
                        if (useraddressList_info.getCode() == 1){
                            llCenterBg.setVisibility(View.GONE);
                            rvShdz.setVisibility(View.VISIBLE);
                            // Both callers in this file pass true, so each successful load
                            // replaces the list; false would append to it instead.
                            if (isReFresh) {
                                data.clear();
                            }

                            List<UseraddressList_Info.DataBean> data1 = useraddressList_info.getData();
                            // If code is 1 but data is null or empty, data stays empty after the
                            // refresh, while the list stays visible and the empty view stays
                            // hidden.
                            if (data1 != null && data1.size() > 0) {
                                data.addAll(data1);
                            }
                            adapter.notifyDataSetChanged();
                        }else {
                            // Any code other than 1 shows the empty view but leaves data and the
                            // adapter unchanged.
                            llCenterBg.setVisibility(View.VISIBLE);
                            rvShdz.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * EventBus的
     * 把选择的地址返回给下单页
     */
    public class PleaceOrder_One {
        /**
         * All four values are strings, and id is the address id converted with + "". Because this
         * is a non-static inner class, an instance can only be created through an activity
         * instance, as onItemClick does implicitly.
         */
        private String address;
        private String name;
        private String phone;
        private String id;

        public PleaceOrder_One(String address, String name, String phone, String id) {
            this.address = address;
            this.name = name;
            this.phone = phone;
            this.id = id;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    @OnClick({R.id.bt_addadress})
    public void onViewClicked(View view) {
        // The binding routes only bt_addadress here; any other id passes through the switch with
        // no effect.
        switch (view.getId()) {
            case R.id.bt_addadress:
                openAct(AddAdress_Activity.class);
                break;
        }
    }
}

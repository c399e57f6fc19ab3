/*
 * Loads the signed-in user's saved shipping addresses from the server and shows them in a list,
 * with an empty-state panel when the reply is not a success. Tapping a row posts a PleaceOrder_One
 * event with that address and closes the screen. Tapping a row's edit icon opens
 * EditerAdress_Activity and hands it the address id through a sticky MessageEvent. The add row
 * opens AddAdress_Activity. Because onRestart reloads the list, returning from the add or edit
 * screens shows their changes.
 */
package com.ixdarix.yiliao.moudle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.base.BaseActivity;
import com.ixdarix.yiliao.base.BaseRecyclerAdapter;
import com.ixdarix.yiliao.base.BaseRecyclerHolder;
import com.ixdarix.yiliao.util.ebs.MessageEvent;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils2;
import com.ixdarix.yiliao.util.rx.bean.UseraddressList_Info;
import com.ixdarix.yiliao.widget.CustomDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Package: com.ixdarix.yiliao.moudle.activity
 * Describe: 收获地址管理
 */

public class ShAdressGl_Activity extends BaseActivity {
    @BindView(R.id.rv_shdz)
    RecyclerView rvShdz;
    @BindView(R.id.ll_center_bg)
    LinearLayout llCenterBg;
    @BindView(R.id.rL_addadress)
    RelativeLayout rLAddadress;

    /**
     * Runs when the stopped screen comes back to the front, such as after the add or edit screen
     * closes, so the address list is fetched again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        setShouhAdress();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sh_adress_gl);
        ButterKnife.bind(this);
        setView();
    }

    private void setView() {
        setShouhAdress();
    }

    /**
     * Posts the stored uid to the address-list service on an io thread and delivers the reply on
     * the main thread, because onNext changes views and that must happen there.
     */
    private void setShouhAdress() {
        Map<String, String> data = new HashMap<>();
        // Hawk returns 0 when no uid is stored, so the request then sends "0"; the id is always
        // sent as text.
        data.put("uid", "" + Hawk.get("uid", 0));
        RxUtils2.getInstance().retrofit.create(ApiService.class).postUseraddresslist(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<UseraddressList_Info>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is only printed, so the list and the empty panel keep
                        // whatever state they already had.
                        e.printStackTrace();
                    }


                    @Override
                    public void onNext(UseraddressList_Info info) {
                        Logger.e("收获管理地址"+info.toString());
                        // Only code 1 counts as success; any other code hides the list and shows
                        // the empty background instead.
                        if (info.getCode()==1){
                            llCenterBg.setVisibility(View.GONE);
                            rvShdz.setVisibility(View.VISIBLE);
                            // Final so the row click listener below can look entries up by
                            // position in the same list the adapter shows.
                            final List<UseraddressList_Info.DataBean> addressList = info.getData();
                            BaseRecyclerAdapter<UseraddressList_Info.DataBean> adapter
                                    = new BaseRecyclerAdapter<UseraddressList_Info.DataBean>(ShAdressGl_Activity.this,
                                    addressList, R.layout.adapter_item_shadressgl) {
                                @Override
                                public void convert(BaseRecyclerHolder holder, final UseraddressList_Info.DataBean bean, int position, boolean isScrolling) {
                                    final ImageView editer=(ImageView) holder.getView(R.id.img_editer);
                                    // Each bind sets a new listener that captures that row's bean,
                                    // so a recycled row always edits the address it currently
                                    // shows.
                                    editer.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent=new Intent(ShAdressGl_Activity.this,EditerAdress_Activity.class);
                                            startActivity(intent);
                                            int id = bean.getId();
                                            // postSticky keeps this event in EventBus, so the edit
                                            // screen still receives the id as text if it
                                            // subscribes after this post, which runs after
                                            // startActivity.
                                            EventBus.getDefault().postSticky(new MessageEvent(id+""));

                                        }
                                    });
                                    holder.setText(R.id.tv_name,bean.getName());
                                    holder.setText(R.id.tv_phone,""+bean.getPhone());
                                    // The parts are joined with no separator; for example,
                                    // province A, city B, county C and street D display as ABCD.
                                    holder.setText(R.id.tv_address,bean.getProvince_name()+bean.getCity_name()+bean.getCounty_name()+bean.getAddress());
                                    // A status of 1 hides the tv_status label, and every other
                                    // value shows it.
                                    if (bean.getStatus()==1){
                                        holder.getView(R.id.tv_status).setVisibility(View.GONE);
                                    }else {
                                        holder.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                                    }

                                }
                            };
                           adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                               @Override
                               public void onItemClick(RecyclerView parent, View view, int position) {
                                   String address = addressList.get(position).getAddress();
                                   String name = addressList.get(position).getName();
                                   String phone = addressList.get(position).getPhone();
                                   String id=String.valueOf(addressList.get(position).getId());
                                   // Hands the chosen address to any PleaceOrder_One subscriber
                                   // and then closes this screen; the numeric id is sent as text,
                                   // so 12 becomes "12".
                                   EventBus.getDefault().post(new PleaceOrder_One(address,name,phone,id));
                                   finish();
                               }
                           });

                            rvShdz.addItemDecoration(new CustomDecoration(ShAdressGl_Activity.this, 1, R.drawable.divider_love2, 0));
                            rvShdz.setLayoutManager(new LinearLayoutManager(ShAdressGl_Activity.this));
                            rvShdz.setAdapter(adapter);
                        }else {
                            llCenterBg.setVisibility(View.VISIBLE);
                            rvShdz.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Bound only to the add row, so the switch has a single case.
     */
    @OnClick(R.id.rL_addadress)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rL_addadress:
                Intent intent=new Intent(this,AddAdress_Activity.class);
                startActivity(intent);
                break;
        }
    }
    /**
     * Event that carries one chosen address as four strings. As an inner class, each instance also
     * keeps a reference to this activity.
     */
    public class PleaceOrder_One{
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

}

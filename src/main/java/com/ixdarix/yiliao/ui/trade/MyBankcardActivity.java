/*
 * Lists the signed-in user's bank cards and lets them open one card or go to the add-card screen.
 * Each onResume posts the stored uid with an MD5 sign, clears the shared list when the reply
 * arrives, refills it from a code-1 reply and redraws the adapter that initData attached. Each row
 * labels the card by type and loads its image. A tap copies that card's fields as strings into a
 * Bundle for MyBankcardXQActivity. The static intance field points at the live screen until
 * onDestroy clears it.
 */
package com.ixdarix.yiliao.ui.trade;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;
import com.ixdarix.yiliao.base.BaseRecyclerAdapter;
import com.ixdarix.yiliao.base.BaseRecyclerHolder;
import com.ixdarix.yiliao.util.Md5Util2;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils;
import com.ixdarix.yiliao.util.rx.bean.UserbankMybankcardInfo;
import com.ixdarix.yiliao.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//我的银行卡
public class MyBankcardActivity extends BaseActivity2 {

    @BindView(R.id.rv_cardlist)
    RecyclerView rvCardlist;
    /**
     * Created in initAdapter, and onNext calls notifyDataSetChanged on it, so initAdapter must
     * have run before any list reply arrives.
     */
    private BaseRecyclerAdapter<UserbankMybankcardInfo.DataBean> adapter;

    /**
     * Single backing list shared by the adapter, the reply handler that refills it and the click
     * handler that indexes it by position, so all three see the same rows.
     */
    private List<UserbankMybankcardInfo.DataBean> list = new ArrayList<>();
    @BindView(R.id.bt_addcard)
    Button btAddcard;
    public static MyBankcardActivity intance;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_bankcard;
    }

    @Override
    public void initView() {

        initToolbar();

    }

    private void initToolbar() {
        setBackArrow();
        setTitle("我的银行卡");
    }


    @Override
    public void initData() {
        // Static handle to this screen. It is set on every initData and cleared in onDestroy.
        intance=this;
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen comes back, for example after adding or unbinding a card,
        // with refresh true so old rows are dropped, not duplicated.
        initUserbankMybankcardt(true);
    }

    @Override
    protected void onDestroy() {
        if (intance == this) {
            intance = null;
        }
        super.onDestroy();
    }


    //获取银行卡列表
    private void initUserbankMybankcardt(final boolean refresh) {
        // The sign is added only after createSign has read the map, so it is not part of its own
        // input.
        Map<String, String> map = new TreeMap<String, String>();
        // A missing uid becomes the text "null" through string concatenation, not a null value.
        map.put("id", "" + Hawk.get("uid"));
        map.put("sign", Md5Util2.createSign(map));

        // The request runs on the io scheduler and the callbacks run on the main thread, so the
        // list and adapter are only changed on the UI thread.
        RxUtils.getInstance().retrofit.create(ApiService.class).
                postUserbankMybankcard(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<UserbankMybankcardInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the list keeps its old rows and only a toast is shown.
                        ToastUtil.showShort(mActivity, "获取银行卡列表失败");
                    }

                    @Override
                    public void onNext(UserbankMybankcardInfo info) {
                        Logger.e("我的银行卡列表" + info.toString());

                        // With refresh true the list is cleared before the code check, so a reply
                        // with a code other than 1 or no data leaves the screen empty.
                        if (refresh) {
                            list.clear();
                        }
                        // For example, code 1 with two cards gives two rows, while code 1 with an
                        // empty data list, or code 0, gives none.
                        if (info.getCode() == 1 && info.getData()!=null && info.getData().size()>0) {
                            list.addAll(info.getData());
                        }
                        adapter.notifyDataSetChanged();

                    }
                });
    }


    private void initAdapter() {


        adapter = new BaseRecyclerAdapter<UserbankMybankcardInfo.DataBean>(mActivity, list, R.layout.
                adapter_item_myyhcard) {
            @Override
            public void convert(BaseRecyclerHolder holder, UserbankMybankcardInfo.DataBean item,
                                int position, boolean isScrolling) {

                // Cardtype 1 gets the credit-card label, and any other value, 0 included, gets the
                // debit-card label.
                if (item.getCardtype() == 1) {
                    holder.setText(R.id.tv_cardtype_name, item.getBank_name() + " 信用卡");
                } else {
                    holder.setText(R.id.tv_cardtype_name, item.getBank_name() + " 储蓄卡");
                }
                holder.setText(R.id.tv_numberu, item.getNumberu());
                // getImg is treated as a path and appended to a fixed base URL.
                holder.setImageByUrl(R.id.iv_img, "https://www.medapp.example" + item.getImg());

            }
        };
        rvCardlist.setLayoutManager(new LinearLayoutManager(this));
        rvCardlist.setAdapter(adapter);

        // Position indexes the shared list directly, which matches the rows shown because every
        // change to the list is followed by notifyDataSetChanged.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position) {

                Bundle bundle=new Bundle();

                int bindid=list.get(position).getBindid();
                int cardtype=list.get(position).getCardtype();
                String img=list.get(position).getImg();
                String bank_name=list.get(position).getBank_name();
                String numberu=list.get(position).getNumberu();

                // Every value is sent as a string, and a null image, name or number arrives as
                // "null". The detail screen compares cardtype against "1".
                bundle.putString("id",""+bindid);
                bundle.putString("cardtype",""+cardtype);
                bundle.putString("img",""+img);
                bundle.putString("name",""+bank_name);
                bundle.putString("numberu",""+numberu);


                //我的银行卡详情
                openAct(MyBankcardXQActivity.class,bundle);
            }
        });

    }


    /**
     * Only opens the add screen; a new card shows up when onResume reloads the list.
     */
    @OnClick(R.id.bt_addcard)
    public void onViewClicked() {
        openAct(AddBankcardActivity.class);
    }
}

/*
 * Shows the server's list of partner banks in a RecyclerView. initData starts the request before
 * initAdapter creates the adapter. The request is observed on the main thread, so onNext runs
 * later and finds cardAdapter set. The adapter and onNext share cardList: onNext refills the list,
 * and notifyDataSetChanged makes the adapter redraw from it.
 */
package com.ixdarix.yiliao.ui.trade;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;
import com.ixdarix.yiliao.base.BaseRecyclerAdapter;
import com.ixdarix.yiliao.base.BaseRecyclerHolder;
import com.ixdarix.yiliao.util.Md5Util2;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.OrderClosebankInfo;
import com.ixdarix.yiliao.util.rx.RxUtils;
import com.ixdarix.yiliao.widget.diver.CustomDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectYinhangCardActivty extends BaseActivity2 {


    @BindView(R.id.rl_card)
    RecyclerView rlCard;

    private BaseRecyclerAdapter<OrderClosebankInfo.DataBean> cardAdapter;
    private List<OrderClosebankInfo.DataBean> cardList = new ArrayList<>();

    /**
     * This hides Activity.RESULT_OK (which is -1) inside this class, so an unqualified RESULT_OK
     * here means 2.
     */
    public final static int RESULT_OK = 2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_yinhang_card;
    }

    @Override
    public void initView() {
        initToolbar();
    }

    private void initToolbar() {
        setBackArrow();
        setTitle("合作银行");
    }

    @Override
    public void initData() {
        initUserbankBankcard(true);
        initAdapter();
    }

    private void initAdapter() {
        cardAdapter = new BaseRecyclerAdapter<OrderClosebankInfo.DataBean>(mActivity, cardList, R.layout.adapter_item_yinhangcardlist) {
            @Override
            public void convert(BaseRecyclerHolder holder, final OrderClosebankInfo.DataBean bean, int position, boolean isScrolling) {
                // The server returns an image path, which is appended to the fixed host to form
                // the full URL.
                holder.setImageByUrl(R.id.iv_img, "https://www.medical-app.example" + bean.getImg());

                // A doc of "DC" labels the bank as savings-card only and "CC" as credit-card only;
                // any other value shows both. getDoc() must be non-null, or equals throws.
                if (bean.getDoc().equals("DC")) {
                    holder.setText(R.id.tv_name, bean.getName() + "(储蓄卡)");
                } else if (bean.getDoc().equals("CC")) {
                    holder.setText(R.id.tv_name, bean.getName() + "(信用卡)");
                } else {
                    holder.setText(R.id.tv_name, bean.getName() + "(储蓄卡、信用卡)");
                }
            }
        };
        rlCard.addItemDecoration(new CustomDecoration(mActivity, 1, R.drawable.divider_item_e6_05, 0));
        rlCard.setLayoutManager(new LinearLayoutManager(mActivity));
        rlCard.setAdapter(cardAdapter);
        cardAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position) {
            }
        });

    }


    //请求: 查询合作银行
    private void initUserbankBankcard(boolean isRefresh) {
        // TreeMap keeps the keys sorted. The signature is computed over the still-empty map, so
        // the request carries only the sign entry.
        Map<String, String> map = new TreeMap<>();
        map.put("sign", Md5Util2.createSign(map));


        ApiService iTradingService = RxUtils.getInstance().retrofit.create(ApiService.class);

        // The request runs on an io thread, and results come back on the main thread so onNext can
        // touch the adapter and views.
        iTradingService.postOrderClosebank(map)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<OrderClosebankInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only a toast is shown; cardList and the adapter keep whatever
                        // they held.
                        Toast.makeText(mActivity, "合作银行加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(OrderClosebankInfo info) {
                        Logger.e("合作银行" + info);
                        // Only code 1 counts as success; any other code is dropped without a
                        // message and leaves the list unchanged.
                        if (info.getCode() == 1) {
                            // initData passes true, so the first load starts from an empty list.
                            if (isRefresh) {
                                cardList.clear();
                            }

                            // With a null or empty data list nothing is added, so a refresh that
                            // returns no banks leaves the list empty.
                            if (info.getData() != null && info.getData().size() > 0) {
                                List<OrderClosebankInfo.DataBean> data = info.getData();
                                cardList.addAll(data);
                            }

                            // The adapter is notified even when nothing was added, so a cleared
                            // list is redrawn as empty.
                            cardAdapter.notifyDataSetChanged();

                        }

                    }
                });
    }

}

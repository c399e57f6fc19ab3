/*
 * Shows a paged, pull-to-refresh list of the user's orders with status 6, and for each order shows
 * a nested list of its goods. Refresh, load-more and the fragment becoming visible all go through
 * setFive, which fills the shared data list that the outer adapter displays. Each row's delete
 * button, after a confirmation dialog, calls the delete endpoint and removes that row. Its confirm
 * button calls the buy endpoint and opens the cart. Tapping a goods item fetches the order's
 * details, posts them as a sticky EventBus event and opens the detail screen. Every request sends
 * a sorted TreeMap of parameters plus a sign computed from them.
 */
package com.ixdarix.yiliao.ui.activity.dingdan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseFragment2;
import com.ixdarix.yiliao.base.BaseRecyclerAdapter;
import com.ixdarix.yiliao.base.BaseRecyclerHolder;
import com.ixdarix.yiliao.ui.activity.dingdan.activity.DingdanXiangqing4_Activity;
import com.ixdarix.yiliao.ui.activity.shopcart.ShopCart_Activity;
import com.ixdarix.yiliao.util.DialogUtil;
import com.ixdarix.yiliao.util.Md5Util2;
import com.ixdarix.yiliao.util.ToastUtil;
import com.ixdarix.yiliao.util.ebs.MessageEvent;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils;
import com.ixdarix.yiliao.util.rx.bean.CartOrderdel_Info;
import com.ixdarix.yiliao.util.rx.bean.CartOrderlist;
import com.ixdarix.yiliao.util.rx.bean.OderBuy_Info;
import com.ixdarix.yiliao.util.rx.bean.OrderOrderRestart_Info;
import com.ixdarix.yiliao.widget.diver.CustomDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Tab_Five_Fragment extends BaseFragment2 {

    /**
     * Bundle key under which newInstance stores the page index passed to it.
     */
    public static final String ARGS_PAGE = "Tab_Five_Fragment";
    @BindView(R.id.nTab_rv)
    RecyclerView nTab_rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created in initAdapter over the data list below, so any change to that list needs a notify
     * call on this adapter to show.
     */
    private BaseRecyclerAdapter<CartOrderlist.DataBean> adapter;
    /**
     * Shared by the adapter and setFive: a refresh clears and refills it, a load-more appends to
     * it, and a delete removes one entry by position through the adapter.
     */
    private List<CartOrderlist.DataBean> data = new ArrayList<>();
    /**
     * One-based page number; refresh and becoming visible reset it to 1, and load-more requests
     * the next page and advances it only when that page returns rows.
     */
    private int currentPage = 1;
    /**
     * Holds only the most recent list request, so onDestroyView can cancel it; each setFive call
     * replaces it.
     */
    private Subscription listSubscription;

    public static Tab_Five_Fragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARGS_PAGE, page);
        Tab_Five_Fragment fragment = new Tab_Five_Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab1;
    }

    @Override
    public void initView() {
        initRefreshLoadMore();
    }

    @Override
    public void initData() {
        initAdapter();
    }

    private void initAdapter() {
        // Binds one order row: the status text, shop name, totals, the two buttons and a fresh
        // nested goods list built from the order's list.
        adapter = new BaseRecyclerAdapter<CartOrderlist.DataBean>(getActivity(), data, R.layout.adapter_item_c_tab_five) {
            @Override
            public void convert(BaseRecyclerHolder holder, CartOrderlist.DataBean dataBean, int position, boolean isScrolling) {
                // Only status 6 sets this text; other statuses leave whatever text the row view
                // already holds.
                if (dataBean.getStatus()==6){
                   holder. setText(R.id.tv_status, "已取消");
                }
                holder.setText(R.id.tv_stname,dataBean.getStname());
               holder. setText(R.id.tv_total_num, "共" + dataBean.getAllnum() + "件商品 已付款：");
               holder. setText(R.id.tv_total_money, "¥" + dataBean.getAllmoney());
                RecyclerView goodRv = (RecyclerView) holder.getView(R.id.rv);
                TextView nTextView = (TextView) holder.getView(R.id.tv_delete);
                TextView nTextView1 = (TextView) holder.getView(R.id.tv_confirm);
                // The order number is captured as a string here, so the delete and buy handlers
                // below send the number of the order that was bound.
                String number = String.valueOf(dataBean.getNumber());
                nTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the confirm callback of the dialog sends the delete; the cancel
                        // callback does nothing.
                        DialogUtil.getIntanse().simpleDialog(getContext(),
                                null, "确定删除该订单吗？", "确定", "取消", new DialogUtil.AlertDialogListenter() {
                                    @Override
                                    public void queding() {
                                        // The position is the one this row had when it was bound,
                                        // and it tells the adapter which entry to remove on
                                        // success.
                                        initQuxiaoDingdan(number, position);
                                    }

                                    @Override
                                    public void quxiao() {

                                    }
                                }).show();
                    }
                });
                nTextView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initGoumaiDingdan(number);

                    }
                });

                goodRv.setLayoutManager(new LinearLayoutManager(getActivity()));

                // Rows are recycled, so without this check each rebind would add another divider
                // decoration to the same nested list.
                if (goodRv.getItemDecorationCount() == 0) {
                    goodRv.addItemDecoration(new CustomDecoration(getActivity(),
                            1, R.drawable.divider_f8_shopdingdan, 0));
                }
                // A new nested adapter is built on every bind, so a recycled row always shows the
                // goods of the order now bound to it.
                BaseRecyclerAdapter<CartOrderlist.DataBean.ListBean> goodAdapter =
                        new BaseRecyclerAdapter<CartOrderlist.DataBean.ListBean>(
                                getActivity(), dataBean.getList(), R.layout.adapter_item_c_tab_four_four) {
                            @Override
                            public void convert(BaseRecyclerHolder holder, CartOrderlist.DataBean.ListBean listBean, int position, boolean isScrolling) {
                                holder. setText(R.id.tv_sname, listBean.getSname());
                           holder.     setText(R.id.tv_money, "¥" + listBean.getMoney());
                             holder.   setText(R.id.tv_num, "X" + listBean.getNum());
                                // The image path from the server is relative, so it is prefixed
                                // with a fixed host.
                                holder.setImageByUrl(R.id.iv_img, "https://www.medshop.example"+listBean.getImg());
                            }
                        };
                goodRv.setAdapter(goodAdapter);
                // The tapped goods index is ignored; the order at the outer row position decides
                // which details are opened.
                goodAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView parent, View itemView, int childPosition) {
                        // Opens the details of the order this goods list belongs to
                        initDingDanXiangqing(data.get(position).getNumber(), position, (data.get(position).getStatus()));
                    }
                });
            }
        };
        LinearLayoutManager nLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        nTab_rv.setLayoutManager(nLayoutManager);
        nTab_rv.addItemDecoration(new CustomDecoration(getActivity(),
                1, R.drawable.divider_f8_10, 0));
        nTab_rv.setAdapter(adapter);
    }

    /**
     * Load-more asks for currentPage + 1 without changing the field; setFive advances it only when
     * that page has rows. Refresh resets the field to 1 first.
     */
    private void initRefreshLoadMore() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                setFive(currentPage + 1, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {

                currentPage = 1;
                setFive(currentPage, true);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Cancels a list request that may still be in flight, so its callbacks do not touch views
        // that are being destroyed.
        if (listSubscription != null) {
            listSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    protected void onVisibleChanged(boolean isVisibleToUser) {
        super.onVisibleChanged(isVisibleToUser);
        if (isVisibleToUser) {
            currentPage = 1;
            setFive(currentPage, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent msg) {
        msg.getMessage();
    }

    /**
     * The parameter shadows the field, so this method reads the requested page and updates the
     * field only through Tab_Five_Fragment.this.
     */
    private void setFive(int currentPage, final boolean refresh) {
        Map<String, String> map = new TreeMap<>();
        // If no uid has been stored, Hawk returns the default 0 and that value is sent.
        map.put("uid", String.valueOf(Hawk.get("uid", 0)));
        map.put("status", "6");
        map.put("page", String.valueOf(currentPage));
        // The sign is computed over the three entries put before it. The TreeMap keeps their keys
        // sorted, so their order does not depend on the order of the puts.
        map.put("sign", Md5Util2.createSign(map));
        Logger.e("page__" + currentPage);

        // The request runs on an IO thread and its results arrive on the main thread, where views
        // and the data list are changed.
        listSubscription = RxUtils.getInstance().retrofit.create(ApiService.class)
                .postCartOrderlist(map)
                .subscribeOn((Schedulers.io()))
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CartOrderlist>() {
                    @Override
                    public void onCompleted() {
                        // Both onCompleted and onError stop the indicator that started this call,
                        // so the spinner ends whether the request succeeds or fails.
                        if (refresh) refreshLayout.finishRefresh(); else refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (refresh) refreshLayout.finishRefresh(); else refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onNext(CartOrderlist cartOrderlist) {
                        Logger.e("已取消" + cartOrderlist.toString());
                        // Any other code leaves the list unchanged, but the indicator is still
                        // stopped by onCompleted.
                        if (cartOrderlist.getCode() == 1) {
                            if (refresh) {//刷新
                                // The list is cleared only once a successful refresh response
                                // arrives, so the old rows stay on screen until then.
                                data.clear();
                            }
                            if (cartOrderlist.getData() != null && cartOrderlist.getData().size() > 0) {
                                data.addAll(cartOrderlist.getData());
                                // Example: the field is 1 and load-more requests page 2. If page 2
                                // has rows, the field becomes 2. If it is empty, the field stays
                                // 1, so the next load-more asks for page 2 again.
                                Tab_Five_Fragment.this.currentPage = currentPage;
                            } else {
                                // On a refresh with no rows, the list has already been cleared, so
                                // the user sees an empty list and this toast.
                                ToastUtil.showShort(getActivity(), "已经没有数据了");
                            }
                            adapter.notifyDataSetChanged();
                            adapter.onAttachedToRecyclerView(nTab_rv);

                        }
                    }
                });
    }

    /**
     * Fetches the details of one order with type fixed at "2" and, on success, hands them to the
     * detail screen along with the row's position and status.
     */
    private void initDingDanXiangqing(String number, final int position, int status) {
        Map map = new TreeMap();
        map.put("type", "2");
        map.put("order_code", number + "");
        map.put("sign", Md5Util2.createSign(map));
        RxUtils.getInstance().retrofit.create(ApiService.class)
                .postOrderOrderRestart(map)
                .subscribeOn((Schedulers.io()))
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<OrderOrderRestart_Info>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(OrderOrderRestart_Info orderOrderRestart_info) {
                        if (orderOrderRestart_info.getCode() == 1) {
                            // The row position and order status are stored on the response object,
                            // so the detail screen receives them with the details.
                            orderOrderRestart_info.setPostion(position);
                            orderOrderRestart_info.setZkstatus(status);
                            Intent intent = new Intent(getActivity(), DingdanXiangqing4_Activity.class);
                            // A sticky event stays in EventBus after posting, so the activity
                            // started next can still receive it when it registers.
                            EventBus.getDefault().postSticky(orderOrderRestart_info);
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Sends the order number to the buy endpoint and opens the cart only when the reply code is 1;
     * on failure the error is only printed.
     */
    public void initGoumaiDingdan(String number) {
        Map map = new TreeMap();
        map.put("number", number + "");
        map.put("sign", Md5Util2.createSign(map));
        RxUtils.getInstance().retrofit.create(ApiService.class)
                .postOderBuy(map)
                .subscribeOn((Schedulers.io()))
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<OderBuy_Info>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(OderBuy_Info oderBuy_info) {
                        if (oderBuy_info.getCode()==1){
                            Intent    intent=new Intent(getActivity(), ShopCart_Activity.class);
                            startActivity(intent);
                        }

                    }
                });
    }

    /**
     * Sends the order number to the delete endpoint; the row is removed from the adapter only when
     * the reply code is 1.
     */
    public void initQuxiaoDingdan(String number, final int position) {
        Map<String, String> map = new TreeMap<>();
        map.put("number", number);
        map.put("sign", Md5Util2.createSign(map));

        RxUtils.getInstance().retrofit.create(ApiService.class)
                .postCartOrderdel(map)
                .subscribeOn((Schedulers.io()))
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CartOrderdel_Info>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(CartOrderdel_Info cartOrderdel_info) {
                        if (cartOrderdel_info.getCode() == 1) {
                            adapter.delete(position);
                        }
                    }
                });
    }

}

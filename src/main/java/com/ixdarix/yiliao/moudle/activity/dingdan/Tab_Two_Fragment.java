/*
 * Shows the user's orders with status 1 in a paged, pull-to-refresh list, where each order row
 * holds its own nested list of products plus delete and pay buttons. setTwo requests one page for
 * the stored uid and, on a response with code 1, clears or extends the shared data list and
 * notifies the adapter. Refreshing or becoming visible reloads page 1, and load-more asks for the
 * next page. Deleting sends status 6 and then drops the row locally. Opening details and paying
 * each post the response as a sticky EventBus event before starting the next activity, so that
 * activity can read it once it registers. onDestroyView cancels the pending list request and then
 * unbinds the views.
 */
package com.ixdarix.yiliao.moudle.activity.dingdan;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.base.BaseRecyclerAdapter;
import com.ixdarix.yiliao.base.BaseRecyclerHolder;
import com.ixdarix.yiliao.moudle.activity.PayPleaceOrder_Activity;
import com.ixdarix.yiliao.util.ToastUtil;
import com.ixdarix.yiliao.util.YuanShengDialogUtil;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils2;
import com.ixdarix.yiliao.util.rx.bean.CartOrderlist;
import com.ixdarix.yiliao.util.rx.bean.CartStatuskey_Info;
import com.ixdarix.yiliao.util.rx.bean.OderOrderPay_Info;
import com.ixdarix.yiliao.util.rx.bean.OrderOrderRestart_Info;
import com.ixdarix.yiliao.widget.CustomDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Desc   :   待付款
 */
public class Tab_Two_Fragment extends BaseLazyLoadFragment {
    /**
     * Key under which newInstance stores the position argument; nothing in this class reads it
     * back.
     */
    public static final String ARGS_PAGE = "Tab_Two_Fragment";
    @BindView(R.id.nTab_rv)
    RecyclerView nTab_rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private Unbinder unbinder;

    private BaseRecyclerAdapter<CartOrderlist.DataBean> adapter;

    /**
     * The adapter is built over this list, and setTwo only clears and appends to it before
     * notifying the adapter, so the list must stay the same instance.
     */
    private List<CartOrderlist.DataBean> data = new ArrayList<>();

    /**
     * One-based page number, reset to 1 on refresh and on becoming visible, and incremented before
     * each load-more.
     */
    private int currentPage = 1;

    /**
     * Only the list request is kept, so onDestroyView can cancel it; a newer request overwrites
     * the older handle.
     */
    private Subscription twoSubscription;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // An already inflated rootView is reused, but binding and initView still run on every
        // call, so the adapter and listener are rebuilt each time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_tab2, container, false);
        }
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        initAdapter();
        initRefreshLoadMore();
    }

    private void initAdapter() {
        adapter = new BaseRecyclerAdapter<CartOrderlist.DataBean>(getActivity(), data, R.layout.adapter_item_c_tab_two) {
            @Override
            public void convert(final BaseRecyclerHolder holder, final CartOrderlist.DataBean item, final int position, boolean isScrolling) {

                final List<CartOrderlist.DataBean.ListBean> list = item.getList();

                // Only status 1 sets the label, which matches the status that setTwo requests.
                if (item.getStatus() == 1) {
                    holder.setText(R.id.tv_status, "代付款");
                }

                holder.setText(R.id.tv_stname, item.getStname());

                holder.setText(R.id.tv_total_num, "共" + item.getAllnum() + "件商品 已付款：");

                holder.setText(R.id.tv_total_money, "¥" + item.getAllmoney());

                RecyclerView rv = holder.getView(R.id.rv);
                TextView tv_delete = holder.getView(R.id.tv_delete);
                TextView tv_pay = holder.getView(R.id.tv_pay);
                // The number is converted to text once and captured by both click listeners and
                // the delete dialog.
                final String orderNumber = String.valueOf(item.getNumber());

                tv_delete.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Deleting asks for confirmation first; confirming sends status 6 together
                        // with the row position captured when this row was bound.
                        YuanShengDialogUtil.getIntanse().simpleDialog(getContext(), null, "确定删除该订单吗？", "确定", "取消", new YuanShengDialogUtil.AlertDialogListenter() {

                            @Override
                            public void queding() {
                                //取消订单
                                initQuxiaoDingdan(orderNumber, 6, position);
                            }

                            @Override
                            public void quxiao() {

                            }
                        }).show();
                    }
                });

                tv_pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initPay(orderNumber);
                    }
                });

                // Each bind gives the nested list a fresh layout manager and a fresh adapter over
                // this order's products.
                rv.setLayoutManager(new LinearLayoutManager(getContext()));

                BaseRecyclerAdapter<CartOrderlist.DataBean.ListBean> adapter1 = new BaseRecyclerAdapter<CartOrderlist.DataBean.ListBean>(getContext(), list, R.layout.adapter_item_c_tab_two_two) {

                    @Override
                    public void convert(BaseRecyclerHolder holder, CartOrderlist.DataBean.ListBean item, int position, boolean isScrolling) {

                        holder.setText(R.id.tv_sname, item.getSname());
                        holder.setText(R.id.tv_money, "¥" + item.getMoney());
                        holder.setText(R.id.tv_num, "X" + item.getNum());

                        holder.setImageByUrl(R.id.iv_img, "https://www.pharmacy-images.example" + item.getImg());

                    }
                };
                rv.setAdapter(adapter1);

                // a tap on any product of this order opens the order's details
                adapter1.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView parent, View view, int itemPosition) {
                        // itemPosition is ignored; the outer order's number, status and position
                        // are passed instead.
                        initDingDanXiangqing(item.getNumber(), position, item.getStatus());
                    }
                });
            }
        };
        nTab_rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        nTab_rv.setAdapter(adapter);
        // initAdapter runs again whenever the view is recreated on the same RecyclerView, so this
        // guard keeps a second divider from being added.
        if (nTab_rv.getItemDecorationCount() == 0) {
            nTab_rv.addItemDecoration(new CustomDecoration(getActivity(), 1, R.drawable.divider_f8_10, 0));
        }
    }

    private void initRefreshLoadMore() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Advances the page and passes false, so the rows already loaded are kept and the
                // new ones are appended; for example, after pages 1 and 2 this requests page 3.
                currentPage++;
                setTwo(currentPage, false);
                // The indicator ends as soon as the request is issued; rows appear later, when
                // onNext runs.
                refreshlayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Passing true makes setTwo clear the list, so page 1 replaces everything loaded
                // so far.
                currentPage = 1;
                setTwo(currentPage, true);
                refreshlayout.finishRefresh();
            }
        });
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);

        // Every time the tab becomes visible, page 1 is reloaded and any extra pages loaded
        // earlier are dropped.
        if (isVisible) {
            currentPage = 1;
            setTwo(currentPage, true);         //默认第一次请求数据
        }
    }

    public static Tab_Two_Fragment newInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARGS_PAGE, position);
        Tab_Two_Fragment fragment = new Tab_Two_Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 待付款
     */
    private void setTwo(int currentPage, boolean isLoadMore) {
        HashMap<String, String> map = new HashMap<>();
        // Hawk returns 0 when no uid is stored, and that 0 is still sent.
        map.put("uid", "" + Hawk.get("uid", 0));
        map.put("status", "1");
        map.put("page", String.valueOf(currentPage));
        // The work runs on the io scheduler and results arrive on the main thread, so onNext can
        // change data and the adapter.
        twoSubscription = RxUtils2.getInstance().retrofit.create(ApiService.class)
                .postCartOrderlist(map)//传入接口方法
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CartOrderlist>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures are only printed, and the list stays as it
                        // was.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(CartOrderlist drug_info) {
                        Logger.e("代付款" + drug_info.toString());
                        // Responses whose code is not 1 are ignored.
                        if (drug_info.getCode() == 1) {
                            // A true flag, sent by refresh and visibility, clears the old rows
                            // first; false appends to them.
                            if (isLoadMore) {
                                data.clear();
                            }
                            // A null or empty page shows the toast; after a clear this leaves the
                            // list empty, yet it is still notified.
                            if (drug_info.getData()!=null&&drug_info.getData().size() > 0) {
                                data.addAll(drug_info.getData());
                            } else {
                                ToastUtil.showShort(getActivity(), "已经没有数据了");
                            }
                            adapter.notifyDataSetChanged();
                            adapter.onAttachedToRecyclerView(nTab_rv);
                        }
                    }
                });
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 订单详情
     *
     * @param orderid 订单id
     */
    private void initDingDanXiangqing(String orderid, final int position, final int Zkstatus) {
        //发送网络请求
        HashMap<String, String> map = new HashMap<>();
        // Asks for details of one order by its code; the type value 2 is sent as it is.
        map.put("type", "2");
        map.put("order_code", "" + orderid);
        RxUtils2.getInstance().retrofit.create(ApiService.class)
                .postOrderOrderRestart(map)//传入接口方法
                .subscribeOn(Schedulers.io())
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
                    public void onNext(OrderOrderRestart_Info info) {
                        if (info.getCode() == 1) {
                            // The tapped row's position and the order status are stored on the
                            // response itself, so the detail screen receives them in the same
                            // event.
                            info.setPostion(position);
                            info.setZkstatus(Zkstatus);
                            Intent intent = new Intent(getActivity(), DingdanXiangqing4_Activity.class);
                            // The event is posted sticky before the activity starts, so it is
                            // still held when the new activity subscribes.
                            EventBus.getDefault().postSticky(info);
                            startActivity(intent);
                        }
                    }
                });
    }


    /**
     * 支付订单
     */
    public void initPay(String orderCode) {
        //发送网络请求
        HashMap<String, String> map = new HashMap<>();
        // Asks the server to prepare payment for this order number.
        map.put("number", orderCode);
        RxUtils2.getInstance().retrofit.create(ApiService.class)
                .postOderOrderPay(map)//传入接口方法
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<OderOrderPay_Info>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(OderOrderPay_Info mean_desc) {
                        // Only code 1 opens the payment screen; any other code does nothing.
                        if (mean_desc.getCode() == 1) {

                            Intent intent = new Intent(getContext(), PayPleaceOrder_Activity.class);
                            EventBus.getDefault().postSticky(mean_desc);
                            startActivity(intent);
                        }
                    }
                });
    }


    /**
     * 取消订单
     */
    public void initQuxiaoDingdan(String number, int status, final int position) {
        //发送网络请求
        HashMap<String, String> rMap = new HashMap<>();
        rMap.put("number", "" + number);
        // The status is sent as text; the delete dialog passes 6.
        rMap.put("status", "" + status);
        RxUtils2.getInstance().retrofit.create(ApiService.class)
                .postCartStatuskey(rMap)//传入接口方法
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CartStatuskey_Info>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(CartStatuskey_Info info) {
                        if (info.getCode() == 1) {
                            ToastUtil.showShort(getActivity(), info.getMsg());
                            // On success the row is removed locally at the position captured at
                            // bind time, without reloading the list.
                            adapter.delete(position);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Cancels the list request before the views go away, so its onNext cannot reach views that
        // are unbound.
        if (twoSubscription != null) {
            twoSubscription.unsubscribe();
        }
        super.onDestroyView();
        // Unbinding clears the bound view fields, so it comes after the subscription has been
        // cancelled.
        unbinder.unbind();
    }
}

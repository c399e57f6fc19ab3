/*
 * Shows the orders with status 1 for the user whose uid is stored in Hawk, as a paged,
 * pull-to-refresh list. Each row holds a nested list of the order's items plus delete and pay
 * buttons. setTwo fetches one page with a signed parameter map: a refresh, or the tab becoming
 * visible, asks for page 1 and replaces the list, while load-more asks for the page after
 * currentPage. The fields data and currentPage are shared between the adapter and the response
 * callbacks, which run on the main thread. Each row action makes one signed request: delete
 * removes the row on success, pay opens the payment screen, and tapping an item opens the order's
 * detail screen.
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
import butterknife.Unbinder;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseFragment2;
import com.ixdarix.yiliao.base.BaseRecyclerAdapter;
import com.ixdarix.yiliao.base.BaseRecyclerHolder;
import com.ixdarix.yiliao.ui.activity.detail.activity.PayPleaceOrder_Activity;
import com.ixdarix.yiliao.ui.activity.dingdan.activity.DingdanXiangqing4_Activity;
import com.ixdarix.yiliao.util.DialogUtil;
import com.ixdarix.yiliao.util.Md5Util2;
import com.ixdarix.yiliao.util.ToastUtil;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils;
import com.ixdarix.yiliao.util.rx.bean.CartOrderlist;
import com.ixdarix.yiliao.util.rx.bean.CartStatuskey_Info;
import com.ixdarix.yiliao.util.rx.bean.OderOrderPay_Info;
import com.ixdarix.yiliao.util.rx.bean.OrderOrderRestart_Info;
import com.ixdarix.yiliao.widget.diver.CustomDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 代付款
 */
public class Tab_Two_Fragment extends BaseFragment2{

    private Unbinder unbinder;
    /**
     * Outer order list; the generated binding class assigns it from the inflated view and sets it
     * back to null on unbind.
     */
    @BindView(R.id.nTab_rv)
    RecyclerView nTab_rv;

    /**
     * Bundle key under which newInstance stores the tab position.
     */
    public static final String ARGS_PAGE = "Tab_Two_Fragment";
    /**
     * Passed to the outer adapter when it is created; the response callbacks clear and append to
     * this same list and then notify the adapter.
     */
    private List<CartOrderlist.DataBean> data = new ArrayList<>();

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Last page that returned rows, starting at 1; load-more requests the page after it, and
     * setTwo writes it only when a page is non-empty.
     */
    private int currentPage = 1;
    /**
     * Outer adapter, built in initAdapter; setTwo uses it to redraw and initQuxiaoDingdan uses it
     * to remove a deleted row.
     */
    private BaseRecyclerAdapter<CartOrderlist.DataBean> adapter;

    /**
     * Creates the fragment with its tab position stored in the arguments bundle under ARGS_PAGE.
     */
    public static Tab_Two_Fragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt(ARGS_PAGE, position);
        Tab_Two_Fragment fragment = new Tab_Two_Fragment();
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
        // Binds each order row: status label, store name, totals, the delete and pay buttons, and
        // a nested list of the order's items.
        adapter = new BaseRecyclerAdapter<CartOrderlist.DataBean>(getActivity(), data, R.layout.adapter_item_c_tab_two) {
            @Override
            public void convert(BaseRecyclerHolder holder, CartOrderlist.DataBean bean, int position, boolean isScrolling) {
                List<CartOrderlist.DataBean.ListBean> list = bean.getList();
                // Only status 1 sets the status label; rows with any other status leave the label
                // as it was.
                if (bean.getStatus() == 1) {
                    holder.setText(R.id.tv_status, "代付款");
                }
                holder.setText(R.id.tv_stname, bean.getStname());
                holder.setText(R.id.tv_total_num, "共" + bean.getAllnum() + "件商品 已付款：");
                holder.setText(R.id.tv_total_money, "¥" + bean.getAllmoney());
                RecyclerView rv = holder.getView(R.id.rv);
                TextView delete = holder.getView(R.id.tv_delete);
                TextView pay = holder.getView(R.id.tv_pay);

                // The order number is captured once per bind and shared by the delete and pay
                // listeners below.
                String number = String.valueOf(bean.getNumber());
                //删除
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Asks for confirmation first; confirming sends status 6 for this order
                        // together with the row's adapter position, and cancelling does nothing.
                        DialogUtil.getIntanse().simpleDialog(Tab_Two_Fragment.this.getContext(), null, "确定删除该订单吗？", "确定", "取消", new DialogUtil.AlertDialogListenter() {
                            @Override
                            public void queding() {
                                initQuxiaoDingdan(number, 6, position);
                            }

                            @Override
                            public void quxiao() {

                            }
                        }).show();

                    }
                });
                //提交支付
                pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Requests payment data for this order; the payment screen opens only if
                        // the server answers with code 1.
                        initPay(number);
                    }
                });
                // The nested list gets a new layout manager and adapter on every bind, built over
                // this order's own item list.
                rv.setLayoutManager(new LinearLayoutManager(Tab_Two_Fragment.this.getContext()));
                BaseRecyclerAdapter<CartOrderlist.DataBean.ListBean> adapter = new BaseRecyclerAdapter<CartOrderlist.DataBean.ListBean>(Tab_Two_Fragment.this.getContext(), list, R.layout.adapter_item_c_tab_two_two) {
                    @Override
                    public void convert(BaseRecyclerHolder holder, CartOrderlist.DataBean.ListBean bean, int position, boolean isScrolling) {
                        holder.setText(R.id.tv_sname, bean.getSname());
                        holder.setText(R.id.tv_money, "¥" + bean.getMoney());
                        holder.setText(R.id.tv_num, "X" + bean.getNum());
                        // Image URLs are formed by putting the fixed host in front of the relative
                        // path the server returns.
                        holder.setImageByUrl(R.id.iv_img, "https://www.shop-host.example" + bean.getImg());
                    }
                };
                rv.setAdapter(adapter);
                //子Item点击，打开所在订单的详情
                adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView parent, View view, int itemPosition) {
                        // Uses the outer row position rather than itemPosition, so tapping any
                        // item of an order opens that order's detail with its number and status.
                        initDingDanXiangqing(Tab_Two_Fragment.this.data.get(position).getNumber(), position, Tab_Two_Fragment.this.data.get(position).getStatus());
                    }
                });
            }
        };
        // Vertical outer list with a divider drawable between order rows.
        nTab_rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        nTab_rv.addItemDecoration(new CustomDecoration(getActivity(), 1, R.drawable.divider_f8_10, 0));
        nTab_rv.setAdapter(adapter);
    }

    private void initRefreshLoadMore() {
        // One listener handles both gestures; each calls setTwo, which ends the matching indicator
        // when the request finishes.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Pages count from 1; the page number advances only when the next page returns
                // rows.
                setTwo(currentPage + 1, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 here means the next load-more after a refresh asks for page
                // 2.
                currentPage = 1;
                setTwo(currentPage, true);
            }
        });
    }


    /**
     * Each time the tab becomes visible it reloads page 1, replacing whatever rows were shown.
     */
    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (visible) {
            currentPage = 1;
            setTwo(currentPage, true);
        }
    }

    /**
     * The parameter currentPage shadows the field of the same name; the field takes this value
     * only once the page returns rows. Example: with the field at 3, load-more asks for page 4; an
     * empty answer shows a toast and leaves the field at 3, so the next load-more asks for page 4
     * again.
     */
    private void setTwo(int currentPage, boolean isRefresh) {
        // A TreeMap keeps the keys in sorted order for createSign; the sign is put last, so it is
        // computed over uid, status and page only.
        Map<String, String> map = new TreeMap<>();
        // The uid comes from Hawk storage, falling back to 0 when none is stored.
        map.put("uid", String.valueOf(Hawk.get("uid", 0)));
        // Status 1 selects the orders this tab lists.
        map.put("status", "1");
        map.put("page", String.valueOf(currentPage));
        map.put("sign", Md5Util2.createSign(map));
        ApiService api = RxUtils.getInstance().retrofit.create(ApiService.class);
        Observable<CartOrderlist> call = api.postCartOrderlist(map);
        // The request runs on the io scheduler and the callbacks run on the main thread, so data
        // and the adapter are only touched on the UI thread.
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CartOrderlist>() {
                    @Override
                    public void onCompleted() {
                        // Stops whichever indicator this call started; onError does the same, so
                        // the indicator ends on both success and failure.
                        if (isRefresh) refreshLayout.finishRefresh(); else refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("代付款" + e.getMessage());
                        if (isRefresh) refreshLayout.finishRefresh(); else refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onNext(CartOrderlist orderlist) {
                        Logger.e("代付款" + orderlist.toString());
                        // Any code other than 1 leaves the list and currentPage untouched.
                        if (orderlist.getCode() == 1) {
                            // On refresh the list is cleared first so page 1 replaces the old
                            // rows; if page 1 then comes back empty, the list stays empty.
                            if (isRefresh) {
                                data.clear();
                            }
                            // A non-empty page is appended and its number committed to the field;
                            // an empty page only shows a short toast.
                            if (orderlist.getData() != null && orderlist.getData().size() > 0) {
                                data.addAll(orderlist.getData());
                                Tab_Two_Fragment.this.currentPage = currentPage;
                            } else {
                                ToastUtil.showShort(Tab_Two_Fragment.this.getActivity(), "已经没有数据了");
                            }
                            // The whole list is redrawn, since rows may have been cleared as well
                            // as appended.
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
    //订单详情
    private void initDingDanXiangqing(String number, int position, int status) {
        // Fetches detail for an order with type 2 and its number; on code 1 it tags the response
        // with the row position and status and hands it to the detail screen.
        Map<String, String> map1 = new TreeMap<>();
        map1.put("type", "2");
        map1.put("order_code", "" + number);//订单号
        map1.put("sign", Md5Util2.createSign(map1));
        ApiService api = RxUtils.getInstance().retrofit.create(ApiService.class);
        Observable<OrderOrderRestart_Info> call = api.postOrderOrderRestart(map1);
        call.subscribeOn(Schedulers.io())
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
                            info.setPostion(position);
                            info.setZkstatus(status);
                            Intent intent = new Intent(getActivity(), DingdanXiangqing4_Activity.class);
                            // The response is posted as a sticky EventBus event before the
                            // activity starts, so it stays available for the new screen to pick up
                            // after it registers.
                            EventBus.getDefault().postSticky(info);
                            startActivity(intent);
                        }
                    }
                });
    }

    //提交支付
    public void initPay(String number) {
        // Sends only the order number and sign; on code 1 the payment screen gets the order code
        // as out_trade_no, the total and the add time as strings, with endtype fixed at 1. A
        // failed request shows a toast.
        Map<String, String> map1 = new TreeMap<>();
        map1.put("number", number);
        map1.put("sign", Md5Util2.createSign(map1));
        ApiService api = RxUtils.getInstance().retrofit.create(ApiService.class);
        Observable<OderOrderPay_Info> call = api.postOderOrderPay(map1);
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<OderOrderPay_Info>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtil.showShort(getActivity(), "支付请求失败");
                    }

                    @Override
                    public void onNext(OderOrderPay_Info info) {
                        if (info.getCode() == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putString("endtype", "1");
                            bundle.putString("out_trade_no", "" + info.getOrder_code());
                            bundle.putString("total", "" + info.getTotal());
                            bundle.putString("addtime", "" + info.getAddtime());
                            openAct(PayPleaceOrder_Activity.class, bundle);
                        }
                    }
                });
    }

    //取消订单/删除订单
    public void initQuxiaoDingdan(String number, int status, int position) {
        // Sends the order number with the given status code; on code 1 the row at position is
        // removed from the outer adapter, while a failure is only printed.
        Map<String, String> map1 = new TreeMap<>();
        map1.put("number", "" + number);
        map1.put("status", "" + status);
        map1.put("sign", Md5Util2.createSign(map1));
        ApiService api = RxUtils.getInstance().retrofit.create(ApiService.class);
        Observable<CartStatuskey_Info> call = api.postCartStatuskey(map1);
        call.subscribeOn(Schedulers.io())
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
                            adapter.delete(position);
                        }
                    }
                });
    }
}

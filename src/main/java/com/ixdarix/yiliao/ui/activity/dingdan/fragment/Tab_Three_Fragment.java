/*
 * Shows the orders fetched with status "34" as a paged, pull-to-refresh list, where each order row
 * holds its own nested list of line items. Becoming visible or pulling down reloads page 1 into
 * the shared data list, and loading more appends the next page. The confirm button opens a dialog;
 * on agreement it posts status 5 for that order and removes the row if the server returns code 1.
 * Tapping a line item fetches the order's details and passes them to the detail activity as a
 * sticky EventBus event.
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
import com.ixdarix.yiliao.ui.activity.dingdan.activity.DingdanXiangqing4_Activity;
import com.ixdarix.yiliao.util.DialogUtil;
import com.ixdarix.yiliao.util.Md5Util2;
import com.ixdarix.yiliao.util.ToastUtil;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils;
import com.ixdarix.yiliao.util.rx.bean.CartOrderlist;
import com.ixdarix.yiliao.util.rx.bean.CartStatuskey_Info;
import com.ixdarix.yiliao.util.rx.bean.OrderOrderRestart_Info;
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
 * 待收货
 */
public class Tab_Three_Fragment extends BaseFragment2 {
    private Unbinder unbinder;
    /**
     * Bundle key that newInstance stores its int argument under; nothing in this class reads it
     * back.
     */
    public static final String ARGS_PAGE = "Tab_Three_Fragment";
    @BindView(R.id.nTab_rv)
    RecyclerView nTab_rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Backing list shared with the outer adapter: replaced on a successful refresh, appended to on
     * a successful load-more.
     */
    private List<CartOrderlist.DataBean> data = new ArrayList<>();
    /**
     * Last page that returned rows; load-more always asks for the page after it.
     */
    private int currentPage = 1;
    private BaseRecyclerAdapter<CartOrderlist.DataBean> adapter;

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
        adapter = new BaseRecyclerAdapter<CartOrderlist.DataBean>(this.getActivity(), data,
                R.layout.adapter_item_c_tab_three) {
            @Override
            public void convert(BaseRecyclerHolder holder, CartOrderlist.DataBean bean, int position, boolean isScrolling) {
                TextView tvConfirm = (TextView) holder.getView(R.id.tv_confirm);
                // Only statuses 3 and 4 set the label and the button, and only status 4 shows the
                // confirm button.
                int status = bean.getStatus();
                if (status == 3) {
                    holder.setText(R.id.tv_status, "等待商家发货");
                    tvConfirm.setVisibility(View.GONE);
                } else if (status == 4) {
                    holder.setText(R.id.tv_status, "待收货");
                    tvConfirm.setVisibility(View.VISIBLE);
                }
                holder.setText(R.id.tv_stname, bean.getStname());
                holder.setText(R.id.tv_total_num, "共" + bean.getAllnum() + "件商品 已付款：");
                holder.setText(R.id.tv_total_money, "¥" + bean.getAllmoney());
                // The order number is captured as a string so the dialog callback can send it
                // later.
                String number = String.valueOf(bean.getNumber());
                RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv);
                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtil.getIntanse().simpleDialog(Tab_Three_Fragment.this.getContext(),
                                null, "确定已收到货品？", "确定收货", "取消", new DialogUtil.AlertDialogListenter() {
                                    @Override
                                    public void queding() {
                                        // Uses the position this row had when it was bound; that
                                        // position is what gets removed from the adapter on
                                        // success.
                                        initQuerenDingdan(number, 5, position);
                                    }


                                    @Override
                                    public void quxiao() {

                                    }
                                }).show();
                    }

                });
                // convert runs on every bind of a recycled holder, so the decoration is added only
                // when none is present; otherwise dividers would stack up on each rebind.
                recyclerView.setLayoutManager(new LinearLayoutManager(Tab_Three_Fragment.this.getContext()));
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(new CustomDecoration(Tab_Three_Fragment.this.getActivity(), 1, R.drawable.divider_f8_shopdingdan, 0));
                }
                // A fresh inner adapter is built on each bind over this order's own item list.
                BaseRecyclerAdapter<CartOrderlist.DataBean.ListBean> adapter = new BaseRecyclerAdapter<CartOrderlist.DataBean.ListBean>
                        (Tab_Three_Fragment.this.getContext(), bean.getList(), R.layout.adapter_item_c_tab_three_three) {
                    @Override
                    public void convert(BaseRecyclerHolder holder, CartOrderlist.DataBean.ListBean bean, int position, boolean isScrolling) {
                        holder.setText(R.id.tv_sname, bean.getSname());
                        holder.setText(R.id.tv_money, "¥" + bean.getMoney());
                        holder.setText(R.id.tv_num, "X" + bean.getNum());
                        // Image paths from the server are relative, so a fixed host prefix is put
                        // in front of them.
                        holder.setImageByUrl(R.id.iv_img, "https://www.medshop.example" + bean.getImg());
                    }
                };
                recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView parent, View view, int itemPosition) {
                        // Uses the outer order's position rather than itemPosition, so every line
                        // item in an order opens the same order's details.
                        Tab_Three_Fragment.this.initDingDanXiangqing(Tab_Three_Fragment.this.data.get(position).getNumber()
                                , position, Tab_Three_Fragment.this.data.get(position).getStatus());
                    }
                });

            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        nTab_rv.setLayoutManager(manager);
        // This outer divider is added once for each initAdapter call.
        nTab_rv.addItemDecoration(new CustomDecoration(getActivity(), 1, R.drawable.divider_f8_10, 0));
        nTab_rv.setAdapter(adapter);
    }


    private void initRefreshLoadMore() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Each load-more asks for the following page; the page number advances only
                // when that page returns rows.
                setThree(currentPage + 1, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // A pull-down always starts again from page 1 and replaces the list.
                currentPage = 1;
                setThree(currentPage, true);
            }
        });

    }

    @Override
    protected void onFragmentVisible(boolean visible) {
        super.onFragmentVisible(visible);
        // Each time the fragment becomes visible the list reloads from page 1. Data can change
        // while it is hidden, for example after receipt is confirmed elsewhere.
        if (visible) {
            currentPage = 1;
            setThree(currentPage, true);
        }

    }

    public static Tab_Three_Fragment newInstance(int number) {
        Bundle args = new Bundle();
        args.putInt(ARGS_PAGE, number);
        Tab_Three_Fragment fragment = new Tab_Three_Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requests one page of orders. When three is true, the result replaces the list and the
     * refresh spinner is ended; when false, it is appended and the load-more spinner is ended.
     */
    private void setThree(int page, final boolean three) {
        // TreeMap keeps the keys sorted. The sign is put in last, so it is computed over uid,
        // status and page only.
        Map<String, String> map = new TreeMap<>();
        // Falls back to uid 0 when Hawk holds no stored uid.
        map.put("uid", String.valueOf(Hawk.get("uid", 0)));
        map.put("status", "34");
        map.put("page", String.valueOf(page));
        map.put("sign", Md5Util2.createSign(map));
        RxUtils.getInstance().retrofit.create(ApiService.class)
                .postCartOrderlist(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CartOrderlist>() {
                    @Override
                    public void onCompleted() {
                        // Both the completion and the error paths end the spinner this request
                        // started, so the layout never stays in its loading state.
                        if (three) refreshLayout.finishRefresh(); else refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (three) refreshLayout.finishRefresh(); else refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onNext(CartOrderlist orderlist) {
                        Logger.e("待收货" + orderlist.toString());
                        // Any code other than 1 leaves the list untouched; the spinner still ends
                        // through onCompleted or onError.
                        if (orderlist.getCode() == 1) {
                            if (three) {
                                // The old rows are cleared only after a successful refresh
                                // response, so a failed refresh keeps what was shown.
                                data.clear();
                            }
                            if (orderlist.getData() != null && orderlist.getData().size() > 0) {
                                data.addAll(orderlist.getData());
                                // currentPage moves only when rows arrive. Example: currentPage is
                                // 2 and load-more asks for 3; if page 3 is empty, a toast appears
                                // and currentPage stays 2, so the next load-more asks for 3 again.
                                Tab_Three_Fragment.this.currentPage = page;
                            } else {
                                ToastUtil.showShort(Tab_Three_Fragment.this.getActivity(), "已经没有数据了");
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
     * 确认收货
     */
    public void initQuerenDingdan(String number, int status, final int position) {
        // Confirms receipt by posting the order number with the given status. On code 1 the row at
        // position is deleted from the outer adapter; errors are only printed.
        Map map = new TreeMap();
        map.put("number", "" + number);
        map.put("status", "" + status);
        map.put("sign", Md5Util2.createSign(map));
        RxUtils.getInstance().retrofit.create(ApiService.class)
                .postCartStatuskey(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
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

    /**
     * 订单详情
     */
    private void initDingDanXiangqing(String number, final int position, final int status) {
        // Fetches the detail record for one order with type "2" and the order code. On code 1 it
        // stores the list position and status in the response and opens the detail screen.
        Map map = new TreeMap();
        map.put("type", "2");
        map.put("order_code", "" + number);
        map.put("sign", Md5Util2.createSign(map));
        RxUtils.getInstance().retrofit.create(ApiService.class).postOrderOrderRestart(map)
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
                            info.setPostion(position);
                            info.setZkstatus(status);
                            Intent intent = new Intent(Tab_Three_Fragment.this.getActivity(), DingdanXiangqing4_Activity.class);
                            // The event is posted as sticky before the activity starts, so the
                            // activity still receives it once it registers, even though it
                            // registers after the post.
                            EventBus.getDefault().postSticky(info);
                            Tab_Three_Fragment.this.startActivity(intent);
                        }
                    }
                });
    }

}

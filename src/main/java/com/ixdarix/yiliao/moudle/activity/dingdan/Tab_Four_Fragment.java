/*
 * Shows a paged, pull-to-refresh list of the user's orders with status 5, each card holding a
 * nested list of its goods, and lets the user delete an order, buy it again or open its details.
 * setFour fetches one page and either replaces or extends the shared data list that backs the
 * outer adapter. Refresh, load-more and the fragment becoming visible all drive setFour through
 * currentPage. The card buttons and nested rows call the delete, buy and detail requests, whose
 * main-thread callbacks update the list or start another screen.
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
import com.ixdarix.yiliao.moudle.activity.shopcart_.ShopCart_Activity;
import com.ixdarix.yiliao.util.ToastUtil;
import com.ixdarix.yiliao.util.YuanShengDialogUtil;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils2;
import com.ixdarix.yiliao.util.rx.bean.CartOrderdel_Info;
import com.ixdarix.yiliao.util.rx.bean.CartOrderlist;
import com.ixdarix.yiliao.util.rx.bean.OderBuy_Info;
import com.ixdarix.yiliao.util.rx.bean.OrderOrderRestart_Info;
import com.ixdarix.yiliao.widget.CustomDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Tab_Four_Fragment extends BaseLazyLoadFragment {
    @BindView(R.id.nTab_rv)
    RecyclerView nTab_rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private Unbinder unbinder;
    public static final String ARGS_PAGE = "Tab_Four_Fragment";

    /**
     * Backs the outer adapter: setFour clears it on refresh and appends each page, and the delete
     * callback removes rows from it through the adapter.
     */
    private List<CartOrderlist.DataBean> data = new ArrayList<>();
    private BaseRecyclerAdapter<CartOrderlist.DataBean> adapter;
    /**
     * Page number last requested: it is reset to 1 on refresh or when the fragment becomes
     * visible, and incremented by each load-more.
     */
    private int currentPage = 1;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in rootView and reused on later calls, so the layout is
        // inflated once while ButterKnife binds to it again each time; onDestroyView undoes that
        // binding.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_tab4, container, false);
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
        adapter = new BaseRecyclerAdapter<CartOrderlist.DataBean>(getActivity(), data, R.layout.adapter_item_c_tab_four) {

            @Override
            public void convert(BaseRecyclerHolder holder, final CartOrderlist.DataBean item, final int position, boolean isScrolling) {
                // The list is requested with status 5 only, so this branch sets the status label
                // for those orders.
                if (item.getStatus() == 5) {
                    holder.setText(R.id.tv_status, "已完成");
                }
                holder.setText(R.id.tv_stname, item.getStname());
                holder.setText(R.id.tv_total_num, "共" + item.getAllnum() + "件商品 已付款：");
                holder.setText(R.id.tv_total_money, "¥" + item.getAllmoney());
                RecyclerView recyclerView = holder.getView(R.id.rv);
                final TextView tv_delete = holder.getView(R.id.tv_delete);
                final TextView tv_confirm = holder.getView(R.id.tv_confirm);

                // The order number and the bind-time position are captured here for the delete,
                // buy and detail callbacks below.
                final String number = String.valueOf(item.getNumber());
                //删除订单
                tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletion runs only after the user confirms in the dialog; the cancel
                        // callback does nothing.
                        YuanShengDialogUtil.getIntanse().simpleDialog(getContext(), null, "确定删除该订单吗？", "确定", "取消", new YuanShengDialogUtil.AlertDialogListenter() {
                            @Override
                            public void queding() {
                                initDeleteDingdan(number, position);
                            }

                            @Override
                            public void quxiao() {

                            }
                        }).show();
                    }
                });
                //购买订单
                tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initGoumaiDingdan(number, position);
                    }
                });
                //订单详情
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                // Rows are bound again as they scroll back into view, so the divider is added only
                // to a nested list that has none yet; without this check each rebind would stack
                // another divider.
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(new CustomDecoration(getActivity(), 1, R.drawable.divider_f8_shopdingdan, 0));
                }
                // Each bind builds a fresh nested adapter over this order's goods list; its
                // convert parameters item and position shadow the outer order's.
                BaseRecyclerAdapter<CartOrderlist.DataBean.ListBean> adapter = new BaseRecyclerAdapter<CartOrderlist.DataBean.ListBean>(getContext(), item.getList(), R.layout.adapter_item_c_tab_four_four) {
                    @Override
                    public void convert(BaseRecyclerHolder holder, CartOrderlist.DataBean.ListBean item, int position, boolean isScrolling) {
                        holder.setText(R.id.tv_sname, item.getSname());
                        holder.setText(R.id.tv_money, "¥" + item.getMoney());
                        holder.setText(R.id.tv_num, "X" + item.getNum());
                        // Each image path is appended to a fixed host prefix to form the URL that
                        // is loaded.
                        holder.setImageByUrl(R.id.iv_img, "https://www.medstore.example" + item.getImg());
                    }
                };
                recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView parent, View view, int childPosition) {
                        // Here item and position are the outer order's, not the tapped goods
                        // row's, so tapping any goods row opens the details of the same order.
                        initDingDanXiangqing(item.getNumber(), position, item.getStatus());
                    }
                });
            }
        };
        nTab_rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        nTab_rv.addItemDecoration(new CustomDecoration(getActivity(), 1, R.drawable.divider_f8_10, 0));
        nTab_rv.setAdapter(adapter);
    }

    private void initRefreshLoadMore() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more advances the page and appends the results. For example, from page 1 it
                // requests page 2 with isRefresh false, so the new orders are added after the
                // existing ones.
                currentPage++;
                setFour(currentPage, false);
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh goes back to page 1 and passes isRefresh true, so setFour clears the
                // list before adding the response.
                currentPage = 1;
                setFour(currentPage, true);
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // Each time the fragment becomes visible, the list is reloaded from page 1 and replaces
        // what was shown.
        if (visible) {
            currentPage = 1;
            setFour(currentPage, true);
        }
    }

    /**
     * Stores the page number in the fragment's arguments bundle under the ARGS_PAGE key.
     */
    public static Tab_Four_Fragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARGS_PAGE, page);
        Tab_Four_Fragment tab_four_fragment = new Tab_Four_Fragment();
        tab_four_fragment.setArguments(args);
        return tab_four_fragment;
    }

    /**
     * Requests one page of status 5 orders for the stored uid and merges it into data. The request
     * runs on the IO scheduler and its result is handled on the main thread. The currentPage
     * parameter shadows the field, so the value passed in is the one sent.
     */
    private void setFour(final int currentPage, final boolean isRefresh) {
        final HashMap<String, String> map = new HashMap<>();
        // Hawk returns the default 0 when no uid has been stored, so the request then carries uid
        // 0.
        map.put("uid", String.valueOf(Hawk.get("uid", 0)));
        map.put("status", "5");
        map.put("page", String.valueOf(currentPage));
        RxUtils2.getInstance().retrofit.create(ApiService.class)
                .postCartOrderlist(map)
                .subscribeOn(Schedulers.io())//在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())//回到主线程处理请求结果
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CartOrderlist>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(CartOrderlist orderlist) {
                        Logger.e("已完成" + orderlist.toString());

                        // Only a code of 1 touches the list; any other code, and any onError,
                        // leaves data unchanged.
                        if (orderlist.getCode() == 1) {

                            // The clear happens inside the success branch, so a refresh whose
                            // response fails keeps the old rows on screen.
                            if (isRefresh) {
                                data.clear();
                            }
                            if (orderlist.getData() != null && orderlist.getData().size() > 0) {
                                data.addAll(orderlist.getData());
                            } else {
                                // An empty or null page still reaches notifyDataSetChanged below,
                                // so after a refresh the list is then shown empty.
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
     * 根据单号获取提交信息
     */
    private void initDingDanXiangqing(String number, final int position, final int status) {
        // Requests the order's submission info, sending type 2 and the order number as order_code.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "2");
        map.put("order_code", "" + number);
        RxUtils2.getInstance().retrofit.create(ApiService.class)
                .postOrderOrderRestart(map)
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
                        // On success, the list position and the order status are stored on the
                        // response before it is handed on.
                        if (info.getCode() == 1) {
                            info.setPostion(position);
                            info.setZkstatus(status);
                            Intent intent = new Intent(getActivity(), DingdanXiangqing4_Activity.class);
                            // The event is posted sticky before the activity starts, so the
                            // details screen can still receive it when it registers later.
                            EventBus.getDefault().postSticky(info);
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * 结束后删除订单
     */
    public void initDeleteDingdan(String number, final int position) {
        // Deletes by order number; the position is the one captured when the row was bound.
        HashMap<String, String> map = new HashMap<>();
        map.put("number", number);
        RxUtils2.getInstance().retrofit.create(ApiService.class)
                .postCartOrderdel(map)
                .subscribeOn(Schedulers.io())//在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())//回到主线程处理请求结果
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
                    public void onNext(CartOrderdel_Info info) {
                        if (info.getCode() == 1) {
                            ToastUtil.showShort(getActivity(), info.getMsg());
                            // The row is removed locally only when the server reports code 1; any
                            // other code changes nothing and shows no message.
                            adapter.delete(position);
                        }
                    }
                });
    }


    /**
     * 订单购买
     */
    public void initGoumaiDingdan(String number, int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("number", "" + number);
        RxUtils2.getInstance().retrofit.create(ApiService.class)
                .postOderBuy(map)
                .subscribeOn(Schedulers.io())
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
                    public void onNext(OderBuy_Info info) {
                        // Code 1 opens the shopping cart screen; any other code shows a toast
                        // saying the goods are no longer valid.
                        if (info.getCode() == 1) {
                            Intent intent = new Intent(getActivity(), ShopCart_Activity.class);
                            startActivity(intent);
                        } else {
                            ToastUtil.showShort(getActivity(), "商品已失效");
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view fields; onCreateView binds them again when the view is
        // recreated.
        unbinder.unbind();
    }
}

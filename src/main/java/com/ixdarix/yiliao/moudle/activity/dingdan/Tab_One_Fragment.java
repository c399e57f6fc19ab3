/*
 * Shows a paged list of the user's orders, each row carrying its own nested list of goods and a
 * set of buttons that depends on the order status. Pages are fetched through setOne, which either
 * replaces or appends to the shared data list behind the outer adapter. Becoming visible and
 * pull-to-refresh restart at page 1, while load-more advances currentPage. Row buttons, some after
 * a confirmation dialog, call one of the order requests. On success these either remove the row at
 * its bound position or post a sticky EventBus event and start another screen.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.base.BaseRecyclerAdapter;
import com.ixdarix.yiliao.base.BaseRecyclerHolder;
import com.ixdarix.yiliao.moudle.activity.PayPleaceOrder_Activity;
import com.ixdarix.yiliao.moudle.activity.shopcart_.ShopCart_Activity;
import com.ixdarix.yiliao.util.ToastUtil;
import com.ixdarix.yiliao.util.YuanShengDialogUtil;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils2;
import com.ixdarix.yiliao.util.rx.bean.CartOrderdel_Info;
import com.ixdarix.yiliao.util.rx.bean.CartOrderlist;
import com.ixdarix.yiliao.util.rx.bean.CartStatuskey_Info;
import com.ixdarix.yiliao.util.rx.bean.OderBuy_Info;
import com.ixdarix.yiliao.util.rx.bean.OderOrderPay_Info;
import com.ixdarix.yiliao.util.rx.bean.OrderOrderRestart_Info;
import com.ixdarix.yiliao.widget.CustomDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 订单列表里的fragment
 */
public class Tab_One_Fragment extends BaseLazyLoadFragment {
    /**
     * Key under which newInstance stores the page argument; this class does not read it back.
     */
    public static final String ARGS_PAGE = "Tab_One_Fragment";
    /**
     * Backing list shared with the outer adapter: setOne clears or appends to it, and the goods
     * click handler reads it by row position.
     */
    private List<CartOrderlist.DataBean> data = new ArrayList<>();
    private BaseRecyclerAdapter<CartOrderlist.DataBean> adapter;
    @BindView(R.id.nTab_rv)
    RecyclerView nTab_rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Page number last requested; reset to 1 on refresh or when shown, and incremented before each
     * load-more request.
     */
    private int currentPage = 1;

    public Tab_One_Fragment() {
    }
    /**
     * Holds the binding from the latest onCreateView so onDestroyView can release the bound views.
     */
    Unbinder binder;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in the inherited view field and reused when the fragment's
        // view is recreated, but binding and initView still run every time, so the adapter and
        // listeners are rebuilt on the existing RecyclerView.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_tab1, container, false);
        }
        binder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // Each time the fragment becomes visible the first page is requested with clearData true,
        // so the list is replaced rather than appended to.
        if (visible) {
            currentPage = 1;
            setOne(currentPage,true);
        }
    }

    private void initView() {
        initAdapter();
        initRefreshLoadMore();
    }

    private void initAdapter() {
        // Outer adapter over data; convert runs for each bound row and wires everything from that
        // row's order item and its adapter position.
        adapter = new BaseRecyclerAdapter<CartOrderlist.DataBean>(getActivity(), data, R.layout.adapter_item_c_tab_one) {
            @Override
            public void convert(BaseRecyclerHolder holder, CartOrderlist.DataBean item, final int position, boolean isScrolling) {
                final LinearLayout ll_zk = holder.getView(R.id.ll_zk);
                final TextView tv_confirm = holder.getView(R.id.tv_confirm);
                final TextView tv_confirm2 = holder.getView(R.id.tv_confirm2);
                final TextView tv_pay = holder.getView(R.id.tv_pay);
                final TextView tv_delete = holder.getView(R.id.tv_delete);
                final TextView tv_delete2 = holder.getView(R.id.tv_delete2);
                final TextView tv_pinglun = holder.getView(R.id.tv_pinglun);
                // Rows are recycled, so ll_zk is shown and the review button hidden first, and each
                // status branch sets the visibility of the buttons it uses. Statuses 2 and 3 hide
                // the whole ll_zk container.
                ll_zk.setVisibility(View.VISIBLE);
                tv_pinglun.setVisibility(View.GONE);
                // Status 1 shows cancel and pay; 4 shows confirm-receipt; 5 shows delete, review
                // and buy-again; 6 shows delete and buy-again. Any other value leaves the buttons
                // as the recycled row had them, apart from the review button reset above.
                int status = item.getStatus();
                if (status == 1) {
                    holder.setText(R.id.tv_status, "待付款");
                    tv_delete2.setVisibility(View.VISIBLE);
                    tv_pay.setVisibility(View.VISIBLE);
                    tv_delete.setVisibility(View.GONE);
                    tv_confirm.setVisibility(View.GONE);
                    tv_confirm2.setVisibility(View.GONE);
                } else if (status == 2) {
                    holder.setText(R.id.tv_status, "已付款");
                    ll_zk.setVisibility(View.GONE);
                } else if (status == 3) {
                    holder.setText(R.id.tv_status, "等待商家发货");
                    ll_zk.setVisibility(View.GONE);
                } else if (status == 4) {
                    holder.setText(R.id.tv_status, "已发货");
                    tv_confirm2.setVisibility(View.VISIBLE);
                    tv_delete2.setVisibility(View.GONE);
                    tv_pay.setVisibility(View.GONE);
                    tv_delete.setVisibility(View.GONE);
                    tv_confirm.setVisibility(View.GONE);
                } else if (status == 5) {
                    holder.setText(R.id.tv_status, "已完成");
                    tv_delete.setVisibility(View.VISIBLE);
                    tv_pinglun.setVisibility(View.VISIBLE);
                    tv_confirm.setVisibility(View.VISIBLE);
                    tv_delete2.setVisibility(View.GONE);
                    tv_confirm2.setVisibility(View.GONE);
                    tv_pay.setVisibility(View.GONE);
                } else if (status == 6) {
                    holder.setText(R.id.tv_status, "已取消");
                    tv_delete.setVisibility(View.VISIBLE);
                    tv_confirm.setVisibility(View.VISIBLE);
                    tv_delete2.setVisibility(View.GONE);
                    tv_confirm2.setVisibility(View.GONE);
                    tv_pay.setVisibility(View.GONE);
                }
                holder.setText(R.id.tv_stname, item.getStname());
                holder.setText(R.id.tv_total_num, "共" + item.getAllnum() + "件商品 " + "已付款：");
                holder.setText(R.id.tv_total_money, "¥" + item.getAllmoney());
                // The order number is captured by every click handler of this row, and position is
                // captured at bind time and later used as the index of the row to remove.
                final String number = item.getNumber();
                RecyclerView rv = holder.getView(R.id.rv);
                //删除订单
                tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        YuanShengDialogUtil.getIntanse().simpleDialog(getContext(), null, "确定删除该订单吗？", "确定", "取消", new YuanShengDialogUtil.AlertDialogListenter() {
                            @Override
                            public void queding() {
                                // Confirming sends the delete request; the row at the captured
                                // position is removed only if the server answers code 1.
                                initDeleteDingdan(number, position);
                            }

                            @Override
                            public void quxiao() {
                                ToastUtil.showShort(getContext(), "取消");
                            }
                        }).show();
                    }
                });
                //取消订单
                tv_delete2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        YuanShengDialogUtil.getIntanse().simpleDialog(getContext(), null, "确定取消该订单吗？", "确定", "取消", new YuanShengDialogUtil.AlertDialogListenter() {
                            @Override
                            public void queding() {
                                // Cancelling is a status change to 6 through the same status
                                // endpoint that confirm-receipt uses.
                                int status = 6;
                                initQuxiaoDingdan(number, status, position);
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
                        // No dialog here: buy-again is requested at once and opens the cart on
                        // success.
                        initGoumaiDingdan(number);
                    }
                });
                //确认订单
                tv_confirm2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        YuanShengDialogUtil.getIntanse().simpleDialog(getContext(), null, "确定已收到货品？", "确定收货", "取消", new YuanShengDialogUtil.AlertDialogListenter() {
                            @Override
                            public void queding() {
                                // Confirming receipt asks for status 5; on success the row is
                                // removed from this list rather than redrawn as completed.
                                initQuerenDingdan(number, 5, position);
                            }

                            @Override
                            public void quxiao() {

                            }
                        }).show();
                    }
                });
                //订单付款
                tv_pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initPay(number);
                    }
                });
                // The nested list gets a new layout manager and adapter on every bind, because the
                // recycled row view may still hold another order's goods.
                rv.setLayoutManager(new LinearLayoutManager(getActivity()));
                // Decorations accumulate on a RecyclerView, so the divider is added only the first
                // time a row view is bound.
                if (rv.getItemDecorationCount() == 0) {
                    rv.addItemDecoration(new CustomDecoration(getActivity(), 1, R.drawable.divider_f8_shopdingdan, 0));
                }
                BaseRecyclerAdapter<CartOrderlist.DataBean.ListBean> adapter = new BaseRecyclerAdapter<CartOrderlist.DataBean.ListBean>(getContext(), item.getList(), R.layout.adapter_item_c_tab_one_one) {
                    @Override
                    public void convert(BaseRecyclerHolder holder, CartOrderlist.DataBean.ListBean item, int position, boolean isScrolling) {
                        holder.setText(R.id.tv_sname, item.getSname());
                        holder.setText(R.id.tv_money, "¥" + item.getMoney());
                        holder.setText(R.id.tv_num, "X" + item.getNum());
                        // The value of getImg is appended to the site host to form the image URL.
                        holder.setImageByUrl(R.id.iv_img, "https://www.medshop.example" + item.getImg());
                    }
                };
                rv.setAdapter(adapter);
//                订单详情
                adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView parent, View itemView, int childPosition) {
                        // Uses the outer row's position, not childPosition, so tapping any goods
                        // line opens the detail of the whole order with that order's number and
                        // status.
                        initDingDanXiangqing(data.get(position).getNumber(), position, data.get(position).getStatus());
                    }
                });
            }
        };
        nTab_rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Divider between order rows, drawn with the divider_f8_10 drawable.
        nTab_rv.addItemDecoration(new CustomDecoration(getActivity(), 1, R.drawable.divider_f8_10, 0));
        nTab_rv.setAdapter(adapter);
    }

    private void initRefreshLoadMore() {
        // Both callbacks finish the spinner right after calling setOne, because the request runs
        // asynchronously and is not awaited, so the spinner stops before the reply arrives.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter advances before the request: after the first page, two load-mores
                // request pages 2 then 3, and each reply is appended.
                currentPage++;
                setOne(currentPage,false);
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh resets to page 1 with clearData true, so pages already appended are
                // dropped once the reply arrives.
                currentPage = 1;
                setOne(currentPage,true);
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Factory that stores the page number in the arguments Bundle under ARGS_PAGE.
     */
    public static Tab_One_Fragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARGS_PAGE, page);
        Tab_One_Fragment fragment = new Tab_One_Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * clearData chooses replace or append. When true, data is emptied only when a successful reply
     * arrives, so the old rows stay on screen until then.
     */
    private void setOne(int page,final boolean clearData) {
        final Map<String, String> map = new HashMap<>();
        // Hawk returns the stored uid, or 0 when none is saved, and the value is sent as a string
        // such as "0".
        map.put("uid", String.valueOf(Hawk.get("uid", 0)));
        // An empty status is sent with every page request.
        map.put("status", "");
        map.put("page", String.valueOf(page));
        RxUtils2.getInstance().retrofit.create(ApiService.class).postCartOrderlist(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CartOrderlist>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(CartOrderlist o) {
                        // Only code 1 changes the list; other codes are ignored without a message,
                        // and network errors are only printed, leaving data as it was.
                        if (o.getCode() == 1) {
                            if (clearData){
                                data.clear();
                            }
                            // An empty or null page still counts as success: after a refresh it
                            // leaves the list empty, and either way the toast says there is no
                            // more data.
                            if (o.getData() != null && o.getData().size() > 0) {
                                data.addAll(o.getData());
                            }else {
                                ToastUtil.showShort(getActivity(),"已经没有数据了");
                            }
                            // Redraws the whole list, since both replace and append can change any
                            // row.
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

    // 订单详情
    private void initDingDanXiangqing(String number, final int position, final int status) {
        // Requests the order details with type 2 and the order number, then forwards the reply to
        // the detail screen.
        Map<String, String> map = new HashMap<>();
        map.put("type", "2");
        map.put("order_code", "" + number);
        RxUtils2.getInstance().retrofit.create(ApiService.class).postOrderOrderRestart(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<OrderOrderRestart_Info>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(OrderOrderRestart_Info o) {
                        if (o.getCode() == 1) {
                            // The list position and status are attached to the reply, so the
                            // detail screen receives them together with the order data.
                            o.setPostion(position);
                            o.setZkstatus(status);
                            Intent intent = new Intent(getActivity(), DingdanXiangqing4_Activity.class);
                            // Posted sticky before startActivity, so EventBus keeps the event for
                            // subscribers that register only after the new activity is created.
                            EventBus.getDefault().postSticky(o);
                            startActivity(intent);
                        }
                    }
                });
    }

    // 订单支付
    public void initPay(String number) {
        // Requests payment data for the order and, on code 1, hands it to the payment screen as a
        // sticky event.
        Map<String, String> map = new HashMap<>();
        map.put("number", number);
        RxUtils2.getInstance().retrofit.create(ApiService.class).postOderOrderPay(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<OderOrderPay_Info>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(OderOrderPay_Info o) {
                        if (o.getCode() == 1) {
                            Intent intent = new Intent(getContext(), PayPleaceOrder_Activity.class);
                            EventBus.getDefault().postSticky(o);
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Status update that sends the order number under the key "id"; the row at position is removed
     * on code 1, and other codes are ignored without a message.
     */
    public void initQuerenDingdan(String number, final int status, final int position) {
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + number);
        map.put("status", "" + status);
        RxUtils2.getInstance().retrofit.create(ApiService.class).postCartStatuskey(map)
                .subscribeOn(Schedulers.io())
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
                    public void onNext(CartStatuskey_Info o) {
                        if (o.getCode() == 1) {
                            ToastUtil.showShort(getActivity(), o.getMsg());
                            adapter.delete(position);
                        }
                    }
                });
    }

    /**
     * Sends the order number to the buy-again endpoint; code 1 opens the cart, and any other code
     * shows a toast that the goods are no longer valid.
     */
    public void initGoumaiDingdan(String number) {
        Map<String, String> map = new HashMap<>();
        map.put("number", "" + number);
        RxUtils2.getInstance().retrofit.create(ApiService.class).postOderBuy(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<OderBuy_Info>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(OderBuy_Info o) {
                        if (o.getCode() == 1) {
                            Intent intent = new Intent(getActivity(), ShopCart_Activity.class);
                            startActivity(intent);
                        } else {
                            ToastUtil.showShort(getActivity(), "商品已失效");
                        }
                    }
                });
    }

    /**
     * Deletes the order; both outcomes show the server message, but only code 1 removes the row.
     */
    public void initDeleteDingdan(String number, final int position) {
        Map<String, String> map = new HashMap<>();
        map.put("number", number);
        RxUtils2.getInstance().retrofit.create(ApiService.class).postCartOrderdel(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CartOrderdel_Info>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(CartOrderdel_Info o) {
                        if (o.getCode() == 1) {
                            ToastUtil.showShort(getActivity(), o.getMsg());
                            adapter.delete(position);
                        } else {
                            ToastUtil.showShort(getActivity(), o.getMsg());
                        }
                    }
                });
    }

    /**
     * Uses the same status endpoint as initQuerenDingdan but sends the order number under the key
     * "number"; on code 1 the server message is shown and the row at position is removed.
     */
    public void initQuxiaoDingdan(String number, final int status, final int position) {
        Map<String, String> map = new HashMap<>();
        map.put("number", "" + number);
        map.put("status", "" + status);
        RxUtils2.getInstance().retrofit.create(ApiService.class).postCartStatuskey(map)
                .subscribeOn(Schedulers.io())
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
                    public void onNext(CartStatuskey_Info o) {
                        if (o.getCode() == 1) {
                            ToastUtil.showShort(getActivity(), o.getMsg());
                            adapter.delete(position);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView, while the inherited view field is kept for
        // reuse.
        binder.unbind();
    }
}

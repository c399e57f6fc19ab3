/*
 * Shows the user's orders as a paged, pull-to-refresh list in which each order card holds its own
 * nested list of items, and turns the card's buttons into server calls. Every page load goes
 * through setOne. It builds a sorted parameter map, signs it and posts it, then on the main thread
 * either replaces or extends the data list behind the outer adapter. Loading starts from initData,
 * again each time the fragment becomes visible, and on the refresh and load-more gestures. Each
 * order action posts one signed request and, on a response code of 1, updates the adapter or opens
 * another screen.
 */
package com.ixdarix.yiliao.ui.activity.dingdan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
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
import com.ixdarix.yiliao.ui.activity.detail.activity.Comment_Activity;
import com.ixdarix.yiliao.ui.activity.detail.activity.PayPleaceOrder_Activity;
import com.ixdarix.yiliao.ui.activity.dingdan.activity.DingdanXiangqing4_Activity;
import com.ixdarix.yiliao.ui.activity.shopcart.ShopCart_Activity;
import com.ixdarix.yiliao.util.DialogUtil;
import com.ixdarix.yiliao.util.Md5Util2;
import com.ixdarix.yiliao.util.ToastUtil;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils;
import com.ixdarix.yiliao.util.rx.bean.CartOrderdel_Info;
import com.ixdarix.yiliao.util.rx.bean.CartOrderlist;
import com.ixdarix.yiliao.util.rx.bean.CartStatuskey_Info;
import com.ixdarix.yiliao.util.rx.bean.OderBuy_Info;
import com.ixdarix.yiliao.util.rx.bean.OderOrderPay_Info;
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

public class Tab_One_Fragment extends BaseFragment2 {

    /**
     * Key under which newInstance stores the page type in the fragment's arguments.
     */
    public static final String ARGS_PAGE = "Tab_One_Fragment";
    private BaseRecyclerAdapter<CartOrderlist.DataBean> adapter;
    /**
     * Backing list shared with the outer adapter; setOne replaces it on refresh and appends to it
     * on load more, and the delete calls change it through adapter.delete.
     */
    private List<CartOrderlist.DataBean> data = new ArrayList<>();
    /**
     * Page the list has reached. It is reset to 1 before each refresh and moves forward only after
     * a later page comes back with rows.
     */
    private int currentPage = 1;
    @BindView(R.id.nTab_rv)
    RecyclerView nTab_rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Builds the fragment with the page type stored in its arguments under ARGS_PAGE.
     */
    public static Tab_One_Fragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARGS_PAGE, type);
        Tab_One_Fragment fragment = new Tab_One_Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab1;
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
        // Each time the fragment becomes visible, the list is reloaded from page 1 and any pages
        // loaded earlier are dropped.
        if (isVisible == true) {
            currentPage = 1;
            setOne(currentPage, true);
        }

    }

    @Override
    public void initView() {
        initRefreshLoadMore();

    }

    @Override
    public void initData() {
        // The adapter must exist before the first load, because setOne's onNext calls
        // adapter.notifyDataSetChanged on it.
        initAdapter();
        setOne(currentPage, true);
    }

    private void initAdapter() {
        adapter = new BaseRecyclerAdapter<CartOrderlist.DataBean>(getActivity(), data, R.layout.adapter_item_c_tab_one) {
            @Override
            public void convert(BaseRecyclerHolder holder, CartOrderlist.DataBean dataBean, final int position, boolean isScrolling) {
                LinearLayout ll_zk = holder.getView(R.id.ll_zk);
                TextView tv_confirm = holder.getView(R.id.tv_confirm);
                TextView tv_confirm2 = holder.getView(R.id.tv_confirm2);
                TextView tv_pay = holder.getView(R.id.tv_pay);
                TextView tv_delete = holder.getView(R.id.tv_delete);
                TextView tv_delete2 = holder.getView(R.id.tv_delete2);
                TextView tv_pinglun = holder.getView(R.id.tv_pinglun);
                // Status sets the label and buttons. 1 shows cancel and pay, 4 shows confirm
                // receipt, 5 shows delete, review and buy again, and 6 shows delete and buy again.
                // 2 and 3 hide the ll_zk row, which is shown and its review button hidden first. A
                // value with no branch keeps the label and the other buttons left by the row that
                // last used this holder.
                ll_zk.setVisibility(View.VISIBLE);
                tv_pinglun.setVisibility(View.GONE);
                int status = dataBean.getStatus();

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
                holder.setText(R.id.tv_stname, dataBean.getStname());                  //店铺名
                holder.setText(R.id.tv_total_num, "共" + dataBean.getAllnum() + "件商品 已付款：");            //共多少件
                holder.setText(R.id.tv_total_money, "¥" + dataBean.getAllmoney());             //共多少钱
                // Order number sent by every action request from this card.
                final String number = dataBean.getNumber();                                   //订单号

                RecyclerView recyclerView = holder.getView(R.id.rv);                   //二级商品

                // Listeners are set again on each bind, so a reused holder never acts on the order
                // it showed before.
                tv_delete.setOnClickListener(new View.OnClickListener() {          //删除按钮
                    @Override
                    public void onClick(View v) {
                        DialogUtil.getIntanse().simpleDialog(getContext(), null, "确定删除该订单吗？", "确定", "取消", new DialogUtil.AlertDialogListenter() {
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

                tv_delete2.setOnClickListener(new View.OnClickListener() {          //取消订单按钮
                    @Override
                    public void onClick(View v) {
                        DialogUtil.getIntanse().simpleDialog(getContext(), null, "确定取消该订单吗？", "确定", "取消", new DialogUtil.AlertDialogListenter() {
                            @Override
                            public void queding() {
                                // Cancelling asks the server for status 6, the value the status
                                // branches above label as cancelled.
                                initQuxiaoDingdan(number, 6, position);
                            }

                            @Override
                            public void quxiao() {
                            }
                        }).show();

                    }
                });


                tv_confirm.setOnClickListener(new View.OnClickListener() {         //再次购买按钮
                    @Override
                    public void onClick(View v) {
                        // Buy again is sent without a confirmation dialog.
                        initGoumaiDingdan(number);
                    }
                });


                tv_confirm2.setOnClickListener(new View.OnClickListener() {         //确认收货按钮
                    @Override
                    public void onClick(View v) {
                        DialogUtil.getIntanse().simpleDialog(getContext(), null, "确定已收到货品？", "确定收货", "取消", new DialogUtil.AlertDialogListenter() {
                            @Override
                            public void queding() {
                                // Confirming receipt asks for status 5, the value shown above as
                                // completed with delete, review and buy again.
                                initQuerenDingdan(number, 5, position);
                            }

                            @Override
                            public void quxiao() {
                            }
                        }).show();

                    }
                });

                tv_pinglun.setOnClickListener(new View.OnClickListener() {         //评价
                    @Override
                    public void onClick(View v) {
                        // Opens the review screen without passing the order in the intent.
                        startActivity(new Intent(getActivity(), Comment_Activity.class));
                    }
                });

                tv_pay.setOnClickListener(new View.OnClickListener() {         //付款
                    @Override
                    public void onClick(View v) {
                        initPay(number);

                    }
                });


                // The inner layout manager is replaced on each bind. The divider is added only
                // while the inner list has none, so reused holders do not stack dividers.
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(new CustomDecoration(getActivity(), 1,
                            R.drawable.divider_f8_shopdingdan, 0));
                }
                // A new inner adapter is built on each bind over this order's item list.
                BaseRecyclerAdapter<CartOrderlist.DataBean.ListBean> adapter2 = new BaseRecyclerAdapter<CartOrderlist.DataBean.ListBean>(getContext(), dataBean.getList(), R.layout.adapter_item_c_tab_one_one) {
                    @Override
                    public void convert(BaseRecyclerHolder holder, CartOrderlist.DataBean.ListBean listBean, int position, boolean isScrolling) {
                        holder.setText(R.id.tv_sname, listBean.getSname());
                        holder.setText(R.id.tv_money, "¥" + listBean.getMoney());
                        holder.setText(R.id.tv_num, "X" + listBean.getNum());
                        holder.setImageByUrl(R.id.iv_img, "https://www.shop.example" + listBean.getImg());
                    }
                };
                recyclerView.setAdapter(adapter2);
                // Every item row goes to the same handler. It reads the order from data at the
                // outer position captured at bind time, at the moment of the click.
                adapter2.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView parent, View view, int itemPosition) {
                        // opens the details of the whole order, not of the clicked item
                        initDingDanXiangqing(data.get(position).getNumber(), position, data.get(position).getStatus());
                    }
                });

            }
        };
        // The outer divider is added here once, because initAdapter runs only from initData.
        nTab_rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        nTab_rv.addItemDecoration(new CustomDecoration(getActivity(), 1,
                R.drawable.divider_f8_10, 0));
        nTab_rv.setAdapter(adapter);

    }

    private void initRefreshLoadMore() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With clear set to false, setOne appends the next page; the page number
                // advances only when that page returns rows.
                setOne(currentPage + 1, false);

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts again from page 1, and setOne clears data once the response
                // succeeds.
                currentPage = 1;
                setOne(currentPage, true);
            }
        });
    }

    /**
     * The parameter shadows the field. The field takes the requested page only when that page
     * returns rows. For example, on page 2 a load more asks for 3. If it comes back empty, the
     * field stays 2, a toast is shown and the next load more asks for 3 again. With clear true, an
     * empty page still empties the list.
     */
    private void setOne(int currentPage, final boolean clear) {
        // TreeMap keeps the keys sorted. The sign is computed over the keys put before it and
        // added last, so any new parameter has to be put before that line.
        Map<String, String> map = new TreeMap<>();
        // User id is read from Hawk and defaults to 0 when none is stored.
        map.put("uid", String.valueOf(Hawk.get("uid", 0)));
        map.put("status", "");
        map.put("page", String.valueOf(currentPage));
        map.put("sign", Md5Util2.createSign(map));
        // The request runs on the io scheduler, and results are delivered on the main thread,
        // where the views and data are changed.
        RxUtils.getInstance().retrofit.create(ApiService.class)
                .postCartOrderlist(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CartOrderlist>() {
                    @Override
                    public void onCompleted() {
                        // The spinner that ends matches the gesture that started the request:
                        // refresh when clear is true, load more otherwise.
                        if (clear) refreshLayout.finishRefresh(); else refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The same spinner is ended on failure too, so a failed request never
                        // leaves the indicator running.
                        if (clear) refreshLayout.finishRefresh(); else refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onNext(CartOrderlist cartOrderlist) {
                        Logger.e("商品订单" + cartOrderlist.toString());
                        // Any code other than 1 leaves data and the adapter as they were.
                        if (cartOrderlist.getCode() == 1) {

                            if (clear) {
                                // Clearing waits for a successful response, so a refresh that
                                // fails keeps the rows already shown.
                                data.clear();
                            }
                            if (cartOrderlist.getData() != null && cartOrderlist.getData().size() > 0) {
                                data.addAll(cartOrderlist.getData());
                                Tab_One_Fragment.this.currentPage = currentPage;
                            } else {

                                ToastUtil.showShort(getActivity(), "已经没有数据了");

                            }

                            adapter.notifyDataSetChanged();
                            adapter.onAttachedToRecyclerView(nTab_rv);
                        }
                    }
                });
    }

    /**
     * Fetches one order's details with type "2" and, on code 1, opens the details screen. The
     * response travels as an event, not in the intent.
     */
    private void initDingDanXiangqing(String number, final int position, final int status) {
        Map map = new TreeMap();
        map.put("type", "2");
        map.put("order_code", "" + number);
        map.put("sign", Md5Util2.createSign(map));
        RxUtils.getInstance().retrofit.create(ApiService.class)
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
                    public void onNext(OrderOrderRestart_Info orderOrderRestart_info) {
                        if (orderOrderRestart_info.getCode() == 1) {
                            // Attaches the list position and status to the response so the details
                            // screen receives them along with the order data.
                            orderOrderRestart_info.setPostion(position);
                            orderOrderRestart_info.setZkstatus(status);
                            Intent intent = new Intent(getActivity(), DingdanXiangqing4_Activity.class);
                            // The event is posted sticky before the activity starts, so the
                            // details screen still receives it when it registers afterwards.
                            EventBus.getDefault().postSticky(orderOrderRestart_info);
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Asks the server to pay for an order. On code 1 it opens the payment screen with the returned
     * order code, total and add time as strings, plus endtype "1". A network error shows a toast,
     * while other codes do nothing.
     */
    public void initPay(String number) {                                      //付款
        Map<String, String> map = new TreeMap<>();
        map.put("number", number);
        map.put("sign", Md5Util2.createSign(map));
        RxUtils.getInstance().retrofit.create(ApiService.class).postOderOrderPay(map)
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
                        ToastUtil.showShort(getActivity(), "支付请求失败");
                    }

                    @Override
                    public void onNext(OderOrderPay_Info oderOrderPay_info) {
                        if (oderOrderPay_info.getCode() == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putString("endtype", "1");
                            bundle.putString("out_trade_no", "" + oderOrderPay_info.getOrder_code());
                            bundle.putString("total", "" + oderOrderPay_info.getTotal());
                            bundle.putString("addtime", "" + oderOrderPay_info.getAddtime());
                            openAct(PayPleaceOrder_Activity.class, bundle);

                        }
                    }
                });

    }

    /**
     * Sends the order number under the key "id" with the new status. On code 1 it shows the
     * server's message and removes the row at the position captured when the card was bound.
     * Errors are only logged.
     */
    public void initQuerenDingdan(String id, int status, final int position) {
        Map map = new TreeMap();
        map.put("id", "" + id);
        map.put("status", "" + status);
        map.put("sign", Md5Util2.createSign(map));
        RxUtils.getInstance().retrofit.create(ApiService.class).postCartStatuskey(map)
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
                    public void onNext(CartStatuskey_Info cartStatuskey_info) {
                        if (cartStatuskey_info.getCode() == 1) {
                            ToastUtil.showShort(getActivity(), cartStatuskey_info.getMsg());
                            adapter.delete(position);


                        }
                    }
                });
    }

    /**
     * Re-orders the items of an order. Code 1 opens the shopping cart, any other code shows a
     * toast, and a network error is only logged.
     */
    public void initGoumaiDingdan(String number) {
        Map map = new TreeMap();
        map.put("number", "" + number);
        map.put("sign", Md5Util2.createSign(map));
        RxUtils.getInstance().retrofit.create(ApiService.class).postOderBuy(map)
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
                    public void onNext(OderBuy_Info oderBuy_info) {
                        // Only code 1 leads to the cart; every other code shows the same toast.
                        if (oderBuy_info.getCode() == 1) {
                            Intent intent = new Intent(getActivity(), ShopCart_Activity.class);
                            startActivity(intent);

                        } else {
                            ToastUtil.showShort(getActivity(), "商品已失效");

                        }
                    }
                });

    }


    /**
     * Deletes an order by number. The server's message is shown whatever the code, and the row
     * leaves the list only on code 1.
     */
    public void initDeleteDingdan(String number, final int position) {
        Map<String, String> map = new TreeMap<>();
        map.put("number", number);
        map.put("sign", Md5Util2.createSign(map));
        RxUtils.getInstance().retrofit.create(ApiService.class)
                .postCartOrderdel(map)
                .subscribeOn(Schedulers.io())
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
                            ToastUtil.showShort(getActivity(), cartOrderdel_info.getMsg());
                            adapter.delete(position);

                        } else {
                            ToastUtil.showShort(getActivity(), cartOrderdel_info.getMsg());

                        }


                    }
                });


    }

    /**
     * Posts to the same status endpoint as confirming receipt, but sends the order number under
     * the key "number" rather than "id". On code 1 it removes the row at its bound position.
     */
    public void initQuxiaoDingdan(String number, int status, final int position) {
        Map map = new TreeMap();
        map.put("number", "" + number);
        map.put("status", "" + status);
        map.put("sign", Md5Util2.createSign(map));
        RxUtils.getInstance().retrofit.create(ApiService.class).postCartStatuskey(map)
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
                    public void onNext(CartStatuskey_Info cartStatuskey_info) {
                        if (cartStatuskey_info.getCode() == 1) {
                            ToastUtil.showShort(getActivity(), cartStatuskey_info.getMsg());
                            adapter.delete(position);

                        }
                    }
                });
    }

}

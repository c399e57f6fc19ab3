/*
 * Shows a paged, pull-to-refresh list of the stored user's orders with status 5, and each row
 * holds a nested list of that order's products. Becoming visible, pull-to-refresh and load-more
 * all call setFour. setFour posts a signed request and, when the reply code is 1, fills the shared
 * data list that backs the outer adapter. The row buttons either delete the order after a
 * confirmation dialog or send a repurchase request and open the cart. Tapping a product fetches
 * the order's details and hands them to the detail activity as a sticky EventBus event.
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

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 功能：已完成
 */
public class Tab_Four_Fragment extends BaseFragment2 {
    /**
     * Bundle key under which newInstance stores the page argument.
     */
    public static final String ARGS_PAGE = "Tab_Four_Fragment";
    @BindView(R.id.nTab_rv)
    RecyclerView nTab_rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Outer adapter over data, so replies change the list by mutating data and then notifying this
     * adapter.
     */
    private BaseRecyclerAdapter<CartOrderlist.DataBean> adapter;
    /**
     * Shared list backing the outer adapter; a refresh clears it, and load-more appends to it.
     */
    private  List<CartOrderlist.DataBean>data=new ArrayList<>();
    /**
     * Last page that returned rows, starting at 1; only a reply with rows moves it forward.
     */
    private int currentPage = 1;
    /**
     * Builds the fragment with the page number stored in its arguments bundle under ARGS_PAGE.
     */
    public static Tab_Four_Fragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARGS_PAGE, page);
        Tab_Four_Fragment fragment = new Tab_Four_Fragment();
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
        //init adapter
        adapter = new BaseRecyclerAdapter<CartOrderlist.DataBean>(getActivity(),data,R.layout.adapter_item_c_tab_four) {
            // Binds one order row: status text, store name, totals, the two action buttons and a
            // nested product list.
            @Override
            public void convert(BaseRecyclerHolder holder, CartOrderlist.DataBean bean, final int position, boolean isScrolling) {
                // Other status values leave tv_status with whatever text the layout or a recycled
                // row already had.
                if (bean.getStatus()==5) {
                    holder.setText(R.id.tv_status, "已完成");
                }
                holder.setText(R.id.tv_stname, bean.getStname());
                holder.setText(R.id.tv_total_num, "共" + bean.getAllnum() + "件商品" + " 已付款：");
                holder.setText(R.id.tv_total_money, "¥" + bean.getAllmoney());
                RecyclerView rv = holder.getView(R.id.rv);
                TextView tv_delete1 = holder.getView(R.id.tv_delete);
                TextView tv_confir = holder.getView(R.id.tv_confirm);
               // Captured as a final String so the click listeners below can use it after this
               // bind has returned.
               final String orderNumber =String.valueOf(bean.getNumber());
                tv_delete1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtil.getIntanse().simpleDialog(getContext(), null, "确定删除该订单吗？", "确定", "取消", new DialogUtil.AlertDialogListenter() {
                            @Override
                            public void queding() {
                                initDeleteDingdan(orderNumber,position);
                            }

                            @Override
                            public void quxiao() {

                            }
                        }).show();

                    }
                });
                // Sends the repurchase request for this order; initGoumaiDingdan decides from the
                // reply whether to open the cart.
                tv_confir.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initGoumaiDingdan(orderNumber,position);
                    }
                });

                // Each bind gives the nested list a new layout manager and a new adapter over this
                // order's products.
                rv.setLayoutManager(new LinearLayoutManager(getContext()));
                // Rows are recycled, so without this count check every rebind would stack another
                // divider on the nested list.
                if (rv.getItemDecorationCount() == 0) {
                    rv.addItemDecoration(new CustomDecoration(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.divider_f8_shopdingdan, 0));
                }
                BaseRecyclerAdapter<CartOrderlist.DataBean.ListBean> adapter2 = new BaseRecyclerAdapter<CartOrderlist.DataBean.ListBean>(getContext(), bean.getList(), R.layout.adapter_item_c_tab_four_four) {
                    @Override
                    public void convert(BaseRecyclerHolder holder, CartOrderlist.DataBean.ListBean bean, final int position, boolean isScrolling) {
                        holder.setText(R.id.tv_sname, bean.getSname());
                        holder.setText(R.id.tv_money, "¥" + bean.getMoney());
                        holder.setText(R.id.tv_num, "X" + bean.getNum());
                        // The product's img value is a path, appended to the fixed host to form
                        // the image URL.
                        holder.setImageByUrl(R.id.iv_img, "https://www.medical-shop.example" + bean.getImg());
                    }
                };
                rv.setAdapter(adapter2);

                // Uses the outer row's position, not itemPosition, so tapping any product opens
                // the details of the whole order.
                adapter2.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView parent, View view, int itemPosition) {
                        //订单详情
                        initDingDanXiangqing(data.get(position).getNumber(),position,data.get(position).getStatus());
                    }
                });
            }
        };
        //init recycle
        nTab_rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Outer list divider, added once here because this adapter setup does not repeat per row.
        nTab_rv.addItemDecoration(new CustomDecoration(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.divider_f8_10, 0));
        nTab_rv.setAdapter(adapter);
    }

    private void initRefreshLoadMore() {
        //刷新
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

                // The page number advances only when the next page returns rows. A refresh or
                // becoming visible resets it to 1.
                setFour(currentPage + 1,false);

            }

            // A refresh always goes back to page 1 and replaces the list instead of appending to
            // it.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {

                currentPage=1;
                setFour(currentPage,true);
            }

        });
    }


    /**
     * Each time the tab becomes visible it reloads from page 1, so returning to the tab shows
     * fresh data.
     */
    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (visible) {
            currentPage=1;
            setFour(currentPage,true);
        }
    }

    /**
     * Loads one page of orders with status 5; ishuaxin true means replace the list and finish the
     * refresh, false means append and finish load-more.
     */
    private void setFour(int page, final boolean ishuaxin) {
        // TreeMap keeps keys sorted, so createSign receives them in key order; sign is added last
        // and so is not part of its own input.
        Map<String, String> map = new TreeMap<>();
        // Hawk falls back to 0 when no uid is stored, so the request is still sent with uid "0".
        map.put("uid", String.valueOf(Hawk.get("uid", 0)));
        map.put("status", "5");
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
                        // Both onCompleted and onError end the matching spinner, so the refresh
                        // layout always stops animating.
                        if (ishuaxin) refreshLayout.finishRefresh(); else refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (ishuaxin) refreshLayout.finishRefresh(); else refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onNext(CartOrderlist orderlist) {
                        Logger.e("已完成"+orderlist.getCode());
                        if (orderlist.getCode() == 1) {
                            if (ishuaxin){
                                // The clear happens only after a code 1 reply, so a failed refresh
                                // leaves the old rows on screen.
                                if (data!=null&&data.size()>0){
                                    data.clear();
                                }
                            }
                            // Example: currentPage is 2 and load-more asks for page 3. If rows
                            // come back, they are appended and currentPage becomes 3. If the reply
                            // is empty, a toast is shown, currentPage stays 2, and the next
                            // load-more asks for page 3 again.
                            if (orderlist.getData() != null&&orderlist.getData().size()>0) {
                                data.addAll(orderlist.getData());
                                Tab_Four_Fragment.this.currentPage = page;
                            }else {
                                ToastUtil.showShort(getActivity(),"已经没有数据了");
                            }
                            adapter.notifyDataSetChanged();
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
     * Fetches the detail data for an order using type "2" and the order code, then opens the
     * detail screen with it.
     */
    private void initDingDanXiangqing(String number, final int position, final int status) {
        Map<String,String> map = new TreeMap<>();
        map.put("type", "2");
        map.put("order_code", ""+number);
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
                    public void onNext( OrderOrderRestart_Info info) {
                        if (info.getCode()==1){
                            // Puts the list position and status into the reply object so the
                            // detail screen can refer back to this row.
                            info.setPostion(position);
                            info.setZkstatus(status);
                            Intent intent = new Intent(getActivity(), DingdanXiangqing4_Activity.class);
                            // Posted sticky before startActivity, so the new activity can still
                            // receive the event when it registers after starting.
                            EventBus.getDefault().postSticky(info);
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Deletes an order on the server; only a code 1 reply removes the row at the position captured
     * when that row was bound.
     */
    public void initDeleteDingdan(String holderNumber, final int position) {
        Map<String, String> map = new TreeMap<>();
        map.put("number",holderNumber);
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
                    public void onNext(CartOrderdel_Info info) {
                        if(info.getCode()==1){
                            adapter.delete(position);
                        }
                    }
                });

    }

    /**
     * Asks the server to buy the order's items again. A code 1 reply opens the cart screen; any
     * other code shows a short toast.
     */
    public void initGoumaiDingdan(String holderNumber, final int position) {
        Map<String, String> map = new TreeMap<>();
        map.put("number", ""+holderNumber);
        map.put("sign", Md5Util2.createSign(map));
        RxUtils.getInstance().retrofit.create(ApiService.class)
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
                        if (info.getCode()==1){
                            Intent intent = new Intent(getActivity(), ShopCart_Activity.class);
                            startActivity(intent);

                        }else {
                            ToastUtil.showShort(getActivity(),"商品已失效");
                        }
                    }
                });
    }
}

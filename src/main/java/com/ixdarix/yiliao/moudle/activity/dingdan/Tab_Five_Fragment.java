/*
 * Shows a paged list of cancelled orders (status "6") for the user id stored in Hawk, each row
 * holding a nested list of that order's items. Becoming visible or pulling to refresh reloads page
 * 1 through setFive, and load-more appends the next page into the shared data list behind the
 * adapter, with currentPage tracking the last page asked for. Row buttons either confirm and
 * delete the order, removing its row on success, or call the buy endpoint and then open the
 * shopping cart. Tapping any item fetches the order's details and hands them to the detail
 * activity as a sticky EventBus event.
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
import com.ixdarix.yiliao.util.ebs.MessageEvent;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 已取消
 */

public class Tab_Five_Fragment extends BaseLazyLoadFragment {
    /**
     * Key under which newInstance stores the page argument; this fragment never reads it back.
     */
    public static final String ARGS_PAGE = "Tab_Five_Fragment";
    /**
     * Set on each onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.nTab_rv)
    RecyclerView nTab_rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private BaseRecyclerAdapter<CartOrderlist.DataBean> adapter;
    /**
     * Backing list shared with the adapter: setFive clears or appends to it, and adapter.delete
     * removes rows from it.
     */
    private List<CartOrderlist.DataBean> data = new ArrayList<>();

    /**
     * One-based number of the last page requested; refresh and visibility reset it to 1, load-more
     * increments it, and a failed load-more steps it back.
     */
    private int currentPage = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // An already inflated view is reused, but binding and initView still run each time, so a
        // new adapter and listener are attached to the same data list.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_tab3, container, false);
        }
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        initAdapter();
        //刷新加载
        initRefreshLoadMore();
    }

    private void initAdapter() {
        adapter = new BaseRecyclerAdapter<CartOrderlist.DataBean>(getActivity(), data, R.layout.adapter_item_c_tab_five) {
            @Override
            public void convert(BaseRecyclerHolder holder, final CartOrderlist.DataBean bean, final int position, boolean isScrolling) {
                // Only status 6 writes the label; for any other status this code leaves the label
                // untouched.
                if (bean.getStatus() == 6) {
                    holder.setText(R.id.tv_status, "已取消");
                }
                holder.setText(R.id.tv_stname, bean.getStname());
                holder.setText(R.id.tv_total_num, "共" + bean.getAllnum() + "件商品" + " " + "已付款：");
                holder.setText(R.id.tv_total_money, "¥" + bean.getAllmoney());
                RecyclerView rv = (RecyclerView) holder.getView(R.id.rv);
                TextView tv_delete = (TextView) holder.getView(R.id.tv_delete);
                TextView tv_confirm = (TextView) holder.getView(R.id.tv_confirm);
                // The order number is captured once per bind so the click handlers below send the
                // number of the order this row currently shows.
                final String number = String.valueOf(bean.getNumber());
                //删除订单
                tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        YuanShengDialogUtil.getIntanse().simpleDialog(getContext(), null, "确定删除该订单吗？", "确定", "取消", new YuanShengDialogUtil.AlertDialogListenter() {

                            @Override
                            public void queding() {
                                // Position is the adapter position at bind time; it is used to
                                // remove this row once the server confirms the delete.
                                initQuxiaoDingdan(number, position);
                            }

                            @Override
                            public void quxiao() {

                            }
                        }).show();

                    }
                });
                // The confirm button re-buys the order by number, without any confirmation dialog.
                tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initGoumaiDingdan(number);
                    }
                });
                // A new layout manager is set on every bind, but the divider is added only when
                // none exists, so a rebound row does not stack extra dividers.
                rv.setLayoutManager(new LinearLayoutManager(getActivity()));
                if (rv.getItemDecorationCount() == 0) {
                    rv.addItemDecoration(new CustomDecoration(getActivity(), 1, R.drawable.divider_f8_shopdingdan, 0));
                }
                // A fresh inner adapter is built per bind from this order's items; inside convert
                // the local name adapter shadows the fragment's field.
                BaseRecyclerAdapter<CartOrderlist.DataBean.ListBean> adapter = new BaseRecyclerAdapter<CartOrderlist.DataBean.ListBean>(getActivity(), bean.getList(), R.layout.adapter_item_c_tab_four_four) {
                    @Override
                    public void convert(BaseRecyclerHolder holder, CartOrderlist.DataBean.ListBean bean, int position, boolean isScrolling) {
                        holder.setText(R.id.tv_sname, bean.getSname());
                        holder.setText(R.id.tv_money, "¥" + bean.getMoney());
                        holder.setText(R.id.tv_num, "X" + bean.getNum());
                        // The image URL is a fixed host prefix joined with the item's image path,
                        // so getImg is expected to be a path beginning with a slash.
                        holder.setImageByUrl(R.id.iv_img, "https://www.shop.example" + bean.getImg());
                    }
                };
                rv.setAdapter(adapter);
                // The clicked item's index is ignored; any item opens the details of the enclosing
                // order, using the outer bean and row position.
                adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView parent, View view, int itemPosition) {
                        // 点击商品时打开所属订单的详情
                        initDingDanXiangqing(bean.getNumber(), position, bean.getStatus());
                    }
                });
            }
        };
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        nTab_rv.setLayoutManager(mLayoutManager);
        // The count check matters because onCreateView can run again on the same view, which would
        // otherwise add a second divider.
        if (nTab_rv.getItemDecorationCount() == 0) {
            nTab_rv.addItemDecoration(new CustomDecoration(getActivity(), 1, R.drawable.divider_f8_10, 0));
        }
        nTab_rv.setAdapter(adapter);
    }
    private void initRefreshLoadMore() {
        //刷新加载
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is advanced before the request; if that request fails, onError moves it
                // back so the next load-more asks for the same page again.
                currentPage++;
                setFive(currentPage,false);
                // The load-more indicator closes as soon as the request is issued, not when its
                // response arrives.
                refreshlayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh restarts at page 1; setFive with isrefresh true clears the old rows only
                // after a successful response.
                currentPage = 1;
                /**
                 * 加载数据
                 */
                setFive(currentPage,true);
                refreshlayout.finishRefresh();

            }
        });
    }


    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
        // Each time the fragment becomes visible, page 1 is reloaded, discarding any pages
        // appended earlier.
        if (isVisible) {
            currentPage = 1;
            setFive(currentPage,true);
        }
    }



    /**
     * 创建实例
     */
    public static Tab_Five_Fragment newInstance(int page) {
        // Packs the page number into the arguments bundle under ARGS_PAGE before returning the new
        // fragment.
        Bundle args = new Bundle();
        args.putInt(Tab_Five_Fragment.ARGS_PAGE, page);
        Tab_Five_Fragment fragment = new Tab_Five_Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs on the main thread; it reads the event's message and does nothing further with it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        String msg = event.getMessage();
    }


    /**
     * Loads one page of cancelled orders (status "6") for the stored user. Only responses with
     * code 1 change the list; a failed load-more steps the page back and shows a toast, other
     * failures are just printed.
     */
    private void setFive(final int page, final boolean isrefresh) {


        HashMap<String, String> map = new HashMap<String, String>();
        // Hawk falls back to 0 when no uid is stored, so such a request sends uid "0".
        map.put("uid", (String.valueOf(Hawk.get("uid", 0))));
        map.put("status", "6");
        map.put("page", (String.valueOf(page)));
        Logger.e("page__"+page);
        RxUtils2.getInstance().retrofit.create(ApiService.class)
                .postCartOrderlist(map)
                .subscribeOn(Schedulers.io())//IO线程加载数据
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CartOrderlist>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Only load-more failures roll back, and only when no later request has
                        // moved currentPage. Example: page 3 fails while currentPage is 3, so it
                        // becomes 2; if a refresh reset it to 1 meanwhile, it stays 1.
                        if (!isrefresh && currentPage == page) {
                            currentPage = page - 1;
                            ToastUtil.showShort(getActivity(), "加载失败");
                        }
                    }

                    @Override
                    public void onNext(CartOrderlist fiveInfo) {
                        Logger.e("已取消"+fiveInfo.toString());
                        // Responses with any code other than 1 leave the list and the page counter
                        // unchanged.
                        if (fiveInfo.getCode() == 1) {
                            if (isrefresh) {
                                // Clearing only on success means a failed or rejected refresh
                                // keeps the rows already shown.
                                data.clear();
                            }
                            if (fiveInfo.getData() != null && fiveInfo.getData().size() > 0) {
                                data.addAll(fiveInfo.getData());
                            } else {
                                // An empty page adds nothing; after a refresh this leaves the list
                                // empty and shows the toast.
                                ToastUtil.showShort(getActivity(), "已经没有数据了");
                            }
                            adapter.notifyDataSetChanged();
                            adapter.onAttachedToRecyclerView(nTab_rv);
                        }

                    }
                });
    }
    /**
     * 查看订单详情请求
     */

    private void initDingDanXiangqing(String number, final int postion, final int status) {
        // Type "2" and the order code select the details request sent to the server.
        HashMap<String, String> map = new HashMap();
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
                    public void onNext(OrderOrderRestart_Info orderOrderRestart_info) {
                        if (orderOrderRestart_info.getCode() == 1) {
                            // The row position and status ride along on the response object so the
                            // detail screen receives them together with the order data.
                            orderOrderRestart_info.setPostion(postion);
                            orderOrderRestart_info.setZkstatus(status);
                            Intent intent = new Intent(getActivity(), DingdanXiangqing4_Activity.class);
                            // The event is posted sticky before the activity starts, so the
                            // activity can still receive it when it subscribes after it is
                            // created.
                            EventBus.getDefault().postSticky(orderOrderRestart_info);
                            startActivity(intent);
                        }
                    }
                });
    }

    /*
    购买*/
    public void initGoumaiDingdan(String number) {
        HashMap<String, String> map = new HashMap();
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
                    public void onNext(OderBuy_Info oderBuy_info) {
                        // Only a code of 1 opens the cart; other codes and errors leave the user
                        // on this list.
                        if (oderBuy_info.getCode() == 1) {
                            Intent intent = new Intent(getActivity(), ShopCart_Activity.class);
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * 删除订单
     */

    public void initQuxiaoDingdan(String number, final int position) {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("number", number);
        RxUtils2.getInstance().retrofit.create(ApiService.class)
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
                        // The server's message is shown for success and failure alike; only
                        // success removes the row.
                        if (cartOrderdel_info.getCode() == 1) {
                            ToastUtil.showShort(getActivity(), cartOrderdel_info.getMsg());
                            // Removes the row at the position captured when that row was last
                            // bound.
                            adapter.delete(position);
                        } else {
                            ToastUtil.showShort(getActivity(), cartOrderdel_info.getMsg());

                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields; a second call on the same unbinder throws.
        unbinder.unbind();
    }
}

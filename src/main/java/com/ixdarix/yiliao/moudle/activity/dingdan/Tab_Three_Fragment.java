/*
 * Shows a paged list of the current user's orders that are waiting to ship or waiting to be
 * received, each with a nested list of its goods. setThree posts the user id, a fixed status and a
 * page number, and fills the shared data list that the outer adapter renders. Refreshing, or the
 * tab becoming visible, resets currentPage to 1 and replaces the list, while load-more raises the
 * page and appends. Confirming receipt on a row posts status 5 for that order and removes the row
 * on success. Tapping a goods line fetches the order's details and hands them to the detail screen
 * through a sticky EventBus event.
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
import com.ixdarix.yiliao.util.ToastUtil;
import com.ixdarix.yiliao.util.YuanShengDialogUtil;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils2;
import com.ixdarix.yiliao.util.rx.bean.CartOrderlist;
import com.ixdarix.yiliao.util.rx.bean.CartStatuskey_Info;
import com.ixdarix.yiliao.util.rx.bean.OrderOrderRestart_Info;
import com.ixdarix.yiliao.widget.CustomDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * ＠desc   待收货
 */
public class Tab_Three_Fragment extends BaseLazyLoadFragment {
    /**
     * Bundle key under which newInstance stores the page number.
     */
    public static final String ARGS_PAGE = "Tab_Three_Fragment";
    @BindView(R.id.nTab_rv)RecyclerView nTab_rv;
    @BindView(R.id.refreshLayout)SmartRefreshLayout refreshLayout;
    private Unbinder unbinder;
    private BaseRecyclerAdapter<CartOrderlist.DataBean> adapter;
    /**
     * Backing list shared by the outer adapter and the response handlers; it is cleared on refresh
     * and extended on load-more, so row positions index straight into it.
     */
    private List<CartOrderlist.DataBean> data=new ArrayList<>();
    /**
     * One-based page of the most recent list request; it is reset to 1 on refresh or when the tab
     * becomes visible.
     */
    private int currentPage=1;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate only when no root view is kept from an earlier call; a kept view is reused, and
        // ButterKnife rebinds the fields to it each time.
        if (rootView==null){
            rootView=inflater.inflate(R.layout.fragment_tab3,container,false);
        }
        // Released in onDestroyView, which clears the bound view fields.
        unbinder=ButterKnife.bind(this,rootView);
        initView();
        return rootView;
    }

    private void initView() {
        initAdapter();
        initRefreshLoadMore();

    }

    /**
     * Builds the outer order adapter over data; each order row hosts its own inner RecyclerView of
     * goods, whose adapter is rebuilt on every bind.
     */
    private void initAdapter() {
        adapter=new BaseRecyclerAdapter<CartOrderlist.DataBean>(getActivity(),data,
                R.layout.adapter_item_c_tab_three) {
            @Override
            public void convert(BaseRecyclerHolder holder, CartOrderlist.DataBean bean, int position, boolean isScrolling) {
                TextView tvConfirm=holder.getView(R.id.tv_confirm);
                int status=bean.getStatus();
                // Status 3 shows the waiting-for-shipment label and hides the confirm button;
                // status 4 shows the awaiting-receipt label and the button. Any other status
                // leaves both views as the recycled holder last set them.
                if (status==3){
                   holder.setText(R.id.tv_status,"等待商家发货");
                   tvConfirm.setVisibility(View.GONE);

                }else if (status==4){
                    holder.setText(R.id.tv_status,"待收货");
                    tvConfirm.setVisibility(View.VISIBLE);

                }
                holder.setText(R.id.tv_stname,bean.getStname());
                holder.setText(R.id.tv_total_num,"共"+bean.getAllnum()+"件商品 已付款：");
                holder.setText(R.id.tv_total_money,"¥"+bean.getAllmoney());
                // Captured as a final string so the click listener below can still send the order
                // number after this bind call returns.
                final String number=String.valueOf(bean.getNumber());
                RecyclerView rv=holder.getView(R.id.rv);

                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Confirming the dialog posts status 5 for this order at this row;
                        // cancelling does nothing.
                        YuanShengDialogUtil.getIntanse().simpleDialog(getContext(), null, "确定已收到货品？", "确定收货", "取消", new YuanShengDialogUtil.AlertDialogListenter() {
                            @Override
                            public void queding() {
                                initQuerenDingdan(number,5,position);
                            }
                            @Override
                            public void quxiao() {

                            }
                        }).show();
                    }
                });


                // A fresh layout manager is set on every bind, but the divider is added only while
                // the inner list has none, so recycled rows do not stack decorations.
                rv.setLayoutManager(new LinearLayoutManager(getContext()));
                if (rv.getItemDecorationCount() == 0){
                    rv.addItemDecoration(new CustomDecoration(getActivity(),1,R.drawable.divider_f8_shopdingdan,0));
                }
                // This local adapter shadows the field of the same name; it renders the order's
                // goods and prefixes each relative image path with the shop host.
                BaseRecyclerAdapter<CartOrderlist.DataBean.ListBean> adapter=new BaseRecyclerAdapter<CartOrderlist.DataBean.ListBean>(getContext(),bean.getList(),
                        R.layout.adapter_item_c_tab_three_three) {
                    @Override
                    public void convert(BaseRecyclerHolder holder, CartOrderlist.DataBean.ListBean bean, int position, boolean isScrolling) {
                        holder.setText(R.id.tv_sname,bean.getSname());
                        holder.setText(R.id.tv_money,"¥"+bean.getMoney());
                        holder.setText(R.id.tv_num,"X"+bean.getNum());
                        holder.setImageByUrl(R.id.iv_img,"https://www.medshop.example"+bean.getImg());
                    }
                };
                rv.setAdapter(adapter);
                // The order's position is kept separately because the click callback's own
                // position parameter refers to the tapped goods row, not the order.
                final int orderPosition=position;
                adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView parent, View view, int position) {
                        // Opens details for the whole order whichever goods line was tapped,
                        // passing the order's number, its row and its status.
                        initDingDanXiangqing( data.get(orderPosition).getNumber() ,orderPosition,data.get(orderPosition).getStatus());

                    }
                });
            }
        };
        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        nTab_rv.setLayoutManager(layoutManager);
        // Guard so that a later run of initAdapter, after the view is rebuilt, does not add a
        // second divider.
        if (nTab_rv.getItemDecorationCount() == 0){
            nTab_rv.addItemDecoration(new CustomDecoration(getActivity(),1,
                    R.drawable.divider_f8_10,0));
        }
        nTab_rv.setAdapter(adapter);
    }

    /**
     * Pull-to-refresh and load-more both go through setThree; each indicator is closed as soon as
     * the request is issued, not when its response arrives.
     */
    private void initRefreshLoadMore() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after the first page has loaded, currentPage goes from 1 to 2, and that
                // page's response is appended to data.
                currentPage++;
                setThree(currentPage,false);
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage=1;
                setThree(currentPage,true);
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Each time the tab becomes visible, the list is reloaded from page 1, replacing whatever was
     * shown.
     */
    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
        if (isVisible){
            currentPage=1;
            setThree(currentPage,true);
        }
    }

    /**
     * Creates the fragment with the given page number stored in its arguments under ARGS_PAGE.
     */
    public static Tab_Three_Fragment newInstance(int page){
        Bundle args = new Bundle();
        args.putInt(ARGS_PAGE, page);
        Tab_Three_Fragment fragment = new Tab_Three_Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requests one page of orders for the stored user id, or 0 when none is stored. When isClear
     * is set, the response replaces data; otherwise it is appended. A response code other than 1
     * leaves data untouched. An empty page with code 1 shows a no-more-data toast, but a refresh
     * still clears the list first.
     */
    private void setThree(int currentPage,boolean isClear ){
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", String.valueOf(Hawk.get("uid", 0)));
        map.put("status", "34");
        map.put("page", String.valueOf(currentPage));
        RxUtils2.getInstance().retrofit.create(ApiService.class).postCartOrderlist(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CartOrderlist>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtil.showShort(getActivity(),"网络请求失败");
                    }
                    @Override
                    public void onNext(CartOrderlist cartOrderlist) {
                        Logger.e("待收货"+cartOrderlist.toString());
                        if (cartOrderlist.getCode()==1){
                            if (isClear){
                                data.clear();
                            }
                            if (cartOrderlist.getData()!=null&&cartOrderlist.getData().size()>0){
                                data.addAll(cartOrderlist.getData());
                            }else {
                                ToastUtil.showShort(getActivity(),"已经没有数据了");
                            }
                            // Redraw the whole list, since clearing or appending may have changed
                            // every position.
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
     * Posts a new status for one order. On code 1 it shows the server's message and removes the
     * row at position through the adapter; errors are only printed.
     */
    public void initQuerenDingdan(String number, int status, final int position) {
        HashMap<String,String> map=new HashMap();
        map.put("number",""+number);
        map.put("status",""+status);
        RxUtils2.getInstance()
                .retrofit
                .create(ApiService.class)
                .postCartStatuskey(map)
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
                    public void onNext(CartStatuskey_Info login_info) {
                        if (login_info.getCode()==1){
                            ToastUtil.showShort(getActivity(),login_info.getMsg());
                            adapter.delete(position);
                        }
                    }
                });
    }


    /**
     * Fetches the order record with type 2 for the given order code. On code 1 it stores the row
     * and status on the result before opening the detail screen; errors are only printed.
     */
    private void initDingDanXiangqing(String number,final int postion, final  int zkstatus) {
        HashMap<String,String> map=new HashMap();
        map.put("type","2");
        map.put("order_code",""+number);
        RxUtils2.getInstance()
                .retrofit
                .create(ApiService.class)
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
                        if (info.getCode()==1){
                            info.setPostion(postion);
                            info.setZkstatus(zkstatus);
                            Intent intent=new Intent(getActivity(),DingdanXiangqing4_Activity.class);
                            // Sticky posting keeps the event for subscribers that register after
                            // this call, such as the activity started on the next line.
                            EventBus.getDefault().postSticky(info);
                            startActivity(intent);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife-bound view fields; rootView itself is kept, so onCreateView can
        // rebind to it.
        unbinder.unbind();
    }
}

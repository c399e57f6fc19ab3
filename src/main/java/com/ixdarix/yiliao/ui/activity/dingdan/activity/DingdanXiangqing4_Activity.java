/*
 * Shows one order's details from a sticky OrderOrderRestart_Info event and offers the actions
 * allowed for its status. onMessageww runs once initData registers with EventBus. It reads
 * zkstatus to choose which status panel and buttons are visible, stores the order number in
 * number, and fills in the address, totals and goods list. For status 1 it also starts a
 * once-per-second countdown of a 30-minute window through handler and countdownTask. onViewClicked
 * routes each button to a confirmation dialog or straight to one of the signed requests. Each
 * request runs on the IO scheduler with results handled on the main thread, and on success either
 * finishes the activity or opens another screen. onDestroy unregisters and cancels any pending
 * tick.
 */
package com.ixdarix.yiliao.ui.activity.dingdan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;
import com.ixdarix.yiliao.base.BaseRecyclerAdapter;
import com.ixdarix.yiliao.base.BaseRecyclerHolder;
import com.ixdarix.yiliao.listener.DialogSureCancelListenter;
import com.ixdarix.yiliao.ui.activity.detail.activity.Comment_Activity;
import com.ixdarix.yiliao.ui.activity.detail.activity.PayPleaceOrder_Activity;
import com.ixdarix.yiliao.ui.activity.shopcart.ShopCart_Activity;
import com.ixdarix.yiliao.util.DialogUtil;
import com.ixdarix.yiliao.util.Md5Util2;
import com.ixdarix.yiliao.util.TimerUtil;
import com.ixdarix.yiliao.util.ToastUtil;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils;
import com.ixdarix.yiliao.util.rx.bean.CartOrderdel_Info;
import com.ixdarix.yiliao.util.rx.bean.CartStatuskey_Info;
import com.ixdarix.yiliao.util.rx.bean.OderBuy_Info;
import com.ixdarix.yiliao.util.rx.bean.OderOrderPay_Info;
import com.ixdarix.yiliao.util.rx.bean.OrderOrderRestart_Info;
import com.ixdarix.yiliao.widget.diver.CustomDecoration;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DingdanXiangqing4_Activity extends BaseActivity2 {

    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.rl_1)
    RelativeLayout rl1;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_stname)
    TextView tvStname;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_total2)
    TextView tvTotal2;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_createTime)
    TextView tvCreatetime;
    @BindView(R.id.tv_delete2)
    TextView tvDelete2;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_confirm2)
    TextView tvConfirm2;
    @BindView(R.id.ll_zk)
    LinearLayout llZk;
    @BindView(R.id.rl_3)
    RelativeLayout rl3;
    @BindView(R.id.rl_4)
    RelativeLayout rl4;
    @BindView(R.id.rl_5)
    RelativeLayout rl5;
    @BindView(R.id.rl_6)
    RelativeLayout rl6;
    @BindView(R.id.tv_addtime)
    TextView tvAddtime;
    @BindView(R.id.tv_pinglun)
    TextView tvPinglun;

    private BaseRecyclerAdapter<OrderOrderRestart_Info.DataBean.GoodslistBean> mAdapter;
    /**
     * Order number from the first data entry; it is null until onMessageww runs, and every request
     * made from the buttons passes it on.
     */
    private String number;
    private int postion;
    /**
     * Milliseconds left in the payment window; getTimeDuring sets it and each countdown tick
     * lowers it by 1000.
     */
    private long countdownTime;
    private String timer;
    /**
     * Length of the window in milliseconds: 30 * 60 * 1000 = 1,800,000.
     */
    private long chaoshitime;
    private String timefromServer;
    @BindView(R.id.rl_2)
    RelativeLayout rl2;
    /**
     * The Handler is created while the activity is constructed on the main thread, so
     * countdownTask runs on the main looper and may touch views.
     */
    Handler handler = new Handler();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Removing the callback stops a pending tick from touching views or showing a dialog after
        // the activity is destroyed.
        handler.removeCallbacks(countdownTask);
    }

    /**
     * Each run subtracts one second and reposts itself one second later, so the text changes about
     * once a second. A negative remainder shows 00:00 and raises a timeout dialog whose confirm
     * button finishes the activity; not reposting ends the chain. If the window was already over
     * when getTimeDuring ran, the first tick goes straight to the timeout branch.
     */
    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            countdownTime = countdownTime - 1000;
            SimpleDateFormat df = new SimpleDateFormat("mm:ss");//设置日期格式
            final String time = df.format(countdownTime);
            // The check comes after formatting, so time is also computed on the tick that ends the
            // countdown, where it is not shown.
            if (countdownTime < 0) {
                tvAddtime.setText("00:00");
                //订单时间超时
                DialogUtil.getIntanse().showReturnTips(mActivity, "", "订单时间超时", "确定", "", new DialogSureCancelListenter() {
                    @Override
                    public void onSureListenter() {
                        DingdanXiangqing4_Activity.this.finish();
                    }

                    @Override
                    public void onCancelListenter() {

                    }
                }, true);
                // Not reposting already ends the chain; removeCallbacks also drops any other
                // queued run of the same task.
                handler.removeCallbacks(countdownTask);
            } else {
                tvAddtime.setText(time);
                handler.postDelayed(this, 1000);

            }


        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_dingdan_xiangqing4;
    }

    @Override
    public void initView() {
        initToolbar();
    }

    private void initToolbar() {
        setBackArrow();
        setTitle("订单详情");
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageww(OrderOrderRestart_Info orderRestart_info) {
        Logger.e(orderRestart_info.toString() + "info");
        postion = orderRestart_info.getPostion();

        int zkstatus = orderRestart_info.getZkstatus();
        Logger.e(zkstatus + "ssssssssssss");

        // Each zkstatus value shows its own status panel and toggles the buttons. Values 2 and 3
        // hide llZk entirely, and a value outside 1 to 6 leaves all visibility as the layout sets
        // it. Only status 1 starts the countdown.
        if (zkstatus == 1) {
            rl1.setVisibility(View.VISIBLE);
            tvDelete2.setVisibility(View.VISIBLE);
            tvPay.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.GONE);
            tvConfirm.setVisibility(View.GONE);
            tvConfirm2.setVisibility(View.GONE);
            // getTimeDuring can parse the creation time only if this string is in yyyy-MM-dd
            // HH:mm:ss form.
            timer = TimerUtil.get(orderRestart_info.getAddtime());
            getTimeDuring(timer);
        } else if (zkstatus == 2) {
            rl2.setVisibility(View.VISIBLE);
            llZk.setVisibility(View.GONE);
        } else if (zkstatus == 3) {
            rl3.setVisibility(View.VISIBLE);
            llZk.setVisibility(View.GONE);
        } else if (zkstatus == 4) {
            // Status 4 leaves only tvConfirm2, whose click sends status 5 through
            // initQuerenDingdan.
            rl4.setVisibility(View.VISIBLE);
            tvConfirm2.setVisibility(View.VISIBLE);
            tvDelete2.setVisibility(View.GONE);
            tvPay.setVisibility(View.GONE);
            tvDelete.setVisibility(View.GONE);
            tvConfirm.setVisibility(View.GONE);
        } else if (zkstatus == 5) {
            rl5.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.VISIBLE);
            tvPinglun.setVisibility(View.VISIBLE);
            tvConfirm.setVisibility(View.VISIBLE);
            tvDelete2.setVisibility(View.GONE);
            tvConfirm2.setVisibility(View.GONE);

        } else if (zkstatus == 6) {
            rl6.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.VISIBLE);
            tvConfirm.setVisibility(View.VISIBLE);
            tvDelete2.setVisibility(View.GONE);
            tvConfirm2.setVisibility(View.GONE);
            tvPay.setVisibility(View.GONE);
        }
        OrderOrderRestart_Info.AddressBean address = orderRestart_info.getAddress();
        // Without an address, the three address views keep their layout text.
        if (address != null) {
            String address1 = address.getAddress();
            tvAddress.setText(address1);
            tvName.setText(address.getName());
            tvPhone.setText(address.getPhone());
        }


        tvTotal.setText("¥" + orderRestart_info.getTotal());
        tvTotal2.setText("¥" + orderRestart_info.getTotal());
        String createTime = TimerUtil.get(orderRestart_info.getAddtime());
        tvCreatetime.setText(createTime);
        // Only the first data entry is used, so the event must carry a non-empty data list; that
        // entry's number becomes the key for every button action.
        OrderOrderRestart_Info.DataBean dataBean = orderRestart_info.getData().get(0);
        tvStname.setText(dataBean.getSname());
        number = dataBean.getNumber();
        tvNumber.setText(number);
        List<OrderOrderRestart_Info.DataBean.GoodslistBean> goodslist = dataBean.getGoodslist();
        mAdapter = new BaseRecyclerAdapter<OrderOrderRestart_Info.DataBean.GoodslistBean>
                (this, goodslist, R.layout.zk) {
            @Override
            public void convert(BaseRecyclerHolder holder, OrderOrderRestart_Info.DataBean.GoodslistBean data, int position, boolean isScrolling) {
                holder.setText(R.id.tv_num, "X" + data.getNum());
                holder.setText(R.id.tv_money, "¥" + data.getMoney());
                holder.setText(R.id.tv_sname, data.getName());
                // The relative image path is appended to a fixed server prefix.
                holder.setImageByUrl(R.id.iv_img, "https://www.shop-server.example" + data.getImg());
            }
        };
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new CustomDecoration(this,
                1, R.drawable.divider_f8_shopdingdan, 0));
        rv.setAdapter(mAdapter);

    }

    /**
     * Turns the creation time into the milliseconds remaining, which is the window minus the time
     * elapsed since creation, then schedules the first tick one second later. For an order created
     * 12 min 30 s ago, elapsed is 750,000 ms and countdownTime is 1,800,000 − 750,000 = 1,050,000
     * ms, so the first tick leaves 1,049,000 ms. A string that does not parse only prints the
     * ParseException, and no countdown starts.
     */
    private void getTimeDuring(String timer) {
        chaoshitime = 30 * 60 * 1000;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date1 = null;
        try {
            date1 = simpleDateFormat.parse(timer);
            long dateNow = new Date().getTime();
            // 要减去的时间
            long dateTiem = date1.getTime();
            // 已经过去的时间
            long dateHouer = dateNow - dateTiem;

            countdownTime = chaoshitime - dateHouer;
            handler.postDelayed(countdownTask, 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }


    /**
     * tv_delete, tv_delete2 and tv_confirm2 ask for confirmation in a dialog first. tv_confirm and
     * tv_pay send their requests at once, and tv_pinglun just opens Comment_Activity without
     * extras.
     */
    @OnClick({R.id.tv_delete, R.id.tv_confirm, R.id.tv_delete2, R.id.tv_confirm2, R.id.tv_pay, R.id.tv_pinglun})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_delete:
                //确定删除该订单吗？
                DialogUtil.getIntanse().simpleDialog(this, null, "确定删除该订单吗？", "确定", "取消", new DialogUtil.AlertDialogListenter() {
                    @Override
                    public void queding() {
                        //删除订单
                        initDeleteDingdan(number);
                    }

                    // The dialog's cancel button only closes the dialog.
                    @Override
                    public void quxiao() {

                    }
                }).show();

                break;
            case R.id.tv_confirm:
                initGoumaiDingdan(number);
                break;
            case R.id.tv_delete2:
                //确定取消该订单吗？
                DialogUtil.getIntanse().simpleDialog(this, null, "确定取消该订单吗？", "确定", "取消", new DialogUtil.AlertDialogListenter() {
                    @Override
                    public void queding() {
                        //取消订单
                        initQuxiaoDingdan(number, 6);
                    }

                    @Override
                    public void quxiao() {
                    }
                }).show();
                break;
            case R.id.tv_confirm2:
                //确定已收到货物？
                DialogUtil.getIntanse().simpleDialog(this, null, "确定已收到货物？", "确定收货", "取消", new DialogUtil.AlertDialogListenter() {
                    @Override
                    public void queding() {
                        // Status 5 is the value whose branch in onMessageww shows the comment
                        // button.
                        initQuerenDingdan(number, 5);
                    }

                    @Override
                    public void quxiao() {
                    }
                }).show();
                break;
            case R.id.tv_pay:
                //调支付接口
                initPay(number);
                break;
            case R.id.tv_pinglun:
                startActivity(new Intent(this, Comment_Activity.class));
                break;
        }
    }

    /**
     * Requests payment details for the order. Like the other request methods, it puts the
     * parameters in a TreeMap, so they iterate in key order. It computes sign from them with
     * Md5Util2.createSign and adds sign last, so sign is not part of its own input.
     */
    public void initPay(String number) {
        Map<String, String> map = new TreeMap<>();
        map.put("number", number);
        String sign = Md5Util2.createSign(map);
        map.put("sign", sign);
        ApiService retrofit = RxUtils.getInstance().retrofit.create(ApiService.class);
        // The request runs on the IO scheduler and results arrive on the main thread, so onNext
        // can start activities. Errors are printed and shown to the user as a short toast.
        retrofit.postOderOrderPay(map)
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
                        ToastUtil.showShort(DingdanXiangqing4_Activity.this, "支付请求失败");
                    }

                    @Override
                    public void onNext(OderOrderPay_Info oderOrderPay_info) {
                        // Only code 1 opens the payment screen, passing the order code, total and
                        // time as strings with endtype fixed at 1; any other code is ignored
                        // without feedback.
                        if (oderOrderPay_info.getCode() == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putString("endtype", "1");
                            bundle.putString("out_trade_no", "" + oderOrderPay_info.getOrder_code());
                            bundle.putString("total", "" + oderOrderPay_info.getTotal());
                            bundle.putString("addtime", "" + oderOrderPay_info.getAddtime());
                            startActivity(PayPleaceOrder_Activity.class, bundle);

                        }
                    }
                });

    }

    /**
     * Sends a status change with the order number under the key id; initQuxiaoDingdan uses the
     * same endpoint but sends the number under the key number. On code 1 the activity finishes;
     * other codes leave the screen as it is, and errors are only printed.
     */
    public void initQuerenDingdan(String number, int i) {
        Map<String, String> map = new TreeMap<>();
        map.put("id", "" + number);
        map.put("status", "" + i);
        String sign = Md5Util2.createSign(map);
        map.put("sign", sign);
        ApiService retrofit = RxUtils.getInstance().retrofit.create(ApiService.class);
        retrofit.postCartStatuskey(map)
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
                            DingdanXiangqing4_Activity.this.finish();
                        }
                    }
                });
    }

    //再次购买，进入购物车
    public void initGoumaiDingdan(String number) {
        // Sends the order number to the buy-again endpoint. Code 1 opens the shopping cart, any
        // other code shows the 商品已失效 toast, and errors are only printed.
        Map<String, String> map = new TreeMap<>();
        map.put("number", "" + number);
        String sign = Md5Util2.createSign(map);
        map.put("sign", sign);
        ApiService retrofit = RxUtils.getInstance().retrofit.create(ApiService.class);
        retrofit.postOderBuy(map)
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
                        if (oderBuy_info.getCode() == 1) {
                            Intent intent = new Intent(DingdanXiangqing4_Activity.this, ShopCart_Activity.class);
                            startActivity(intent);
                        } else {
                            ToastUtil.showShort(DingdanXiangqing4_Activity.this, "商品已失效");
                        }

                    }
                });
    }


    /**
     * Deletes the order: code 1 finishes the activity, any other code shows the server's msg as a
     * toast, and a failed request is only printed.
     */
    public void initDeleteDingdan(String number) {
        Map<String, String> map = new TreeMap<>();
        map.put("number", number);
        String sign = Md5Util2.createSign(map);
        map.put("sign", sign);
        ApiService retrofit = RxUtils.getInstance().retrofit.create(ApiService.class);
        retrofit.postCartOrderdel(map)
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
                            DingdanXiangqing4_Activity.this.finish();
                        } else {
                            ToastUtil.showShort(DingdanXiangqing4_Activity.this, cartOrderdel_info.getMsg());
                        }


                    }
                });
    }

    /**
     * Cancels the order by setting the status passed in, which is 6 from the tv_delete2 dialog.
     * Code 1 finishes the activity; other codes and errors leave it open, and errors are only
     * printed.
     */
    public void initQuxiaoDingdan(String number, int i) {
        Map<String, String> map = new TreeMap<>();
        map.put("number", "" + number);
        map.put("status", "" + i);
        String sign = Md5Util2.createSign(map);
        map.put("sign", sign);
        ApiService retrofit = RxUtils.getInstance().retrofit.create(ApiService.class);
        retrofit.postCartStatuskey(map)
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
                            DingdanXiangqing4_Activity.this.finish();

                        }

                    }
                });
    }


}

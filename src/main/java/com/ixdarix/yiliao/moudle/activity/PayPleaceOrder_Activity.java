/*
 * Runs the pay step for an order. Sticky EventBus messages fill in the amount, the order code and
 * the creation time, and the creation time starts a once-a-second countdown of a 30-minute payment
 * window on the main-thread handler. Tapping one of two rows stores the payment method in postion.
 * The commit button then either requests a WeChat unified order from the server and passes a
 * successful reply to PayUtils2, or hands total and order_code to PayUtils.payV2. Backing out by
 * either route opens CommodityOrde_Activity and closes this screen.
 */
package com.ixdarix.yiliao.moudle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.umeng.socialize.UMShareAPI;
import com.ixdarix.yiliao.PayUtils;
import com.ixdarix.yiliao.PayUtils2;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.base.BaseActivity;
import com.ixdarix.yiliao.moudle.activity.dingdan.CommodityOrde_Activity;
import com.ixdarix.yiliao.util.TimeUtil;
import com.ixdarix.yiliao.util.ebs.PayMessage;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils2;
import com.ixdarix.yiliao.util.rx.WechatUnifiedorder_Info;
import com.ixdarix.yiliao.util.rx.bean.OderOrderPay_Info;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 订单支付页面
 * 提交订单
 */

public class PayPleaceOrder_Activity extends BaseActivity {
    @BindView(R.id.bt_commit)
    Button btCommit;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.checkbox2)
    CheckBox checkbox2;
    @BindView(R.id.rl_check)
    RelativeLayout rlCheck;
    @BindView(R.id.rl_check2)
    RelativeLayout rlCheck2;
    @BindView(R.id.tv_addtime)
    TextView tvAddtime;
    /**
     * 1微信支付、2支付宝
     */
    private int postion;
    /**
     * Amount to pay, set only by the PayMessage handler and passed to PayUtils.payV2.
     */
    private float total;
    /**
     * Milliseconds left in the payment window; the runnable counts it down and clamps it at zero.
     */
    private long countdownTime;
    private long chaoshitime;
    private String timer;
    private String order_code;
    private String timefromServer;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_pleace_order);
        ButterKnife.bind(this);
        // Registration comes after ButterKnife.bind because sticky events are delivered as soon as
        // the subscriber registers, and both handlers write to bound views.
        EventBus.getDefault().register(this);
    }

    /**
     * 接收订单支付信息
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessage(PayMessage message) {
        type = message.getType();
        Logger.e("订单支付成功" + message.toString());
        total = message.getTotal();
        tvTotal.setText(total + "");
        // The formatted add time must match yyyy-MM-dd HH:mm:ss, or getTimeDuring cannot parse it
        // and no new countdown starts.
        timer = TimeUtil.get(message.getAddtime());
        //时间减少
        getTimeDuring(timer);
        order_code = message.getOrder_code();
    }

    /**
     * 接收订单支付信息
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessage(OderOrderPay_Info info) {
        // Unlike the PayMessage handler, this one leaves total, order_code and type as they were,
        // so a later commit uses the values from any earlier PayMessage.
        Logger.e("订单支付成功" + info.toString());
        tvTotal.setText(info.getTotal() + "");
        Logger.e("订单支付成功价钱" + tvTotal.getText());
        timer = TimeUtil.get(info.getAddtime());
        //时间减少
        getTimeDuring(timer);
    }

    @OnClick({R.id.rl_check, R.id.rl_check2, R.id.bt_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_check:
                checkBox.setChecked(true);
                checkbox2.setChecked(false);
                postion = 1;
                break;
            case R.id.rl_check2:
                checkBox.setChecked(false);
                checkbox2.setChecked(true);
                postion = 2;
                break;
            case R.id.bt_commit:
                // If neither row has been tapped, postion is still 0 and commit does nothing.
                if (postion == 1) {
                    WeixinPay();
                } else if (postion == 2) {
                    PayUtils.getInstance(this).payV2(total, order_code);
                }
                break;
        }
    }

    private void WeixinPay() {
        // sub_type and type are sent as fixed strings; only order_code changes from one order to
        // the next.
        HashMap<String, String> map = new HashMap<>();
        map.put("order_code", order_code);
        map.put("sub_type", "1");
        map.put("type", "1");
        ApiService apiService = RxUtils2.getInstance().retrofit.create(ApiService.class);
        // The request runs on the IO scheduler and its result arrives on the main thread, so
        // onNext can start the WeChat payment from the UI.
        apiService.postWechatUnifiedorder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<WechatUnifiedorder_Info>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only printed to the log; the screen does not change.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(WechatUnifiedorder_Info info) {
                        Logger.e("  微信返回值" + info.toString());
                        // Replies with any code other than 1 are dropped without action.
                        if (info.getCode() == 1) {
                            PayUtils2.getInstance(PayPleaceOrder_Activity.this).invokeWxPay(info);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are also passed to UMShareAPI so it can handle requests it started from this
        // activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Stopping the countdown here keeps the runnable from updating tvAddtime after the
        // activity is destroyed.
        handler.removeCallbacks(countdownRunnable);
        super.onDestroy();
    }

    /**
     * 时间处理
     */
    Handler handler = new Handler();
    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // Each tick takes one second off and reposts itself 1000 ms later until it reaches zero.
            countdownTime = countdownTime - 1000;
            if (countdownTime < 0) {
                countdownTime = 0;
            }
            // The remaining milliseconds are formatted through a date pattern to show minutes and
            // seconds.
            SimpleDateFormat sd = new SimpleDateFormat("mm:ss");
            String time = sd.format(countdownTime);
            tvAddtime.setText("支付剩余时间：" + time);
            if (countdownTime > 0) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    private void getTimeDuring(String addTime) {
        // The payment window is 30 minutes, or 1,800,000 ms, counted from the order's add time.
        chaoshitime = 30 * 60 * 1000;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date parse = simpleDateFormat.parse(addTime);
            // Example: an order added 10 minutes ago gives l = 600000, so countdownTime = 1800000
            // - 600000 = 1200000, and the first tick lowers it to 1199000. An order older than 30
            // minutes gives a negative value; the first tick clamps it to 0 and does not repost.
            long l = new Date().getTime() - parse.getTime();
            countdownTime = chaoshitime - l;
            // Clearing pending callbacks first stops a second message from starting a parallel
            // countdown that would tick twice per second.
            handler.removeCallbacks(countdownRunnable);
            handler.postDelayed(countdownRunnable, 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void imgBack(View view) {
        super.imgBack(view);
        // Going back explicitly opens CommodityOrde_Activity rather than relying on whatever lies
        // below this screen in the task.
        Intent intent = new Intent(this, CommodityOrde_Activity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, CommodityOrde_Activity.class);
        startActivity(intent);
        finish();
    }
}

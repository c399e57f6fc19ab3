/*
 * Final step of adding a bank card: it shows the masked phone number, sends or resends an SMS
 * code, and submits the typed code with the user id and the order number passed in from the
 * previous screen. initData reads the launch bundle, and when its type is "1" the first code is
 * requested at once. After that the resend link asks for a new code tied to merchantFlowId. Both
 * requests start the shared TimeCount, which locks the resend link for 60 seconds and is ended
 * early when a request fails. A successful submit opens the success screen and finishes the
 * earlier card screens through their static instance fields.
 */
package com.ixdarix.yiliao.ui.trade;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.design.widget.TextInputEditText;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;
import com.ixdarix.yiliao.bean.Sendsms_Info;
import com.ixdarix.yiliao.listener.DialogSureCancelListenter;
import com.ixdarix.yiliao.listener.ToolbarListenter;
import com.ixdarix.yiliao.util.BtnToEditListenerUtils;
import com.ixdarix.yiliao.util.DialogUtil;
import com.ixdarix.yiliao.util.Md5Util2;
import com.ixdarix.yiliao.util.ToastUtil;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.OrderCodegetInfo;
import com.ixdarix.yiliao.util.rx.OrderCodenewInfo;
import com.ixdarix.yiliao.util.rx.RxUtils;

import java.util.Map;
import java.util.TreeMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddBankcard3Activity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    TextInputEditText etPhone;
    @BindView(R.id.et_sms)
    TextInputEditText etSms;
    @BindView(R.id.tv_sendsms)
    TextView tvSendsms;
    @BindView(R.id.bt_next)
    Button btNext;
    /**
     * Value from the data field of a successful first SMS request; it is set only in initSms.
     */
    private int cadeSms;
    /**
     * Countdown that currently drives the resend link; each request replaces it, and the error
     * callbacks cancel it.
     */
    private TimeCount timeCount;
    /**
     * Order number read from the launch bundle and sent with both the resend and the submit
     * requests, so initData must run before either of them.
     */
    private String merchantFlowId;//交易订单号


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bankcard3;
    }

    @Override
    public void initView() {
        initToolbar();
        initButton();
        initTextView();

    }

    private void initButton() {
        // Links the next button's state to the phone and code fields through the helper, passing
        // the two background colours.
        BtnToEditListenerUtils.getInstance().setBtn(btNext).setBackgroud(R.color.blue_51,R.color.blue_89)
                .addEditView(etPhone).addEditView(etSms).build();
    }

    private void initTextView() {
        SpannableString sp = new SpannableString("请添加账户本人银行卡");
        // The span runs from length-7 to length-3, which for the 10-character prompt is characters
        // 3 to 6, so only the four characters naming the account holder are coloured.
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#148DFF")),
                sp.length()-7, sp.length()-3,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTitle.setText(sp);
    }

    private void initToolbar() {
        // The toolbar back arrow asks for confirmation instead of closing, the same as the
        // hardware back key in onKeyDown.
        setBackArrow(new ToolbarListenter() {
            @Override
            public void onClickListenter() {
                DialogUtil.getIntanse().showReturnTips(mActivity, "", "未提交验证码，是否退出", "确定", "取消", new DialogSureCancelListenter() {
                    @Override
                    public void onSureListenter() {
                        finish();
                    }

                    @Override
                    public void onCancelListenter() {

                    }
                }, false);
            }
        });
        setTitle("添加银行卡");
    }
    @Override
    public void initData() {
        initGetIntent();
    }

    private void initGetIntent() {
        // Without a bundle nothing is filled in and no code is sent.
        if (getBundle() != null) {
            String phone = getBundle().getString("phone");
            merchantFlowId = getBundle().getString("merchantFlowId");
            // Masks the middle of the number: characters 0-2 stay, 3-6 become ****, and the rest
            // stay, so an 11-digit number shows its first three and last four digits. The phone
            // must have at least seven characters for the substring calls.
            String phone2 = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
            etPhone.setText(phone2);
            // The bundle must carry a type. Only type "1" requests a code on arrival; for other
            // types the user has to tap the resend link.
            if (getBundle().getString("type").equals("1")) {
                initSms();//第一次需要发送验证码
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag=true;
        // Only the first back-key event opens the dialog, and returning true consumes it; the
        // screen closes only when the user confirms. Repeated events and other keys go to the
        // default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            DialogUtil.getIntanse().showReturnTips(mActivity,"","未提交验证码，是否退出","确定","取消", new DialogSureCancelListenter() {
                @Override
                public void onSureListenter() {
                    finish();
                }

                @Override
                public void onCancelListenter() {

                }
            },false);
        } else {
            flag=super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    //发送验证码

    private void initSms() {
        String phone = getBundle().getString("phone");
        // TreeMap keeps the keys sorted, and the sign is computed over the map before it is added,
        // so the signature covers only the telphone entry.
        Map<String,String> map=new TreeMap<>();
        map.put("telphone",phone);
        map.put("sign", Md5Util2.createSign(map));
        RxUtils.getInstance().retrofit.create(ApiService.class).postSendsms(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Sendsms_Info>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the countdown is stopped and onFinish is called directly, so
                        // the resend link becomes clickable again at once.
                        if (timeCount != null) {
                            timeCount.cancel();
                            timeCount.onFinish();
                        }
                        ToastUtil.showShort(mActivity,"验证码发送失败，请重试");
                    }

                    @Override
                    public void onNext(Sendsms_Info sendsms_info) {
                        Logger.e("发送验证码"+sendsms_info.toString());
                        // Code 0 is shown as too many requests and code 1 stores the returned
                        // value; any other code is only logged.
                        if (sendsms_info.getCode() == 0) {
                            ToastUtil.showShort(mActivity,"短信获取次数过多");
                        } else if (sendsms_info.getCode() == 1) {
                            cadeSms = sendsms_info.getData();
                            Logger.i("手机验证码已获取");
                        }

                    }
                });
        //60秒倒计时
        timeCount = new TimeCount(60000, 1000);
        // The 60-second countdown starts as soon as the request is subscribed, without waiting for
        // the response.
        timeCount.start();
    }


    @OnClick({R.id.tv_sendsms, R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sendsms://再次获取
                // The resend link can only be clicked while no countdown is running, because
                // onTick makes it unclickable.
                sendSms();
                break;
            case R.id.bt_next://下一步
                sendTieCard();
                break;
        }
    }
    //重新发送验证码
    private void sendSms() {
        Map<String,String> map=new TreeMap<>();
        // The resend request is keyed by the order number instead of the phone and goes to a
        // different endpoint from initSms.
        map.put("merchantFlowId",merchantFlowId);
        map.put("sign",Md5Util2.createSign(map));
        RxUtils.getInstance().retrofit.create(ApiService.class).postOrderCodenew(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<OrderCodenewInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (timeCount != null) {
                            timeCount.cancel();
                            timeCount.onFinish();
                        }
                        ToastUtil.showShort(mActivity,"验证码发送失败，请重试");
                    }

                    @Override
                    public void onNext(OrderCodenewInfo orderCodenewInfo) {
                        Logger.e("重发验证码"+orderCodenewInfo.toString());
                        // Only code 1 gets a toast; other codes leave the countdown running.
                        if (orderCodenewInfo.getCode() == 1) {
                            ToastUtil.showShort(mActivity,"获取验证码成功");
                        }
                    }
                });
        // Starts a fresh 60-second lock and replaces the reference to any earlier timer.
        timeCount = new TimeCount(60000, 1000);
        timeCount.start();
    }
    //绑定银行卡第四步
    private void sendTieCard() {
        final String code = etSms.getText().toString().trim();
        // An empty code, after trimming, stops here with a toast and sends no request.
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showShort(mActivity,"验证码不能为空");
        } else {
            Map<String,String> map=new TreeMap<>();
            // The user id comes from Hawk storage. The sign covers id, merchantFlowId and code in
            // sorted key order.
            map.put("id",Hawk.get("uid")+"");
            map.put("merchantFlowId",merchantFlowId+"");
            map.put("code",code+"");
            map.put("sign",Md5Util2.createSign(map));
            RxUtils.getInstance().retrofit.create(ApiService.class).postOrderCodeget(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<OrderCodegetInfo>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtil.showShort(mActivity,"网络异常，请稍后重试");
                        }

                        @Override
                        public void onNext(OrderCodegetInfo orderCodegetInfo) {
                            Logger.e("绑定银行卡第四步" + orderCodegetInfo.toString());
                            if (orderCodegetInfo.getCode() == 1) {
                                // After the success screen opens, the earlier steps are closed
                                // through their static instance fields, which are null once those
                                // screens have been destroyed.
                                startAct(TieCardSuccendActivity.class, true);
                                if (AddBankcard2Activity.intance != null) {
                                    AddBankcard2Activity.intance.finish();
                                }
                                if (AddBankcardActivity.intance != null) {
                                    AddBankcardActivity.intance.finish();
                                }
                            } else if (orderCodegetInfo.getCode() == 112) {
                                // Code 112 asks the user to request a new code, and code 113 in
                                // the next branch reports a wrong one; any other code is only
                                // logged.
                                ToastUtil.showShort(mActivity,"请重新获取验证码");
                            } else if (orderCodegetInfo.getCode() == 113) {
                                ToastUtil.showShort(mActivity,"验证码错误");
                            }

                        }
                    });

        }
    }

    /**
     * 定义一个倒计时的内部类
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程
            // Runs every second: the link stays unclickable and shows whole seconds left, so 59400
            // ms left shows "59s".
            tvSendsms.setClickable(false);//防止重复点击
            tvSendsms.setText((millisUntilFinished / 1000) + "s后重发");
            tvSendsms.setTextColor(getResources().getColor(R.color.gray_c1));
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Runs at the end of the countdown and is also called directly from the error
            // callbacks to restore the link.
            tvSendsms.setClickable(true);
            tvSendsms.setText("获取验证码");
            tvSendsms.setTextColor(getResources().getColor(R.color.gray_c1));
        }
    }
}

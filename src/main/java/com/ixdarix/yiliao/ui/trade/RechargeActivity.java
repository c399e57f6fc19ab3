/*
 * Lets the user top up a balance: it fetches the allowed minimum and maximum amount, checks each
 * typed amount against them, lets the user pick a payment method and then starts one of three
 * server-driven payment flows. initData loads the limits into max and min, which the text watcher
 * reads on every edit. The selection dialogs store the chosen method in cardId, and a bank card's
 * phone in banktel; bt_next later maps cardId through orderMoney to a bank, WeChat or Alipay
 * branch. The bank branch chains an order request, an SMS dialog with a 60-second resend countdown
 * held in timeCount, and a code check. The WeChat and Alipay branches create an order and hand it
 * to a payment helper whose success callback runs goToNext, while onDestroy cancels the countdown
 * and clears the static instance.
 */
package com.ixdarix.yiliao.ui.trade;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;
import com.ixdarix.yiliao.aa.OnClickFlagUtil;
import com.ixdarix.yiliao.util.BtnToEditListenerUtils;
import com.ixdarix.yiliao.util.DialogUtil;
import com.ixdarix.yiliao.util.Md5Util2;
import com.ixdarix.yiliao.util.ToastUtil;
import com.ixdarix.yiliao.util.glide.GlideUtils;
import com.ixdarix.yiliao.util.pay.PayUtils;
import com.ixdarix.yiliao.util.pay.PayUtils2;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.OrderCheckcodeInfo;
import com.ixdarix.yiliao.util.rx.OrderGetchargeInfo;
import com.ixdarix.yiliao.util.rx.OrderPaysmsInfo;
import com.ixdarix.yiliao.util.rx.OrderRechargeInfo;
import com.ixdarix.yiliao.util.rx.OrderRecmoneyInfo;
import com.ixdarix.yiliao.util.rx.RxUtils;
import com.ixdarix.yiliao.util.rx.bean.WechatUnifiedorder_Info;

import java.text.DecimalFormat;
import java.util.Map;
import java.util.TreeMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/*
 * 充值
 */
public class RechargeActivity extends BaseActivity2 {

    /**
     * Set to the most recent instance in initData. onDestroy clears it while it still points at
     * this activity.
     */
    public static RechargeActivity intanse;

    @BindView(R.id.et_money)
    EditText etMoney;// 输入金额
    @BindView(R.id.ll_payfangshi)
    LinearLayout llPayfangshi;//付款方式
    @BindView(R.id.iv_wxzfb)
    ImageView ivWxzfb;// 微信支付宝的图片
    @BindView(R.id.tv_wxzfb)
    TextView tvWxzfb;// 微信支付宝的名字
    @BindView(R.id.ll_wxzfbpay)
    LinearLayout llWxzfbpay;//微信支付宝
    @BindView(R.id.iv_img)
    ImageView ivImg;// 银行卡的图片
    @BindView(R.id.tv_cardtype_name)
    TextView tvCardtypeName;// 银行卡的卡片名字
    @BindView(R.id.ll_xzyh)
    LinearLayout llXzyh;// 银行卡
    @BindView(R.id.bt_next)
    Button btNext;// 确认充值，下一步
    @BindView(R.id.tv_moneymessage)
    TextView tvMoneymessage;//充值提示
    /**
     * Stays null until a method is picked in one of the three dialogs. bt_next refuses to proceed
     * while it is empty. orderMoney and goToNext give the ids "1" and "2" special meaning, and
     * every other id is treated as a bank card.
     */
    private String cardId = null;// 选择的充值方式id,卡ID
    /**
     * Filled from the charge-limit response in initS. Until that arrives both stay 0, so in that
     * window any amount above 0 brings up the maximum message showing 0.
     */
    private float max, min;//最大值和最小值
    /**
     * Only set when a bank card is picked, and the SMS dialog shows it as the phone number.
     * Picking WeChat or Alipay afterwards leaves the earlier value in place.
     */
    private String banktel;//银行预留号码
    /**
     * Holds the most recently started countdown so onDestroy can cancel it. Each dialog opening
     * and each accepted resend replaces it with a new timer.
     */
    private TimeCount timeCount;//短信倒数效果
    /**
     * Character count of the amount text, rewritten by the watcher on every change, including 0
     * when the field is cleared.
     */
    private int length;// 金额长度

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initView() {
        initToolbar();
        initEdittext();
        initButton();
    }

    private void initButton() {
        // Hands btNext, the two color resources and etMoney to the shared builder. The amount
        // field is the only edit view registered with it.
        BtnToEditListenerUtils.getInstance().setBtn(btNext).setBackgroud(R.color.blue_51, R.color.blue_89)
                .addEditView(etMoney).build();
    }

    /**
     * Edittext编辑监听
     */
    private void initEdittext() {
        // An InputFilter runs before the text is committed, so every change that reaches
        // onTextChanged has already passed through CashierInputFilter.
        InputFilter[] filters = {new CashierInputFilter()};
        etMoney.setFilters(filters);
        etMoney.addTextChangedListener(new TextWatcher() {
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            private String moneyString;
            private float moneyFloat;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Compares against max and min as they are at the moment of the edit. Limits that
                // arrive later do not re-check text that was already entered.
                length = s.length();
                if (length != 0) {
                    moneyString = String.valueOf(s);
                    // Parses the whole field as a float, so "12.5" becomes 12.5f. The branches
                    // below then pick at most one message: below min, above max, or none.
                    moneyFloat = Float.valueOf(moneyString);
                    // For example, with min 10 and max 5000, typing "8" shows the minimum message,
                    // "6000" shows the maximum message, and "100" hides the hint.
                    if (moneyFloat < min) {
                        tvMoneymessage.setVisibility(View.VISIBLE);
                        tvMoneymessage.setText("充值最小金额 " + min + "元");
                    } else if (moneyFloat > max) {
                        tvMoneymessage.setVisibility(View.VISIBLE);
                        tvMoneymessage.setText("充值最大金额 " + max + "元");
                    } else {
                        tvMoneymessage.setVisibility(View.GONE);
                    }
                } else {
                    // An empty field hides the hint rather than reporting it as below the minimum.
                    tvMoneymessage.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initToolbar() {
        setBackArrow();
        setTitle("充值");
    }

    @Override
    public void initData() {
        // Assigned on every initData, so the newest activity replaces any earlier one in the
        // static field.
        intanse = this;
        initS();
    }

    /**
     * 网络请求
     * 接口名称：充值提示
     */
    private void initS() {
        // TreeMap keeps the keys in sorted order. The sign is computed from the entries present at
        // that moment and added last, so it never covers itself. Every request in this class
        // follows this pattern.
        Map<String, String> parameter = new TreeMap<>();
        parameter.put("type_user", "1");//类型
        parameter.put("sign", Md5Util2.createSign(parameter));

        // The request runs on an io thread and results arrive on the main thread, so onNext can
        // set fields and views directly.
        RxUtils.getInstance().retrofit.create(ApiService.class).postOrderGetcharge(parameter)
                .subscribeOn(Schedulers.io())//被观察者执行线程
                .observeOn(AndroidSchedulers.mainThread())//观察者线程
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<OrderGetchargeInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures only show a toast, and max and min keep
                        // their old values.
                        ToastUtil.showShort(mActivity, "异常" + e.getMessage());
                    }

                    @Override
                    public void onNext(OrderGetchargeInfo info) {
                        Logger.e("充值提示" + info.toString());
                        // Only a code of 1 updates the limits. Any other code leaves max and min
                        // at their previous values (0 on first load) and shows no message.
                        if (info.getCode() == 1) {
                            OrderGetchargeInfo.DataBean data = info.getData();
                            max = data.getMax();
                            min = data.getMin();
                        }
                    }
                });

    }

    @OnClick({R.id.ll_payfangshi, R.id.ll_wxzfbpay, R.id.ll_xzyh, R.id.bt_next})
    public void onViewClicked(View view) {//点击事件，忽略快速连续点击
        if (OnClickFlagUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_payfangshi:// 没有选择支付方式
                // All three selectable areas open the same dialog with identical handling, so
                // picking a method from any of them ends in the same view state.
                DialogUtil.getIntanse().showPayFangshiDialog(mActivity, true, false, new DialogUtil.SelectPayListenter() {
                    @Override
                    public void onClick(String imgPath, String name, String id, String tel, AlertDialog dialog) {
                        // Hides the empty placeholder, then shows exactly one of the two method
                        // rows depending on the picked name.
                        llPayfangshi.setVisibility(View.GONE);
                        cardId = id;
                        // The row is chosen by the displayed name. With either of the two fixed
                        // names, imgPath holds an integer drawable id. Any other name is a bank
                        // card: its imgPath is a relative path appended to a fixed base address,
                        // and its tel is kept for the SMS dialog.
                        if (name.equals("微信支付") || name.equals("支付宝支付")) {
                            llXzyh.setVisibility(View.GONE);
                            llWxzfbpay.setVisibility(View.VISIBLE);
                            tvWxzfb.setText(name);
                            // Integer.valueOf turns the string back into a drawable resource id.
                            ivWxzfb.setImageResource(Integer.valueOf(imgPath));
                        } else {
                            llXzyh.setVisibility(View.VISIBLE);
                            llWxzfbpay.setVisibility(View.GONE);
                            banktel = tel;
                            GlideUtils.loadImage(mActivity, "https://www.medical-images.example" + imgPath, ivImg);
                            tvCardtypeName.setText(name);
                        }
                        // The listener dismisses the dialog itself after the views are updated.
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.ll_wxzfbpay:
                // Same handling as the placeholder, so the user can switch to another method after
                // a first choice.
                DialogUtil.getIntanse().showPayFangshiDialog(mActivity, true, false, new DialogUtil.SelectPayListenter() {
                    @Override
                    public void onClick(String imgPath, String name, String id, String tel, AlertDialog dialog) {
                        llPayfangshi.setVisibility(View.GONE);
                        cardId = id;
                        if (name.equals("微信支付") || name.equals("支付宝支付")) {
                            llXzyh.setVisibility(View.GONE);
                            llWxzfbpay.setVisibility(View.VISIBLE);
                            tvWxzfb.setText(name);
                            ivWxzfb.setImageResource(Integer.valueOf(imgPath));
                        } else {
                            llXzyh.setVisibility(View.VISIBLE);
                            llWxzfbpay.setVisibility(View.GONE);
                            banktel = tel;
                            GlideUtils.loadImage(mActivity, "https://www.medical-images.example" + imgPath, ivImg);
                            tvCardtypeName.setText(name);
                        }
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.ll_xzyh:
                // Tapping the bank row reopens the dialog as well. Choosing WeChat or Alipay here
                // hides the bank row again.
                DialogUtil.getIntanse().showPayFangshiDialog(mActivity, true, false, new DialogUtil.SelectPayListenter() {
                    @Override
                    public void onClick(String imgPath, String name, String id, String tel, AlertDialog dialog) {
                        llPayfangshi.setVisibility(View.GONE);
                        cardId = id;
                        if (name.equals("微信支付") || name.equals("支付宝支付")) {
                            llXzyh.setVisibility(View.GONE);
                            llWxzfbpay.setVisibility(View.VISIBLE);
                            tvWxzfb.setText(name);
                            ivWxzfb.setImageResource(Integer.valueOf(imgPath));
                        } else {
                            llXzyh.setVisibility(View.VISIBLE);
                            llWxzfbpay.setVisibility(View.GONE);
                            banktel = tel;
                            GlideUtils.loadImage(mActivity, "https://www.medical-images.example" + imgPath, ivImg);
                            tvCardtypeName.setText(name);
                        }
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.bt_next:// 完成充值
                // Read once at click time and captured by the nested bank callbacks, so the bank
                // success page shows this value even if the field changes later.
                String money = etMoney.getText().toString().trim();// 金额

                // TextUtils.isEmpty covers both null (nothing picked) and an empty id, so
                // orderMoney below always receives a non-empty string.
                if (TextUtils.isEmpty(cardId)) {
                    ToastUtil.showShort(mActivity, "请选择充值方式");
                    return;
                }
                if (cardId != null) {

                    // orderMoney maps the id as follows: "1" gives -1 for Alipay, "2" gives 1 for
                    // WeChat, and any other id, such as "57", gives 0 for a bank card.
                    switch (orderMoney(cardId)) {
                        case 0:// 银行
                            // The bank recharge sends the uid from Hawk, a fixed user type, the
                            // amount text as typed and the card id, then signs them.
                            Map<String, String> parameter = new TreeMap<>();
                            parameter.put("id", Hawk.get("uid") + "");
                            parameter.put("type_user", "1");
                            parameter.put("money", money + "");//充值金额
                            parameter.put("cardid", cardId + "");//银行卡id
                            parameter.put("sign", Md5Util2.createSign(parameter));
                            RxUtils.getInstance().retrofit.create(ApiService.class).postOrderRecmoney(parameter)
                                    .subscribeOn(Schedulers.io())//被观察者执行线程
                                    .observeOn(AndroidSchedulers.mainThread())//观察者线程
                                    .unsubscribeOn(Schedulers.io())
                                    .subscribe(new Subscriber<OrderRecmoneyInfo>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            ToastUtil.showShort(mActivity, "异常" + e.getMessage());
                                        }

                                        @Override
                                        public void onNext(OrderRecmoneyInfo info) {
                                            Logger.e("充值 银行" + info.toString());
                                            if (info.getCode() == 1) {
                                                // Both values are kept for the dialog. token goes
                                                // with both the resend and the code check, and
                                                // orderCode names the order being confirmed.
                                                String orderCode = info.getData().getOrder_code();
                                                String token = info.getData().getToken();

                                                // The listener shows the card's phone and starts the
                                                // countdown, resends the SMS with the same token,
                                                // and verifies the submitted code. postHttp does
                                                // nothing here.
                                                DialogUtil.getIntanse().showPhoneSmsDialog(mActivity, new DialogUtil.RechargeListenter() {
                                                    @Override
                                                    public void postHttp() {

                                                    }

                                                    @Override
                                                    public void onTextPhone(TextView tvPhone, TextView tvSendsms) {
                                                        tvPhone.setText(banktel);
                                                        // 60000 ms in total with a tick every 1000 ms, so
                                                        // the resend label counts down about a minute in
                                                        // whole seconds.
                                                        timeCount = new TimeCount(60000, 1000, tvSendsms);
                                                        timeCount.start();// 倒计时效果
                                                    }

                                                    /**
                                                     * 重新发送
                                                     */
                                                    @Override
                                                    public void sendSms(TextView tvSendsms) {
                                                        // A resend needs only the token from the order
                                                        // response, signed like the other requests.
                                                        Map<String, String> parameter = new TreeMap<>();
                                                        parameter.put("token", token);//token
                                                        parameter.put("sign", Md5Util2.createSign(parameter));
                                                        RxUtils.getInstance().retrofit.create(ApiService.class).postOrderPaysms(parameter)
                                                                .subscribeOn(Schedulers.io())//被观察者执行线程
                                                                .observeOn(AndroidSchedulers.mainThread())//观察者线程
                                                                .unsubscribeOn(Schedulers.io())
                                                                .subscribe(new Subscriber<OrderPaysmsInfo>() {
                                                                    @Override
                                                                    public void onCompleted() {

                                                                    }

                                                                    @Override
                                                                    public void onError(Throwable e) {
                                                                        ToastUtil.showShort(mActivity, "异常" + e.getMessage());
                                                                    }

                                                                    @Override
                                                                    public void onNext(OrderPaysmsInfo info) {
                                                                        Logger.e("接口23：重发支付短信" + info.toString());
                                                                        if (info.getCode() == 1) {
                                                                            ToastUtil.showShort(mActivity, "获取验证码");
                                                                            // The countdown restarts only after the server
                                                                            // accepts the resend. A failure shows the server
                                                                            // message and leaves the label as the previous timer
                                                                            // left it.
                                                                            timeCount = new TimeCount(60000, 1000, tvSendsms);
                                                                            timeCount.start();// 倒计时效果
                                                                        } else {
                                                                            ToastUtil.showShort(mActivity, info.getMsg());
                                                                        }
                                                                    }
                                                                });

                                                    }

                                                    @Override
                                                    public void onClick(String sms, AlertDialog dialog) {
                                                        // Verification pairs the token and order number from
                                                        // the bank order with the typed code. sms + "" turns
                                                        // a null code into the text "null" rather than
                                                        // failing.
                                                        Map<String, String> parameter = new TreeMap<>();
                                                        parameter.put("token", token);//token
                                                        parameter.put("code", sms + "");//验证码
                                                        parameter.put("order_code", orderCode);//订单号
                                                        parameter.put("sign", Md5Util2.createSign(parameter));
                                                        RxUtils.getInstance().retrofit.create(ApiService.class).postOrderCheckcode(parameter)
                                                                .subscribeOn(Schedulers.io())//被观察者执行线程
                                                                .observeOn(AndroidSchedulers.mainThread())//观察者线程
                                                                .unsubscribeOn(Schedulers.io())
                                                                .subscribe(new Subscriber<OrderCheckcodeInfo>() {
                                                                    @Override
                                                                    public void onCompleted() {

                                                                    }

                                                                    @Override
                                                                    public void onError(Throwable e) {
                                                                        ToastUtil.showShort(mActivity, "异常" + e.getMessage());
                                                                    }

                                                                    @Override
                                                                    public void onNext(OrderCheckcodeInfo info) {
                                                                        Logger.e("接口22：验证支付短信（ggk" + info.toString());
                                                                        // On success the success page is started and then
                                                                        // the dialog is dismissed. On any other code the
                                                                        // dialog stays open with the server message, so the
                                                                        // user can retry.
                                                                        if (info.getCode() == 1) {
                                                                            Bundle bundle = new Bundle();
                                                                            bundle.putString("money", money);
                                                                            bundle.putString("payflag", "充值成功");
                                                                            startAct(PayMoneySuccendActivity.class, true, bundle);
                                                                            dialog.dismiss();
                                                                        } else {
                                                                            ToastUtil.showShort(mActivity, info.getMsg());
                                                                        }
                                                                    }
                                                                });


                                                    }
                                                });
                                            } else if (info.getCode() != 99) {
                                                // A code other than 1 shows the server message,
                                                // except 99, which shows nothing and opens no
                                                // dialog.
                                                ToastUtil.showShort(mActivity, info.getMsg());
                                            }
                                        }
                                    });


                            break;
                        case 1:// 微信
                            // WeChat and Alipay call the same recharge endpoint with the same
                            // parameters. The type goes under utype instead of type_user, and no
                            // card id is sent.
                            Map<String, String> parameter2 = new TreeMap<>();
                            parameter2.put("id", Hawk.get("uid") + "");//用户id
                            parameter2.put("utype", "1");//用户类型
                            parameter2.put("money", money + "");//充值金额
                            parameter2.put("sign", Md5Util2.createSign(parameter2));
                            RxUtils.getInstance().retrofit.create(ApiService.class).postOrderRecharge(parameter2)
                                    .subscribeOn(Schedulers.io())//被观察者执行线程
                                    .observeOn(AndroidSchedulers.mainThread())//观察者线程
                                    .unsubscribeOn(Schedulers.io())
                                    .subscribe(new Subscriber<OrderRechargeInfo>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            ToastUtil.showShort(mActivity, "异常" + e.getMessage());
                                        }

                                        @Override
                                        public void onNext(OrderRechargeInfo info) {
                                            Logger.e("充值 暂时有微信" + info.toString());
                                            if (info.getCode() == 1) {
                                                // The order number from the recharge goes to a
                                                // second endpoint, whose whole response is handed to
                                                // PayUtils2 to launch WeChat.
                                                String order_code = info.getData().getOrder_code();
                                                Map<String, String> parameter = new TreeMap<>();
                                                parameter.put("order_code", order_code);//订单编号
                                                parameter.put("sign", Md5Util2.createSign(parameter));
                                                RxUtils.getInstance().retrofit.create(ApiService.class).postWechatUnifiedorder(parameter)
                                                        .subscribeOn(Schedulers.io())//被观察者执行线程
                                                        .observeOn(AndroidSchedulers.mainThread())//观察者线程
                                                        .unsubscribeOn(Schedulers.io())
                                                        .subscribe(new Subscriber<WechatUnifiedorder_Info>() {
                                                            @Override
                                                            public void onCompleted() {

                                                            }

                                                            @Override
                                                            public void onError(Throwable e) {
                                                                // The stack trace is printed as well as the toast,
                                                                // unlike the other error handlers here.
                                                                e.printStackTrace();
                                                                ToastUtil.showShort(mActivity, "异常" + e.getMessage());
                                                            }

                                                            @Override
                                                            public void onNext(WechatUnifiedorder_Info info) {
                                                                Logger.e("  微信返回值" + info.toString());
                                                                // A code other than 1 ends here with no toast and no
                                                                // payment launch.
                                                                if (info.getCode() == 1) {
                                                                    PayUtils2 instance = PayUtils2.getInstance(mActivity);
                                                                    // The callback is set before invokeWxPay so the
                                                                    // result has somewhere to go. Only a true result
                                                                    // moves on to the success page.
                                                                    instance.setWxBack(new PayUtils2.WXBack() {
                                                                        @Override
                                                                        public void payBack(boolean isback) {
                                                                            if (isback) {
                                                                                goToNext();
                                                                            }
                                                                        }
                                                                    });
                                                                    instance.invokeWxPay(info);
                                                                }
                                                            }
                                                        });
                                            } else {
                                                // Any recharge code other than 1 shows a generic
                                                // failure text, not the server message.
                                                ToastUtil.showShort(mActivity, "交易失败");
                                            }
                                        }
                                    });


                            break;
                        case -1:// 支付宝

                            Map<String, String> parameter3 = new TreeMap<>();
                            parameter3.put("id", Hawk.get("uid") + "");//用户id
                            parameter3.put("utype", "1");//用户类型
                            parameter3.put("money", money + "");//充值金额
                            parameter3.put("sign", Md5Util2.createSign(parameter3));
                            RxUtils.getInstance().retrofit.create(ApiService.class).postOrderRecharge(parameter3)
                                    .subscribeOn(Schedulers.io())//被观察者执行线程
                                    .observeOn(AndroidSchedulers.mainThread())//观察者线程
                                    .unsubscribeOn(Schedulers.io())
                                    .subscribe(new Subscriber<OrderRechargeInfo>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            ToastUtil.showShort(mActivity, "异常" + e.getMessage());
                                        }

                                        @Override
                                        public void onNext(OrderRechargeInfo info) {
                                            Logger.e("充值 暂时有支付宝" + info.toString());
                                            if (info.getCode() == 1) {
                                                String order_code = info.getData().getOrder_code();
                                                // Alipay skips the second order step and pays
                                                // directly with the recharge order number.
                                                PayUtils instance = PayUtils.getInstance(mActivity);// 支付宝支付
                                                instance.setAlipayBack(new PayUtils.AlipayBack() {
                                                    @Override
                                                    public void payBack(boolean isback) {
                                                        if (isback) {
                                                            goToNext();
                                                        }
                                                    }
                                                });
                                                // payV2 receives the amount as a float, so "12.50"
                                                // becomes 12.5f, together with the server order
                                                // number. The callback set just before sends a true
                                                // result to goToNext.
                                                instance.payV2(Float.parseFloat(money), order_code);
                                            } else {
                                                ToastUtil.showShort(mActivity, "交易失败");
                                            }
                                        }
                                    });
                            break;

                    }

                }
                break;
        }
    }

    /**
     * 跳转到充值成功页面
     */
    private void goToNext() {
        // Reads the amount from the field at callback time, not at click time. Only ids "1" and
        // "2" navigate, both with the same bundle, so any other id leaves the user on this screen.
        if (cardId.equals("1")) {
            Bundle bundle = new Bundle();
            bundle.putString("money", "" + etMoney.getText().toString().trim());
            bundle.putString("payflag", "充值成功");
            openAct(PayMoneySuccendActivity.class, bundle);
        } else if (cardId.equals("2")) {
            Bundle bundle = new Bundle();
            bundle.putString("payflag", "充值成功");
            bundle.putString("money", "" + etMoney.getText().toString().trim());
            openAct(PayMoneySuccendActivity.class, bundle);
        }
    }

    /**
     * 返回值 -1支付宝
     *       0 为银行
     *       1 为微信
     */
    private int orderMoney(String cardId) {
        // The initial value is overwritten by every case below.
        int flag = -1;
        // A switch on a String compares with equals and needs a non-null value. bt_next ensures
        // this with its empty check before calling.
        switch (cardId) {
            case "1":
                flag = -1;
                break;
            case "2":
                flag = 1;
                break;
            default:
                // Any id other than the two fixed ones counts as a bank card, so new card ids need
                // no change here.
                flag = 0;
                break;
        }
        return flag;
    }

    /**
     * 短信倒计时
     */
    private class TimeCount extends CountDownTimer {
        /**
         * The label belongs to the SMS dialog. The timer only updates its text, color and
         * clickability.
         */
        private TextView tvSendsms;

        /**
         * @param millisInFuture    倒计时总时长，单位 毫秒
         *                          比如 1分钟 ＝ 60 000 毫秒
         * @param countDownInterval 多少毫秒回调一次onTick
         */
        public TimeCount(long millisInFuture, long countDownInterval, TextView tvSendsms) {
            super(millisInFuture, countDownInterval);
            this.tvSendsms = tvSendsms;// 发送验证码
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Disabled while counting so the label cannot start another resend. Integer division
            // drops the fraction, so 42300 ms left shows 42s后重发.
            tvSendsms.setClickable(false);
            tvSendsms.setText(millisUntilFinished / 1000 + "s后重发");
            tvSendsms.setTextColor(getResources().getColor(R.color.gray_c1));
        }

        @Override
        public void onFinish() {
            // Re-enables the label and restores its prompt text. The color is set to the same
            // value used during the countdown.
            tvSendsms.setClickable(true);
            tvSendsms.setText("获取验证码");
            tvSendsms.setTextColor(getResources().getColor(R.color.gray_c1));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls, which would otherwise keep updating
        // a view of a destroyed screen.
        if (timeCount != null) {
            timeCount.cancel();// 取消
        }
        // The identity check keeps a newer instance, which already replaced the field in its
        // initData, from losing its reference.
        if (intanse == this) {
            intanse = null;
        }
    }
}

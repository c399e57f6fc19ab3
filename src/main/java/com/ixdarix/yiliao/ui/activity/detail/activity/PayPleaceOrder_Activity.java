/*
 * Runs the checkout screen for an order passed in through the launch bundle. The user picks one of
 * four payment methods, and a successful payment opens PaySuccess_Activity. Launch data (order
 * type, order code, total and an optional creation time) is read once in initData, while every
 * onResume asks the server again for the account balance and the bound bank cards. The chosen
 * method is kept in postion: the row and checkbox clicks write it, and both the submit branch and
 * goToNext read it. Balance payment checks a six-digit password before charging; bank-card payment
 * chains an order request, an SMS code dialog and a code check. When a creation time is supplied,
 * a Handler loop counts down thirty minutes from it and shows a timeout dialog when time runs out.
 */
package com.ixdarix.yiliao.ui.activity.detail.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.UMShareAPI;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;
import com.ixdarix.yiliao.aa.OnClickFlagUtil;
import com.ixdarix.yiliao.listener.DialogSureCancelListenter;
import com.ixdarix.yiliao.listener.ToolbarListenter;
import com.ixdarix.yiliao.ui.activity.dingdan.activity.CommodityOrde_Activity;
import com.ixdarix.yiliao.ui.gongyong.activity.PaySuccess_Activity;
import com.ixdarix.yiliao.ui.mine.activity.Registration_Activity;
import com.ixdarix.yiliao.util.DialogUtil;
import com.ixdarix.yiliao.util.Md5Util2;
import com.ixdarix.yiliao.util.TimerUtil;
import com.ixdarix.yiliao.util.ToastUtil;
import com.ixdarix.yiliao.util.glide.GlideUtils;
import com.ixdarix.yiliao.util.pay.PayUtils;
import com.ixdarix.yiliao.util.pay.PayUtils2;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.OrderBusinessbankInfo;
import com.ixdarix.yiliao.util.rx.OrderCheckcodeInfo;
import com.ixdarix.yiliao.util.rx.OrderPaybalanceInfo;
import com.ixdarix.yiliao.util.rx.OrderPaysmsInfo;
import com.ixdarix.yiliao.util.rx.RxUtils;
import com.ixdarix.yiliao.util.rx.UserbankUsersInfo;
import com.ixdarix.yiliao.util.rx.bean.UserbankMybankcardInfo;
import com.ixdarix.yiliao.util.rx.bean.UserbankTestpwdInfo;
import com.ixdarix.yiliao.util.rx.bean.WechatUnifiedorder_Info;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Several hooks come from BaseActivity2: the layout and init callbacks, getBundle, mActivity,
 * setBackArrow, setTitle and the openAct/startAct launchers.
 */
public class PayPleaceOrder_Activity extends BaseActivity2 {

    /**
     * Each payment method has a row and a checkbox. Both ids go to the same branch of
     * onViewClicked, so tapping anywhere on the row selects the method.
     */
    @BindView(R.id.rl_check)
    RelativeLayout rlCheck;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.checkBox2)
    CheckBox checkBox2;
    @BindView(R.id.checkBox3_yue)
    CheckBox checkBox3Yue;
    @BindView(R.id.rl_check3)
    RelativeLayout rlCheck3;
    @BindView(R.id.checkBox4_bankcard)
    CheckBox checkBox4Bankcard;
    @BindView(R.id.rl_check4)
    RelativeLayout rlCheck4;
    @BindView(R.id.bt_commit)
    Button btCommit;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_cardtype_number)
    TextView tvCardtypeNumber;
    /**
     * Row that shows the default bound card; the card-list response in initUserbankMybankcardt
     * shows or hides it.
     */
    @BindView(R.id.rl_check4_view)
    RelativeLayout rlCheck4View;
    /**
     * Selected payment method: 1 is WeixinPay, 2 is PayUtils.payV2 (labelled Alipay), 3 is account
     * balance and 4 is bank card. It starts at 3, so submitting before choosing anything takes the
     * balance path. goToNext also reads it to pick the success label.
     */
    private int postion = 3;

    /**
     * Parsed from the launch bundle and sent to the server as type or sub_type. It also decides
     * where back navigation leads. goToNext opens nothing for values other than 1 or 2.
     */
    private int endtype;//1商品订单   2，支付挂号订单
    /**
     * Read from the bundle key out_trade_no; every payment request sends it.
     */
    private String order_code;
    /**
     * Bind id of the card used by method 4. It is set from the first listed card or from the card
     * picker, and stays null until one of them has run.
     */
    private String cardId;

    @BindView(R.id.tv_addbankcard)
    TextView tvAddbankcard;
    @BindView(R.id.ll_addbankcard)
    LinearLayout llAddbankcard;
    /**
     * Balance from the users endpoint; here it is only displayed in tvMoney.
     */
    private float money;
    /**
     * Order total parsed from the bundle. It is shown in tvTotal, passed to payV2, and becomes the
     * success amount for methods 1 and 2.
     */
    private float total;
    @BindView(R.id.rl_check2)
    RelativeLayout rlCheck2;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    /**
     * Countdown for the SMS resend label. A new instance replaces it on each start, and onDestroy
     * cancels the current one.
     */
    private TimeCount timeCount;
    @BindView(R.id.tv_addtime)
    TextView tvAddtime;
    /**
     * Static handle to the live instance. initData sets it, and onDestroy clears it only when it
     * still points at this object.
     */
    public static PayPleaceOrder_Activity intanse;
    private String timefromServer;
    /**
     * Full prompt text for the SMS dialog, built from the selected card's phone number.
     */
    private String banktel;

    /**
     * Payment window in milliseconds; getTimeDuring sets it to 1,800,000, which is 30 minutes.
     */
    private long chaoshitime;
    /**
     * Milliseconds left in the window; countdownTask lowers it by 1000 on each run. It starts
     * negative when the order is already older than 30 minutes.
     */
    private long countdownTime;
    /**
     * Creation time string from TimerUtil.get, later parsed by getTimeDuring.
     */
    private String timer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_pleace_order;
    }

    @Override
    public void initView() {
        initToolbar();
    }

    /**
     * The back arrow asks for confirmation before leaving. On confirm this screen closes and
     * either CommodityOrde_Activity (endtype 1) or Registration_Activity opens.
     * FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of the target forward and closes the
     * activities above it, instead of stacking a new copy.
     */
    private void initToolbar() {
        setBackArrow(new ToolbarListenter() {
            @Override
            public void onClickListenter() {
                // The cancel listener is empty, so choosing to keep paying leaves the checkout as
                // it is.
                DialogUtil.getIntanse().showReturnTips(mActivity, "确定取消支付", "您的订单在30分钟内未支付将被取消\n请尽快完成支付", "确认离开", "继续支付", new DialogSureCancelListenter() {
                    @Override
                    public void onSureListenter() {
                        finish();
                        Intent intent = new Intent();
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        if (endtype == 1) {
                            openAct(intent, CommodityOrde_Activity.class, null);
                        } else
                            openAct(intent, Registration_Activity.class, null);
                    }

                    @Override
                    public void onCancelListenter() {

                    }
                }, false);
            }
        });
        setTitle("收银台");
    }

    /**
     * Catches the hardware back key and shows the same dialog as the toolbar arrow. The
     * repeatCount == 0 check reacts only to the first key-down of a press, so holding the key does
     * not open more dialogs. Returning true consumes the event, so the default finish does not
     * run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            DialogUtil.getIntanse().showReturnTips(mActivity, "确定取消支付", "您的订单在30分钟内未支付将被取消\n请尽快完成支付", "确认离开", "继续支付", new DialogSureCancelListenter() {
                @Override
                public void onSureListenter() {
                    finish();
                    Intent intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    if (endtype == 1) {
                        openAct(intent, CommodityOrde_Activity.class, null);
                    } else
                        openAct(intent, Registration_Activity.class, null);
                }

                @Override
                public void onCancelListenter() {

                }
            }, false);
            return true;
        }
        // Every key other than a first back press keeps the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initData() {
        // Launch data is read before the static instance reference is published.
        initGetIntent();
        intanse = this;
    }

    /**
     * When a bundle is present, endtype and total must be numeric strings; a missing or
     * non-numeric value makes the parse throw. total is shown as float text, so 12 appears as 12.0
     * and 12.5 stays 12.5.
     */
    private void initGetIntent() {
        if (getBundle() != null) {
            endtype = Integer.parseInt(getBundle().getString("endtype"));
            order_code = getBundle().getString("out_trade_no");
            Logger.e("商品购买订单号————" + order_code);
            total = Float.parseFloat(getBundle().getString("total"));
            tvTotal.setText(total + "");
            // The countdown starts only when addtime is present and nonzero; otherwise tvAddtime
            // is never updated here.
            if (getBundle().containsKey("addtime")) {
                int addtime = Integer.parseInt(getBundle().getString("addtime"));
                if (addtime != 0) {
                    timer = TimerUtil.get(addtime);
                    getTimeDuring(timer);
                }
            }

        }
    }

    /**
     * Both requests run on every resume, not just at creation, so coming back from another screen
     * refreshes the balance and the card row.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initPostUserbankUsers();
        initUserbankMybankcardt();

    }

    /**
     * Fetches the user's bound cards and fills the card row from the first entry. TreeMap keeps
     * the keys sorted, and the sign is computed from the map before the sign key is added, so any
     * new parameter must go in before that line. The uid is joined into a string, so a missing uid
     * is sent as the text null.
     */
    private void initUserbankMybankcardt() {
        Map<String, String> map = new TreeMap<>();
        map.put("id", "" + Hawk.get("uid"));
        map.put("sign", Md5Util2.createSign(map));
        // The request runs on the io scheduler and its results come back on the main thread, which
        // the view updates in onNext require.
        RxUtils.getInstance().retrofit.create(ApiService.class)
                .postUserbankMybankcard(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<UserbankMybankcardInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("我的银行 卡列表" + e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(UserbankMybankcardInfo userbankMybankcardInfo) {
                        Logger.e("我的银行 卡列表" + userbankMybankcardInfo.toString());
                        // Code 1 shows the card row and renames the add link to offer another
                        // card. Any other code hides the row and asks the user to add a card.
                        if (userbankMybankcardInfo.getCode() == 1) {
                            rlCheck4View.setVisibility(View.VISIBLE);
                            tvAddbankcard.setText("其他银行卡");
                            List<UserbankMybankcardInfo.DataBean> data = userbankMybankcardInfo.getData();
                            // Only the first card in the list becomes the default.
                            UserbankMybankcardInfo.DataBean dataBean = data.get(0);
                            if (dataBean != null) {
                                GlideUtils.loadImage(mActivity, "https://www.medpay.example" + dataBean.getImg(), ivImg);
                                tvCardtypeNumber.setText(dataBean.getBank_name() + " (尾数" + dataBean.getNumberu() + ")");
                                tvName.setText(dataBean.getBank_name());
                                // bindid becomes the cardid that method 4 sends.
                                cardId = String.valueOf(dataBean.getBindid());
                                banktel = "验证码已发送手机号" + dataBean.getBanktel();
                            }
                        } else {
                            rlCheck4View.setVisibility(View.GONE);
                            tvAddbankcard.setText("请添加银行卡");
                        }
                    }
                });
    }

    /**
     * Loads the balance shown next to the balance option. Errors are only printed, so tvMoney
     * keeps its previous text.
     */
    private void initPostUserbankUsers() {
        Map<String, String> map = new TreeMap<>();
        map.put("id", "" + Hawk.get("uid"));
        map.put("sign", Md5Util2.createSign(map));

        RxUtils.getInstance().retrofit.create(ApiService.class)
                .postUserbankUsers(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<UserbankUsersInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(UserbankUsersInfo userbankUsersInfo) {
                        Logger.e("患者主页" + userbankUsersInfo.toString());
                        money = userbankUsersInfo.getData().getMoney();
                        tvMoney.setText("可用余额" + money + "元");
                    }
                });
    }

    /**
     * Unchecks all four boxes, so the setChecked call that follows leaves exactly one box
     * selected.
     */
    private void clearCheckBox() {
        checkBox.setChecked(false);
        checkBox2.setChecked(false);
        checkBox3Yue.setChecked(false);
        checkBox4Bankcard.setChecked(false);
    }

    /**
     * One handler serves the method rows, their checkboxes, the submit button and the add-card
     * link. Selection branches only update the checkboxes and postion; bt_commit starts the
     * payment flow that matches postion.
     */
    @OnClick({R.id.rl_check, R.id.rl_check2, R.id.rl_check4, R.id.rl_check3, R.id.bt_commit, R.id.checkBox, R.id.checkBox2, R.id.checkBox3_yue, R.id.checkBox4_bankcard, R.id.ll_addbankcard})
    public void onViewClicked(View view) {
        // A tap is dropped whenever OnClickFlagUtil.isFastClick returns true. This matters most
        // for submit, where every accepted tap starts a request.
        if (OnClickFlagUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.rl_check:
            case R.id.checkBox:
                clearCheckBox();
                checkBox.setChecked(true);
                postion = 1;
                break;
            case R.id.rl_check2:
            case R.id.checkBox2:
                clearCheckBox();
                checkBox2.setChecked(true);
                postion = 2;
                break;
            case R.id.rl_check4:
            case R.id.checkBox4_bankcard:
                clearCheckBox();
                checkBox4Bankcard.setChecked(true);
                postion = 4;
                break;
            case R.id.rl_check3:
            case R.id.checkBox3_yue:
                clearCheckBox();
                checkBox3Yue.setChecked(true);
                postion = 3;
                break;
            case R.id.bt_commit:
                if (postion == 1) {
                    WeixinPay();
                } else if (postion == 2) {
                    // A new PayUtils is created per tap. Its callback moves on only when payFlag
                    // is true, so a false flag leaves the user on the checkout.
                    PayUtils payUtils = new PayUtils(mActivity);
                    payUtils.setAlipayBack(new PayUtils.AlipayBack() {
                        @Override
                        public void payBack(boolean payFlag) {
                            if (payFlag)
                                goToNext();
                        }
                    });
                    payUtils.payV2(total, order_code);
                } else if (postion == 3) {
                    // Balance payment: the dialog passes back the entered text together with
                    // itself and its error label.
                    DialogUtil.getIntanse().showPayDialog(mActivity, new DialogUtil.PayListenter() {
                        @Override
                        public void onClick(String s, AlertDialog alertDialog, TextView tv_error) {
                            // Only a six-character entry triggers the password check; any other
                            // length hides the error label.
                            if (s.length() == 6) {
                                Map<String, String> map = new TreeMap<>();
                                map.put("id", "" + Hawk.get("uid"));
                                map.put("pwd", "" + s);
                                map.put("sign", Md5Util2.createSign(map));
                                RxUtils.getInstance().retrofit.create(ApiService.class)
                                        .postUserbankTestpwd(map)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .unsubscribeOn(Schedulers.io())
                                        .subscribe(new Subscriber<UserbankTestpwdInfo>() {
                                            @Override
                                            public void onNext(UserbankTestpwdInfo userbankTestpwdInfo) {
                                                Logger.e("检验交易密码" + userbankTestpwdInfo.toString());
                                                // Password accepted (code 1): the order's balance is
                                                // charged, with endtype sent as type.
                                                if (userbankTestpwdInfo.getCode() == 1) {
                                                    Map<String, String> map = new TreeMap<>();
                                                    map.put("order_code", order_code);
                                                    map.put("type", "" + endtype);
                                                    map.put("sign", Md5Util2.createSign(map));
                                                    RxUtils.getInstance().retrofit.create(ApiService.class)
                                                            .postOrderPaybalance(map)
                                                            .subscribeOn(Schedulers.io())
                                                            .observeOn(AndroidSchedulers.mainThread())
                                                            .unsubscribeOn(Schedulers.io())
                                                            .subscribe(new Subscriber<OrderPaybalanceInfo>() {
                                                                @Override
                                                                public void onCompleted() {

                                                                }

                                                                @Override
                                                                public void onError(Throwable e) {
                                                                    e.printStackTrace();
                                                                    ToastUtil.showShort(mActivity, "网络异常，请稍后重试");
                                                                }

                                                                @Override
                                                                public void onNext(OrderPaybalanceInfo orderPaybalanceInfo) {
                                                                    Logger.e("余额支付" + orderPaybalanceInfo.toString());
                                                                    // Code 1 dismisses the dialog and opens the success
                                                                    // screen; code 2 (insufficient balance) only
                                                                    // dismisses. Codes 3, 4 and others show a toast and
                                                                    // leave the password dialog open.
                                                                    if (orderPaybalanceInfo.getCode() == 1) {
                                                                        goToNext();
                                                                        alertDialog.dismiss();
                                                                    } else if (orderPaybalanceInfo.getCode() == 2) {
                                                                        ToastUtil.showShort(mActivity, "余额不足");
                                                                        alertDialog.dismiss();
                                                                    } else if (orderPaybalanceInfo.getCode() == 3) {
                                                                        ToastUtil.showShort(mActivity, "余额支付失败");
                                                                    } else if (orderPaybalanceInfo.getCode() == 4) {
                                                                        ToastUtil.showShort(mActivity, "未找到待支付订单");
                                                                    } else {
                                                                        ToastUtil.showShort(mActivity, "支付失败");
                                                                    }
                                                                }
                                                            });
                                                } else if (userbankTestpwdInfo.getCode() == 2) {
                                                    tv_error.setVisibility(View.VISIBLE);

                                                } else {
                                                    tv_error.setVisibility(View.VISIBLE);
                                                    ToastUtil.showShort(mActivity, userbankTestpwdInfo.getMsg());
                                                }
                                            }

                                            @Override
                                            public void onCompleted() {

                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                ToastUtil.showShort(mActivity, "网络异常，请稍后重试");
                                            }
                                        });
                            } else
                                tv_error.setVisibility(View.GONE);
                        }
                    });
                } else if (postion == 4) {
                    // Bank-card payment, step one: ask the server to start a card payment for
                    // cardId. On code 1 it returns its own order code and a token, and the SMS
                    // requests use these instead of order_code.
                    Map<String, String> map = new TreeMap<>();
                    map.put("cardid", cardId);
                    map.put("order_code", order_code);
                    map.put("goodsDesc", "商品购买");
                    map.put("sign", Md5Util2.createSign(map));
                    RxUtils.getInstance().retrofit.create(ApiService.class)
                            .postOrderBusinessbank(map)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .unsubscribeOn(Schedulers.io())
                            .subscribe(new Subscriber<OrderBusinessbankInfo>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtil.showShort(mActivity, "网络异常，请稍后重试");
                                }

                                @Override
                                public void onNext(OrderBusinessbankInfo orderBusinessbankInfo) {
                                    Logger.e("充值 银行" + orderBusinessbankInfo.toString());
                                    // Code 99 is ignored with no toast; any other code besides 1
                                    // shows the server message.
                                    if (orderBusinessbankInfo.getCode() == 1) {
                                        String orderCode = orderBusinessbankInfo.getData().getOrder_code();
                                        String token = orderBusinessbankInfo.getData().getToken();
                                        // token and orderCode are captured as effectively final
                                        // locals, so every callback below works on the same card
                                        // order.
                                        DialogUtil.getIntanse().showPhoneSmsDialog(mActivity, new DialogUtil.RechargeListenter() {
                                            @Override
                                            public void onClick(String content, AlertDialog win) {
                                                // Step two: the typed code is sent with the token
                                                // and the card order code. Only code 1 opens the
                                                // success screen and closes the dialog; otherwise
                                                // the server message is shown and the dialog stays
                                                // open for another try.
                                                Map<String, String> map = new TreeMap<>();
                                                map.put("token", token);
                                                map.put("code", "" + content);
                                                map.put("order_code", orderCode);
                                                map.put("sign", Md5Util2.createSign(map));

                                                RxUtils.getInstance().retrofit.create(ApiService.class)
                                                        .postOrderCheckcode(map)
                                                        .subscribeOn(Schedulers.io())
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .unsubscribeOn(Schedulers.io())
                                                        .subscribe(new Subscriber<OrderCheckcodeInfo>() {
                                                            @Override
                                                            public void onCompleted() {
                                                            }

                                                            @Override
                                                            public void onError(Throwable e) {
                                                                Logger.e("接口22：验证支付短信（ggk" + e.getMessage());
                                                                ToastUtil.showShort(mActivity, "网络异常，请稍后重试");
                                                            }

                                                            @Override
                                                            public void onNext(OrderCheckcodeInfo orderCheckcodeInfo) {
                                                                Logger.e("接口22：验证支付短信（ggk" + orderCheckcodeInfo.toString());
                                                                if (orderCheckcodeInfo.getCode() == 1) {
                                                                    goToNext();
                                                                    win.dismiss();
                                                                } else {
                                                                    ToastUtil.showShort(mActivity, orderCheckcodeInfo.getMsg());
                                                                }
                                                            }
                                                        });
                                            }

                                            @Override
                                            public void sendSms(TextView tvSms) {
                                                // Asks for another SMS with the same token. On
                                                // success the resend label restarts its countdown;
                                                // on failure it keeps its current state.
                                                Map<String, String> map = new TreeMap<>();
                                                map.put("token", token);
                                                map.put("sign", Md5Util2.createSign(map));
                                                RxUtils.getInstance().retrofit.create(ApiService.class)
                                                        .postOrderPaysms(map)
                                                        .subscribeOn(Schedulers.io())
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .unsubscribeOn(Schedulers.io())
                                                        .subscribe(new Subscriber<OrderPaysmsInfo>() {
                                                            @Override
                                                            public void onCompleted() {
                                                            }

                                                            @Override
                                                            public void onError(Throwable e) {
                                                                ToastUtil.showShort(mActivity, "网络异常，请稍后重试");
                                                            }

                                                            @Override
                                                            public void onNext(OrderPaysmsInfo orderPaysmsInfo) {
                                                                Logger.e("接口23：重发支付短信222222" + orderPaysmsInfo.toString());
                                                                if (orderPaysmsInfo.getCode() == 1) {
                                                                    ToastUtil.showShort(mActivity, "获取验证码");
                                                                    // A 60 * 1000 ms total with 1000 ms ticks locks the
                                                                    // label for one minute and updates it every second.
                                                                    timeCount = new TimeCount(60 * 1000, 1000, tvSms);
                                                                    timeCount.start();
                                                                } else {
                                                                    ToastUtil.showShort(mActivity, orderPaysmsInfo.getMsg());
                                                                }
                                                            }
                                                        });
                                            }

                                            @Override
                                            public void onTextPhone(TextView tvPhone, TextView tvSms) {
                                                // Fills the phone prompt with banktel and starts the
                                                // countdown right away with no request, so the
                                                // resend label is locked for its first minute.
                                                tvPhone.setText(banktel);
                                                timeCount = new TimeCount(60 * 1000, 1000, tvSms);
                                                timeCount.start();
                                            }

                                            @Override
                                            public void postHttp() {

                                            }
                                        });

                                    } else if (orderBusinessbankInfo.getCode() != 99)
                                        ToastUtil.showShort(mActivity, orderBusinessbankInfo.getMsg());
                                }
                            });
                }
                break;
            case R.id.ll_addbankcard:
                // Opens the card picker. A choice replaces the card icon, the card label, banktel
                // and cardId used by method 4, then closes the picker.
                DialogUtil.getIntanse().showPayFangshiDialog(mActivity, true, true, new DialogUtil.SelectPayListenter() {
                    @Override
                    public void onClick(String imgUrl, String cardType, String bindid, String banktel, AlertDialog alertDialog) {
                        GlideUtils.loadImage(mActivity, "https://www.medpay.example" + imgUrl, ivImg);
                        tvCardtypeNumber.setText(cardType);
                        PayPleaceOrder_Activity.this.banktel = banktel;
                        cardId = bindid;
                        alertDialog.dismiss();

                    }
                });
                break;
        }
    }

    /**
     * Asks for a WeChat unified order for this order, with sub_type set to endtype and type fixed
     * at 1. Only a code 1 response passes the result to PayUtils2; other codes end with no
     * message. The registered callback calls goToNext when payFlag is true.
     */
    private void WeixinPay() {
        Map<String, String> map = new TreeMap<>();
        map.put("order_code", order_code);
        map.put("sub_type", "" + endtype);
        map.put("type", "1");
        map.put("sign", Md5Util2.createSign(map));

        RxUtils.getInstance().retrofit.create(ApiService.class)
                .postWechatUnifiedorder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<WechatUnifiedorder_Info>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtil.showShort(mActivity, "网络异常，请稍后重试");
                    }

                    @Override
                    public void onNext(WechatUnifiedorder_Info wechatUnifiedorder_info) {
                        Logger.e("  微信返回值" + wechatUnifiedorder_info.toString());
                        if (wechatUnifiedorder_info.getCode() == 1) {
                            final PayUtils2 payUtils = PayUtils2.getInstance(mActivity);
                            payUtils.invokeWxPay(wechatUnifiedorder_info);
                            payUtils.setWxBack(new PayUtils2.WXBack() {
                                @Override
                                public void payBack(boolean payFlag) {
                                    if (payFlag)
                                        goToNext();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Opens the success screen with the amount, the order type as flag, and a method label.
     * Methods 1 and 2 take the amount from total and use openAct; methods 3 and 4 take the text in
     * tvTotal and use startAct with true. For a total of 12.5 both give 12.5, because tvTotal was
     * set from the same float.
     */
    private void goToNext() {
        if (endtype == 1) {
            if (postion == 1 || postion == 2) {
                Bundle bundle = new Bundle();
                bundle.putString("money", "" + total);
                bundle.putString("flag", "" + endtype);//1   商品订单    2   支付挂号订单
                if (postion == 1) {
                    bundle.putString("paymonth", "微信支付");//支付方式
                } else if (postion == 2) {
                    bundle.putString("paymonth", "支付宝支付");
                }
                openAct(PaySuccess_Activity.class, bundle);
            } else if (postion == 3 || postion == 4) {
                Bundle bundle = new Bundle();
                bundle.putString("money", tvTotal.getText().toString().trim());
                bundle.putString("flag", "" + endtype);//1   商品订单    2   支付挂号订单
                if (postion == 3)
                    bundle.putString("paymonth", "余额支付");
                else if (postion == 4) {
                    bundle.putString("paymonth", "银行卡支付");
                }
                startAct(PaySuccess_Activity.class, true, bundle);
            }

        } else if (endtype == 2) {
            // This endtype 2 branch builds the same bundle as the endtype 1 branch; only the flag
            // value differs.
            if (postion == 1 || postion == 2) {
                Bundle bundle = new Bundle();
                bundle.putString("money", "" + total);
                bundle.putString("flag", "" + endtype);//1   商品订单    2   支付挂号订单
                if (postion == 1) {
                    bundle.putString("paymonth", "微信支付");//支付方式
                } else if (postion == 2) {
                    bundle.putString("paymonth", "支付宝支付");
                }
                openAct(PaySuccess_Activity.class, bundle);
            } else if (postion == 3 || postion == 4) {
                Bundle bundle = new Bundle();
                bundle.putString("money", tvTotal.getText().toString().trim());
                bundle.putString("flag", "" + endtype);//1   商品订单    2   支付挂号订单
                if (postion == 3)
                    bundle.putString("paymonth", "余额支付");
                else if (postion == 4) {
                    bundle.putString("paymonth", "银行卡支付");
                }
                startAct(PaySuccess_Activity.class, true, bundle);
            }
        }

    }


    /**
     * Countdown tied to one resend label. Each tick disables clicks and shows the whole seconds
     * left; finishing restores the prompt text and re-enables clicks. Seconds come from integer
     * division, so 59,400 ms left shows 59s.
     */
    private class TimeCount extends CountDownTimer {
        private TextView tvSendsms;

        /**
         * @param millisInFuture    表示以毫秒为单位 倒计时的总数
         *                          <p>
         *                          例如 millisInFuture=1000 表示1秒
         * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick
         *                          <p>
         *                          例如: countDownInterval =1000 ; 表示每1000毫秒调用一次onTick()
         */
        public TimeCount(long millisInFuture, long countDownInterval, TextView tvSendsms) {
            super(millisInFuture, countDownInterval);
            this.tvSendsms = tvSendsms;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvSendsms.setClickable(false); //设置不可点击

            tvSendsms.setText(millisUntilFinished / 1000 + "s后重发");  //设置倒计时时间
            tvSendsms.setTextColor(getResources().getColor(R.color.gray_c1));
        }

        @Override
        public void onFinish() {
            tvSendsms.setText("获取验证码");
            tvSendsms.setClickable(true);//重新获得点击
            tvSendsms.setTextColor(getResources().getColor(R.color.gray_c1));
        }
    }

    /**
     * Passes activity results on to UMShareAPI, so that library receives results delivered to this
     * screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Parses the creation time with the pattern yyyy-MM-dd HH:mm:ss and sets countdownTime to 30
     * minutes minus the time since then. Example: created at 10:00:00 and now 10:12:30 gives
     * 750,000 ms elapsed, so countdownTime is 1,050,000. The first run is posted one second later.
     * A string that does not match the pattern throws ParseException, which is caught, and then no
     * countdown starts.
     */
    private void getTimeDuring(String timefromServer) {
        chaoshitime = 1800000L;//30分钟
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//定义格式，不显示毫秒
        try {
            Date beginTime = df.parse(timefromServer);
            Date endTime = new Date();
            long diff = endTime.getTime() - beginTime.getTime();

            long difftime = diff;
            countdownTime = (long) (chaoshitime - difftime);//得到还剩余时间
            countdownHandler.postDelayed(countdownTask, 1000);//1000是延时1秒
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * The Handler is built during activity construction on the main thread, so countdownTask runs
     * on the UI thread and can update views.
     */
    Handler countdownHandler = new Handler();
    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // The value is lowered before it is checked. From 1,050,000 the first run leaves
            // 1,049,000 ms, which is 17 min 29 s and shows as 17:29 under mm:ss.
            countdownTime = countdownTime - 1000;
            SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
            String hms = formatter.format(countdownTime);
            Logger.e("支付剩余时间:" + hms);
            // The test is strictly below zero. At exactly 0 the label shows the final value and
            // one more run follows, which goes negative and opens the timeout dialog. An order
            // already older than 30 minutes is negative from the start and times out on the first
            // run.
            if (countdownTime < 0) {

                Logger.e("支付剩余时间: 00:00");
                // Confirming the timeout dialog closes the checkout; its cancel listener is empty.
                // This branch does not repost, which ends the loop, and removeCallbacks also drops
                // any other pending copy.
                DialogUtil.getIntanse().showReturnTips(mActivity, "", "订单时间超时", "确定", "", new DialogSureCancelListenter() {
                    @Override
                    public void onSureListenter() {
                        finish();
                    }

                    @Override
                    public void onCancelListenter() {

                    }
                }, true);
                countdownHandler.removeCallbacks(countdownTask);
            } else {
                tvAddtime.setText("支付剩余时间：" + hms);
                // Runs again after one second while time remains.
                countdownHandler.postDelayed(this, 1000);

            }
        }
    };

    /**
     * Stops both timers, so no callback touches views of a destroyed activity. intanse is cleared
     * only if no newer instance has already replaced it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timeCount != null)
            timeCount.cancel();
        countdownHandler.removeCallbacks(countdownTask);
        if (intanse == this) {
            intanse = null;
        }

    }
}

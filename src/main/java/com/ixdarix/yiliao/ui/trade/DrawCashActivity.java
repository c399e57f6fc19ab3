/*
 * Runs a withdrawal screen. On load it fetches the withdrawal limits, the fee rate, the fee-free
 * allowance and the balance, and also the user's bank card list. As the amount is typed, a
 * TextWatcher checks it against those values. It records in drawFlag and moneyFlag which path the
 * next button will take, and stores the amounts to send in realittMoney and remainMoney. The next
 * button then either opens the payment password dialog directly when no fee applies, or first
 * shows a fee breakdown dialog. Both paths post the same withdrawal request and react to its
 * result code in the same way.
 */
package com.ixdarix.yiliao.ui.trade;

import android.annotation.SuppressLint;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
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
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.OrderGettypeInfo;
import com.ixdarix.yiliao.util.rx.OrderMoneycarryInfo;
import com.ixdarix.yiliao.util.rx.RxUtils;
import com.ixdarix.yiliao.util.rx.bean.UserbankMybankcardInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Map;
import java.util.TreeMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DrawCashActivity extends BaseActivity2 {
    @BindView(R.id.bt_next)
    Button btNext;
    @BindView(R.id.ll_xzyh)
    LinearLayout llXzyh;
    @BindView(R.id.et_money)
    TextInputEditText etMoney;
    @BindView(R.id.tv_moneymessage)
    TextView tvMoneymessage;
    @BindView(R.id.tv_mpro)
    TextView tvMpro;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_cardtype_name)
    TextView tvCardtypeName;
    /**
     * count and avoid come from the parameters response: when avoid <= count a fee is charged,
     * otherwise the withdrawal is fee-free.
     */
    private int count;
    private int avoid;
    /**
     * Length of the current amount text, written in onTextChanged and read in afterTextChanged to
     * detect an empty field.
     */
    private int length;
    /**
     * Withdrawal limits stay 0 until the parameters response arrives, so before that any non-empty
     * amount fails the max check.
     */
    private float max;
    private float min;
    /**
     * Fee rate as a fraction applied to the amount, e.g. 0.01 charges 1% and is shown in the label
     * as "1.0%".
     */
    private float user_carry;
    private float money;
    /**
     * In the fee path, remainMoney holds the fee and realittMoney the amount actually sent; both
     * are also set by the tv_mpro click.
     */
    private float remainMoney;
    private float realittMoney;
    // 判断标识是否点击提现
    private int drawFlag = 3; // 1 全部 2 手续费 3 展示初始
    /**
     * Only meaningful when drawFlag is 2: the watcher sets 1 when the amount reaches the
     * fee-adjusted cap, which shows the extra tvShow row in the fee dialog, and 2 when it is below
     * that cap.
     */
    private int moneyFlag = 3; // 1 手续费 2 全额
    /**
     * Empty until a card is loaded or picked; the next button refuses to continue while it is
     * empty.
     */
    private String cardId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_draw_cash;
    }

    @Override
    public void initView() {
        initToolbar();
        initEdittextview();
        initButton();
    }

    private void initButton() {
        BtnToEditListenerUtils.getInstance()
                .setBtn(btNext)
                .setBackgroud(R.color.blue_51, R.color.blue_89)
                .addEditView(etMoney)
                .build();
    }

    private void initEdittextview() {
        // Input passes through CashierInputFilter before the watcher below sees it.
        InputFilter[] filter = {new CashierInputFilter()};
        etMoney.setFilters(filter);
        etMoney.addTextChangedListener(new TextWatcher() {
            // Always prints two decimals, e.g. 5 becomes "5.00".
            DecimalFormat format = new DecimalFormat("0.00");
            private float moneyFloat;
            private String moneyString;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // moneyFloat is only updated for non-empty text, so it can keep a stale value;
                // afterTextChanged checks length first for that reason.
                length = s.length();
                if (length != 0) {
                    moneyString = String.valueOf(s);
                    moneyFloat = Float.valueOf(moneyString);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checks run in this order, so an amount that is both above max and above the
                // balance reports the max message; each failing case resets drawFlag to 3.
                if (length == 0) {
                    tvMoneymessage.setText("可用余额 " + format.format(money) + "元");
                    tvMoneymessage.setTextColor(getResources().getColor(R.color.black_21));
                    drawFlag = 3;
                } else if (moneyFloat > max) {
                    tvMoneymessage.setText("最大提现金额为" + format.format(max) + "元");
                    tvMoneymessage.setTextColor(getResources().getColor(R.color.red_e8));
                    drawFlag = 3;
                } else if (moneyFloat < min) {
                    tvMoneymessage.setText("最小提现金额为" + format.format(min) + "元");
                    tvMoneymessage.setTextColor(getResources().getColor(R.color.red_e8));
                    drawFlag = 3;
                } else if (moneyFloat > money) {
                    tvMoneymessage.setText("可用余额不足 " + format.format(moneyFloat) + "元");
                    tvMoneymessage.setTextColor(getResources().getColor(R.color.red_e8));
                    drawFlag = 3;
                } else if (avoid <= count) {
                    // Largest amount whose amount plus fee still fits the balance, rounded down to
                    // cents: money 100, user_carry 0.01 gives floor(100/1.01*100)/100 = 99.00.
                    float maxMoney = (float) (Math.floor(money / (1 + user_carry) * 100) / 100);
                    Logger.e("最大值余额" + maxMoney);
                    // Fee on the typed amount, built from strings in BigDecimal and rounded up to
                    // cents: 50.55 * 0.01 = 0.5055 becomes 0.51.
                    float lastMoney = new BigDecimal(moneyString).multiply(new BigDecimal(String.valueOf(user_carry)))
                            .setScale(2, RoundingMode.CEILING).floatValue();
                    // At or above the cap, the amount is replaced by maxMoney and the fee is the
                    // rest of the balance, so both add up to the balance: 100 splits into 99.00
                    // sent and 1.00 fee.
                    if (moneyFloat >= maxMoney) {
                        float tempMoney = money - maxMoney;
                        tvMoneymessage.setText("手续费 " + format.format(tempMoney) + "元");
                        Logger.e("手续费"+Math.ceil(tempMoney*100) / 100);
                        Logger.e( "手续费 " + tempMoney + "元");
                        tvMoneymessage.setTextColor(getResources().getColor(R.color.black_21));
                        remainMoney = tempMoney;
                        realittMoney = maxMoney;
                        drawFlag = 2;// 手续费标记
                        moneyFlag = 1;// 手续费标记

                    } else {
                        Logger.e("小于手续费"+Math.ceil(lastMoney*100)/100);
                        Logger.e("手续费 " + lastMoney + "元");
                        tvMoneymessage.setText("手续费 " + format.format(lastMoney) + "元");
                        tvMoneymessage.setTextColor(getResources().getColor(R.color.black_21));
                        remainMoney = lastMoney;
                        realittMoney = moneyFloat;
                        drawFlag = 2;// 手续费标记
                        moneyFlag = 2;// 手续费标记
                    }
                } else {
                    tvMoneymessage.setText("可用余额 " + format.format(money) + "元");
                    tvMoneymessage.setTextColor(getResources().getColor(R.color.black_21));
                    drawFlag = 1;
                }
            }
        });

    }

    private void initToolbar() {
        setBackArrow();
        setTitle("提现");
    }

    @Override
    public void initData() {
        // The two requests are independent and may complete in either order.
        initOrderGettype();
        initUserbankMybankcardt();
    }

    private void initUserbankMybankcardt() {
        // TreeMap keeps the keys in sorted order. The sign is computed from the map as it stands,
        // so it is put in last.
        Map<String, String> params = new TreeMap<>();
        params.put("id", "" + Hawk.get("uid"));
        params.put("sign", Md5Util2.createSign(params));
        RxUtils.getInstance().retrofit.create(ApiService.class)
                .postUserbankMybankcard(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<UserbankMybankcardInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only a toast is shown; cardId stays empty until a card is
                        // picked by hand.
                        ToastUtil.showShort(mActivity, "获取银行卡列表失败");
                    }

                    @Override
                    public void onNext(UserbankMybankcardInfo userbankMybankcardInfo) {
                        Logger.e("我的银行卡列表" + userbankMybankcardInfo.toString());
                        // Only code 1 is handled, and only the first card of the returned list is
                        // shown; the image path is appended to a fixed host.
                        if (userbankMybankcardInfo.getCode() == 1) {
                            UserbankMybankcardInfo.DataBean dataBean = userbankMybankcardInfo.getData().get(0);
                            if (dataBean != null) {
                                GlideUtils.loadImage(mActivity, "https://www.medapp.example" + dataBean.getImg(), ivImg);
                                tvCardtypeName.setText(dataBean.getBank_name() + " (尾数" + dataBean.getNumberu() + ")");
                                // bindid becomes the cardid parameter of the withdrawal request.
                                cardId = dataBean.getBindid() + "";
                            }
                        }
                    }
                });
    }

    private void initOrderGettype() {
        Map<String, String> params = new TreeMap<>();
        params.put("id", "" + Hawk.get("uid"));
        params.put("type_user", "1");
        params.put("sign", Md5Util2.createSign(params));
        RxUtils.getInstance().retrofit.create(ApiService.class)
                .postOrderGettype(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<OrderGettypeInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShort(mActivity, "提现参数获取失败，请稍后重试");
                    }

                    @SuppressLint("ResourceAsColor")
                    @Override
                    public void onNext(OrderGettypeInfo orderGettypeInfo) {
                        Logger.e("提现参数返回" + orderGettypeInfo.toString());
                        // On any other code all limits and the balance stay 0.
                        if (orderGettypeInfo.getCode() == 1) {
                            OrderGettypeInfo.DataBean data = orderGettypeInfo.getData();
                            avoid = data.getAvoid();
                            count = data.getCount();
                            max = data.getMax();
                            min = data.getMin();
                            data.getReal_carry();
                            user_carry = data.getUser_carry();
                            // Same fee condition as the watcher uses (avoid <= count), so the
                            // label matches the branch taken later.
                            if (count >= avoid) {
                                tvUserCarry.setText("提现金额（收取" + (user_carry * 100) + "%服务费）");
                            } else {
                                tvUserCarry.setText("提现金额（本次提现可免手续费）");
                            }
                            // The balance also drives the watcher's balance check and maxMoney.
                            money = data.getMoney();
                            DecimalFormat format = new DecimalFormat("0.00");
                            // This only refreshes the message. Any amount typed before the
                            // response is not re-validated until the text changes again.
                            tvMoneymessage.setText("可用余额 " + format.format(money) + "元");
                            tvMoneymessage.setTextColor(getResources().getColor(R.color.black_21));
                        }
                    }
                });
    }

    /**
     * Bound in the view binding like the fields at the top.
     */
    @BindView(R.id.tv_user_carry)
    TextView tvUserCarry;

    @OnClick({R.id.ll_xzyh, R.id.bt_next, R.id.tv_mpro})
    public void onViewClicked(View view) {
        // Clicks are ignored while OnClickFlagUtil.isFastClick() returns true.
        if (!OnClickFlagUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.tv_mpro:
                    DecimalFormat format = new DecimalFormat("0.00");
                    // Withdraw-all: uses the same cap formula as the watcher, splitting the whole
                    // balance into amount and fee.
                    realittMoney = (float) (Math.floor(money / (1 + user_carry) * 100) / 100);
                    remainMoney = money - realittMoney;
                    if (money > max) {
                        // setText runs the TextWatcher, which recomputes the flags and the message
                        // from the full balance.
                        etMoney.setText("" + format.format(money));
                        tvMoneymessage.setText("最大提现金额为" + format.format(max) + "元");
                        tvMoneymessage.setTextColor(getResources().getColor(R.color.red_e8));
                        drawFlag = 3;
                    } else if (money < min) {
                        tvMoneymessage.setText("最小提现金额为" + format.format(min) + "元");
                        tvMoneymessage.setTextColor(getResources().getColor(R.color.red_e8));
                        drawFlag = 3;
                    } else {
                        tvMoneymessage.setText("手续费 " + format.format(remainMoney) + "元");
                        // The watcher fired by this setText rewrites the message just set, and
                        // sets drawFlag 2 with moneyFlag 1 when a fee applies, or drawFlag 1
                        // otherwise.
                        etMoney.setText("" + format.format(money));
                        tvMoneymessage.setTextColor(getResources().getColor(R.color.black_21));
                    }
                    break;
                case R.id.ll_xzyh:
                    // The picker callback supplies the image path, the display label and the card
                    // id in s, s1 and s2.
                    DialogUtil.getIntanse().showPayFangshiDialog(mActivity, true, true, new DialogUtil.SelectPayListenter() {
                        @Override
                        public void onClick(String s, String s1, String s2, String s3, android.support.v7.app.AlertDialog alertDialog) {
                            GlideUtils.loadImage(mActivity, "https://www.medapp.example" + s, ivImg);
                            tvCardtypeName.setText(s1);
                            cardId = s2;
                            alertDialog.dismiss();
                        }
                    });
                    break;
                case R.id.bt_next:
                    if (!cardId.equals("") && cardId != null) {
                        // With drawFlag 3 (empty or invalid amount) the click does nothing and
                        // shows no message.
                        if (drawFlag != 3) {
                            if (drawFlag == 2) {// 手续费
                                if (moneyFlag == 1) {
                                    // moneyFlag 1 shows the fee dialog with the extra tvShow row,
                                    // moneyFlag 2 shows it without that row.
                                    showYinHangDialog(true);
                                } else if (moneyFlag == 2) {
                                    showYinHangDialog(false);
                                }
                            } else if (drawFlag == 1) {// 提现全部到账
                                DialogUtil.getIntanse().showPayDialog(mActivity, new DialogUtil.PayListenter() {
                                    @Override
                                    public void onClick(String t, android.support.v7.app.AlertDialog alertDialog, TextView statusView) {
                                        Map<String, String> params = new TreeMap<>();
                                        params.put("type_id", "" + Hawk.get("uid"));
                                        params.put("type_user", "1");
                                        // Sends the trimmed field text, not the parsed moneyFloat.
                                        params.put("money", "" + etMoney.getText().toString().trim());
                                        params.put("cardid", "" + cardId);
                                        Logger.e("cardId" + cardId);
                                        params.put("pwd", "" + t);
                                        params.put("sign", Md5Util2.createSign(params));
                                        RxUtils.getInstance().retrofit.create(ApiService.class)
                                                .postOrderMoneycarry(params)
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .unsubscribeOn(Schedulers.io())
                                                .subscribe(new Subscriber<OrderMoneycarryInfo>() {
                                                    @Override
                                                    public void onCompleted() {

                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        ToastUtil.showShort(mActivity, "网络异常，请稍后重试");
                                                    }

                                                    @Override
                                                    public void onNext(OrderMoneycarryInfo orderMoneycarryInfo) {
                                                        Logger.e("患者提现" + orderMoneycarryInfo.toString());
                                                        // Code 1 opens the success screen and closes the
                                                        // dialog. Code 146 keeps the dialog open and shows
                                                        // statusView. Any other code shows the server
                                                        // message as a toast.
                                                        if (orderMoneycarryInfo.getCode() == 1) {
                                                            startAct(DrawCashSuccendActivity.class, true);
                                                            statusView.setVisibility(View.GONE);
                                                            alertDialog.dismiss();
                                                        } else if (orderMoneycarryInfo.getCode() == 146) {
                                                            statusView.setVisibility(View.VISIBLE);
                                                        } else {
                                                            ToastUtil.showShort(mActivity, orderMoneycarryInfo.getMsg());
                                                            statusView.setVisibility(View.GONE);
                                                        }
                                                    }
                                                });
                                    }
                                });
                            }

                        }
                    } else {
                        ToastUtil.showShort(mActivity, "请选择银行卡");
                    }

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Shows the fee breakdown as a bottom dialog and, on confirm, asks for the payment password
     * and posts realittMoney as the withdrawal amount.
     */
    private void showYinHangDialog(boolean b) {
        final android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(mActivity, R.style.MyDialog).create();
        // show() comes before setContentView because an AlertDialog installs its own layout when
        // first shown, which would replace content set earlier.
        alertDialog.show();
        alertDialog.setContentView(R.layout.alertdialog_popwindow_chargingtips);
        Window window = alertDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.BOTTOM);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = alertDialog.getWindow().getAttributes();
        // Height is 60% of the display, e.g. 1920 px gives 1152.
        attributes.height = (int) (defaultDisplay.getHeight() * 0.6);
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        alertDialog.getWindow().setAttributes(attributes);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.mystyle);
        TextView tvRealittMoney = (TextView) window.findViewById(R.id.tv_realittmoeny);
        TextView tvRemainMoney = (TextView) window.findViewById(R.id.tv_remainmoney);
        TextView tvNext = (TextView) window.findViewById(R.id.tv_next);
        TextView tvShow = (TextView) window.findViewById(R.id.tv_show);
        if (b) {
            tvShow.setVisibility(View.VISIBLE);
        } else {
            tvShow.setVisibility(View.GONE);
        }
        DecimalFormat format = new DecimalFormat("0.00");
        // Shows the values last stored by the watcher or by the tv_mpro click.
        tvRealittMoney.setText("" + format.format(realittMoney));
        tvRemainMoney.setText("" + format.format(remainMoney));
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fee dialog is closed before the password dialog opens.
                alertDialog.dismiss();
                DialogUtil.getIntanse().showPayDialog(mActivity, new DialogUtil.PayListenter() {
                    @Override
                    public void onClick(String t, android.support.v7.app.AlertDialog alertDialog, TextView statusView) {
                        Map<String, String> params = new TreeMap<>();
                        params.put("type_id", "" + Hawk.get("uid"));
                        params.put("type_user", "1");
                        // String concatenation formats the float with Float.toString, e.g. 99.0
                        // rather than "99.00".
                        params.put("money", "" + realittMoney);
                        params.put("cardid", "" + cardId);
                        Logger.e("提现有手续费实际金额realitt" + realittMoney);
                        Logger.e("提现有手续费银行卡idcardId" + cardId);
                        params.put("pwd", "" + t);
                        params.put("sign", Md5Util2.createSign(params));
                        RxUtils.getInstance().retrofit.create(ApiService.class)
                                .postOrderMoneycarry(params)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .unsubscribeOn(Schedulers.io())
                                .subscribe(new Subscriber<OrderMoneycarryInfo>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        ToastUtil.showShort(mActivity, "网络异常，请稍后重试");
                                    }

                                    @Override
                                    public void onNext(OrderMoneycarryInfo orderMoneycarryInfo) {
                                        Logger.e("患者提现" + orderMoneycarryInfo.toString());
                                        if (orderMoneycarryInfo.getCode() == 1) {
                                            startAct(DrawCashSuccendActivity.class, true);
                                            statusView.setVisibility(View.GONE);
                                            alertDialog.dismiss();
                                        } else if (orderMoneycarryInfo.getCode() == 146) {
                                            statusView.setVisibility(View.VISIBLE);
                                        } else {
                                            ToastUtil.showShort(mActivity, orderMoneycarryInfo.getMsg());
                                            statusView.setVisibility(View.GONE);
                                        }
                                    }
                                });
                    }
                });
            }
        });
        window.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        // Only the close icon or the next button dismiss the dialog.
        alertDialog.setCanceledOnTouchOutside(false);
    }
}

/*
 * Shows the user's account balance and bank card count, and routes to the recharge, withdrawal,
 * bank card and transaction history screens. Every onResume sends a signed account request, so the
 * figures refresh whenever the user returns from another screen. The response stores the bank card
 * count and a password flag in fields that the click handler and a prompt dialog then use. A zero
 * bank card count turns the withdrawal and bank card entries into a prompt to add a card first.
 */
package com.ixdarix.yiliao.ui.trade;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;
import com.ixdarix.yiliao.listener.DialogSureCancelListenter;
import com.ixdarix.yiliao.listener.ToolbarListenter;
import com.ixdarix.yiliao.util.DialogUtil;
import com.ixdarix.yiliao.util.Md5Util2;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils;
import com.ixdarix.yiliao.util.rx.bean.UserbankMyaccountInfo;

import java.util.Map;
import java.util.TreeMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyAccountActivity extends BaseActivity2 {


    @BindView(R.id.bt_invest)
    Button btInvest;
    @BindView(R.id.bt_draws)
    Button btDraws;
    @BindView(R.id.ll_myyhk)
    LinearLayout llMyyhk;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_bankcard)
    TextView tvBankcard;

    /**
     * Balance as a float, shown with Java's default float formatting, e.g. 12.5 appears as "12.5".
     */
    private float moneybalance;
    /**
     * Stays 0 until the first successful response, so taps before then show the add-card prompt.
     */
    private int bankcountFlag;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_account;
    }

    @Override
    public void initView() {
        initToolbar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initPost();
    }

    private void initToolbar() {
        setBackArrow();
        setTitle("我的账户");
        // The toolbar's right-hand text opens the transaction list.
        setMainTitleRightText("交易记录", new ToolbarListenter() {
            @Override
            public void onClickListenter() {
                openAct(MingxiActivity.class);
            }
        });
    }

    @Override
    public void initData() {
    }

    private void initPost() {
        initUserbankMyaccount();
    }

    private void initUserbankMyaccount() {
        Map<String, String> newparam = new TreeMap<String, String>();
        // The user id is read from Hawk under "uid", and the sign is then computed over a map
        // holding only that entry.
        newparam.put("uid", "" + Hawk.get("uid"));
        newparam.put("sign", Md5Util2.createSign(newparam));
        RxUtils.getInstance().retrofit.create(ApiService.class).postUserbankMyaccount(newparam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<UserbankMyaccountInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only logs, so the balance and card count keep whatever values they last
                        // had.
                        Logger.e("我的账户异常");
                    }

                    @Override
                    public void onNext(UserbankMyaccountInfo userbankMyaccountInfo) {
                        Logger.e("我的账户" + userbankMyaccountInfo.toString());
                        if (userbankMyaccountInfo.getCode() == 1) {
                            UserbankMyaccountInfo.DataBean data = userbankMyaccountInfo.getData();
                            moneybalance = data.getMoney_balance();
                            tvMoney.setText(moneybalance + "");
                            bankcountFlag = data.getBank_count();
                            typeFlag = data.getType();
                            // A type of 0 prompts for a trade password: confirming opens
                            // InvestPasswordActivity, while cancelling closes this screen.
                            if (typeFlag == 0) { //是否设置交易密码
                                DialogUtil.getIntanse().showReturnTips(mActivity, "",
                                        "为了您的账户安全，请先设置交易密码",
                                        "确认", "取消", new DialogSureCancelListenter() {
                                            @Override
                                            public void onSureListenter() {
                                                openAct(InvestPasswordActivity.class);
                                            }

                                            @Override
                                            public void onCancelListenter() {
                                                finish();
                                            }
                                        }, true);
                            }
                            // E.g. a count of 2 displays as "2  张", with two spaces before the
                            // unit.
                            tvBankcard.setText(bankcountFlag + "  张");
                        }
                    }
                });
    }

    /**
     * Password flag from the last successful response; 0 triggers the prompt in the response
     * handler.
     */
    private int typeFlag;

    @OnClick({R.id.bt_invest, R.id.bt_draws, R.id.ll_myyhk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_invest: //充值
                openAct(RechargeActivity.class);
                break;
            case R.id.bt_draws: //提现
                // With no bank card the withdrawal opens a dialog whose confirm leads to adding a
                // card and whose cancel does nothing.
                if (bankcountFlag == 0) {
                    DialogUtil.getIntanse().simpleDialog(mActivity, "添加银行卡", "暂无银行卡，请先添加本人银行卡",
                            "确认", "取消", new DialogUtil.AlertDialogListenter() {
                                @Override
                                public void queding() {
                                    openAct(AddBankcardActivity.class);
                                }

                                @Override
                                public void quxiao() {

                                }
                            }).show();
                } else {
                    openAct(DrawCashActivity.class);
                }
                break;
            case R.id.ll_myyhk: //我的银行卡
                // Same check as for withdrawal: the card list opens only once at least one card
                // has been reported.
                if (bankcountFlag == 0) {
                    DialogUtil.getIntanse().simpleDialog(mActivity, "添加银行卡", "暂无银行卡，请先添加本人银行卡",
                            "确认", "取消", new DialogUtil.AlertDialogListenter() {
                                @Override
                                public void queding() {
                                    openAct(AddBankcardActivity.class);
                                }

                                @Override
                                public void quxiao() {

                                }
                            }).show();
                } else {
                    openAct(MyBankcardActivity.class);
                }
                break;
        }
    }
}

/*
 * Runs the second step of adding a bank card. It shows the card holder name and card number
 * received in the bundle, takes a phone number, and posts these with the stored uid and a
 * signature to the bank-card endpoint. The reply code decides what happens next: move on to
 * AddBankcard3Activity with a flow id, close the card screens because the card is bound, or show
 * an error toast. While alive, the activity publishes itself in intance and closes
 * AddBankcardActivity through that class's own static instance. The pending request sits in
 * subscription so a new tap or onDestroy can cancel it.
 */
package com.ixdarix.yiliao.ui.trade;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;
import com.ixdarix.yiliao.util.BtnToEditListenerUtils;
import com.ixdarix.yiliao.util.Md5Util2;
import com.ixdarix.yiliao.util.ToastUtil;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils;
import com.ixdarix.yiliao.util.rx.UserbankCodecardInfo;

import java.util.Map;
import java.util.TreeMap;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddBankcard2Activity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_cardname)
    TextInputEditText etCardname;
    @BindView(R.id.et_card)
    TextInputEditText etCard;
    @BindView(R.id.et_phone)
    TextInputEditText etPhone;
    @BindView(R.id.bt_next)
    Button btNext;
    /**
     * Set in initData and cleared in onDestroy only while it still points at this activity, so
     * destroying an older instance does not wipe a newer one's reference.
     */
    public static AddBankcard2Activity intance;
    /**
     * Card number taken from the bundle and sent as cnumber. Any edit the user makes in etCard is
     * not what gets posted.
     */
    private String card;
    private String cardname;
    /**
     * The in-flight postUserbankCodecard request. It is cancelled before a new one starts and on
     * destroy, so stale callbacks cannot toast or navigate from a finished screen.
     */
    private Subscription subscription;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bankcard2;
    }

    @Override
    public void initView() {
        initToolbar();
        initTextView();
        initButton();
    }

    private void initButton() {
        // Registers btNext with the three input fields and two color resources. build() must come
        // last to apply the chain.
        BtnToEditListenerUtils.getInstance()
                .setBtn(btNext)
                .setBackgroud(R.color.blue_51, R.color.blue_89)
                .addEditView(etCard)
                .addEditView(etCardname)
                .addEditView(etPhone)
                .build();
    }

    private void initTextView() {
        // The text is 10 characters long, so the span runs from 10-7=3 to 10-3=7. That colors
        // characters 3 through 6, "账户本人", in blue.
        SpannableString norString = new SpannableString("请添加账户本人银行卡");
        norString.setSpan(new ForegroundColorSpan(Color.parseColor("#148DFF")), norString.length() - 7, norString.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTitle.setText(norString);
    }


    private void initToolbar() {
        setBackArrow();
        setTitle("添加银行卡");
    }

    @Override
    public void initData() {
        intance = this;
        initGetIntent();
    }

    @Override
    public void onDestroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (intance == this) {
            intance = null;
        }
        super.onDestroy();
    }

    private void initGetIntent() {
        // With no bundle, card and cardname stay null and both fields stay empty.
        if (getBundle() != null) {
            cardname = getBundle().getString("cardname");
            card = getBundle().getString("card");
            etCardname.setText(cardname);
            etCard.setText(card);
        }
    }


    @OnClick(R.id.bt_next)
    public void onViewClicked() {
        // Only the phone is checked here. The card number comes from the bundle field, not from
        // etCard.
        final String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort(mActivity, "手机号码不能为空");
        } else {
            // TreeMap keeps the keys ordered (cnumber, id, tel) when the signature is computed.
            // sign is added only after createSign returns, so it is not part of its own input.
            Map<String, String> map = new TreeMap<>();
            map.put("id", Hawk.get("uid") + "");
            map.put("cnumber", card);
            map.put("tel", phone);
            map.put("sign", Md5Util2.createSign(map));
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
            // The request runs on the io scheduler and results arrive on the main thread, where
            // toasts and starting activities are allowed.
            subscription = RxUtils.getInstance().retrofit.create(ApiService.class).postUserbankCodecard(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).subscribe(new Subscriber<UserbankCodecardInfo>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Logger.e("绑卡银行信息第三步失败" + e);
                    ToastUtil.showShort(mActivity, "网络异常，请稍后重试");
                }

                @Override
                public void onNext(UserbankCodecardInfo userbankCodecardInfo) {
                    Logger.e("绑卡银行信息第三步" + userbankCodecardInfo.toString());
                    // Code 1 means the SMS was sent. The flow id, phone and type "1" are passed to
                    // step three, and this screen is replaced.
                    if (userbankCodecardInfo.getCode() == 1) {
                        ToastUtil.showShort(mActivity, "短信发送成功");
                        Bundle bundle = new Bundle();
                        bundle.putString("merchantFlowId", "" + userbankCodecardInfo.getData().getMerchantFlowId());
                        bundle.putString("phone", "" + phone);
                        bundle.putString("type", "1");
                        // Closes the first-step screen if it is still alive before moving on.
                        if (AddBankcardActivity.intance != null) {
                            AddBankcardActivity.intance.finish();
                        }
                        startAct(AddBankcard3Activity.class, true, bundle);
                    } else if (userbankCodecardInfo.getCode() == 111) {
                        ToastUtil.showShort(mActivity, "绑卡成功");
                        if (AddBankcardActivity.intance != null) {
                            AddBankcardActivity.intance.finish();
                        }
                        AddBankcard2Activity.this.finish();
                    } else if (userbankCodecardInfo.getCode() == 200) {
                        Bundle bundle = new Bundle();
                        bundle.putString("merchantFlowId", "" + userbankCodecardInfo.getData().getMerchantFlowId());
                        bundle.putString("phone", "" + phone);
                        bundle.putString("type", "200");
                        if (AddBankcardActivity.intance != null) {
                            AddBankcardActivity.intance.finish();
                        }
                        startAct(AddBankcard3Activity.class, true, bundle);
                    } else if (userbankCodecardInfo.getCode() == 146) {
                        ToastUtil.showShort(mActivity, "手机号和绑定的银行卡信息不匹配");
                    } else if (userbankCodecardInfo.getCode() == 119) {
                        ToastUtil.showShort(mActivity, "该卡号已经绑定");
                    } else if (userbankCodecardInfo.getCode() == 0) {
                        ToastUtil.showShort(mActivity, "请输入正确的手机号码");
                    } else if (userbankCodecardInfo.getCode() == 147) {
                        ToastUtil.showShort(mActivity, "超过失败次数，请明日再试");
                    }
                }
            });
        }

    }
}

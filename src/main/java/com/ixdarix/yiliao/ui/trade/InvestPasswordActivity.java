/*
 * Verifies the user's phone by SMS before a trade password is set. It shows the stored phone
 * number masked and requests a code with a signed request. While a 60-second countdown blocks
 * resending, it compares the typed 4-character code with the value the send response returned. On
 * a match it opens InvestPassword2Activity with the phone and code. The static intance lets the
 * last step close this screen.
 */
package com.ixdarix.yiliao.ui.trade;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.ixdarix.yiliao.bean.Sendsms_Info;
import com.ixdarix.yiliao.util.BtnToEditListenerUtils;
import com.ixdarix.yiliao.util.Md5Util2;
import com.ixdarix.yiliao.util.ToastUtil;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils;

import java.util.Map;
import java.util.TreeMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InvestPasswordActivity extends BaseActivity2 {
    @BindView(R.id.et_phone)
    TextInputEditText etPhone;
    @BindView(R.id.et_sms)
    TextInputEditText etSms;
    @BindView(R.id.ll_sendsms)
    LinearLayout llSendsms;
    @BindView(R.id.tv_sendsms)
    TextView tvSendsms;
    @BindView(R.id.bt_next)
    Button btNext;

    /**
     * This is set in initData and cleared in onDestroy only if it still refers to this instance.
     */
    public static InvestPasswordActivity intance;
    /**
     * This holds the code value from the last successful send response. It is 0 until then, and
     * its text "0" has length 1, so no 4-character input can match before a send succeeds.
     */
    private int cadeSms;
    private String phone;
    private String photoFlag;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invest_password;
    }


    @Override
    public void initView() {
        initToolbar();
        initButton();
        // The phone comes from Hawk storage. Appending the empty string makes a missing value the
        // text null.
        phone = Hawk.get("phone") + "";
        // Masks the middle digits. For example, 12345678901 keeps characters 0 to 2 and those from
        // index 7 on, giving 123****8901. The phone needs at least 7 characters for these
        // substring calls.
        String newPhone = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
        etPhone.setText(newPhone);
    }

    private void initButton() {
        // Registers btNext with both edit fields through BtnToEditListenerUtils, passing two color
        // resources for its background.
        BtnToEditListenerUtils.getInstance()
                .setBtn(btNext).setBackgroud(R.color.blue_51, R.color.blue_89).addEditView(etPhone).addEditView(etSms)
                .build();
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @SuppressLint("ResourceAsColor")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initToolbar() {
        setBackArrow();
        setTitle("设置交易密码");
    }

    @Override
    public void initData() {
        intance = this;
    }

    private TimeCount timeCount;


    /**
     * Drives the resend label. Each tick disables the label and shows the whole seconds left by
     * integer division, for example 59999 ms shows 59. onFinish makes the label clickable again
     * and restores its text and blue color.
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvSendsms.setClickable(false);
            tvSendsms.setText(millisUntilFinished / 1000 + "s后重发");
            tvSendsms.setTextColor(getResources().getColor(R.color.gray_c1));
        }

        @Override
        public void onFinish() {
            tvSendsms.setClickable(true);
            tvSendsms.setText("获取验证码");
            tvSendsms.setTextColor(getResources().getColor(R.color.blue_51));
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown is cancelled here so that no later tick updates views of a destroyed
        // screen.
        if (timeCount != null) {
            timeCount.cancel();
        }
        if (intance == this) {
            intance = null;
        }
    }

    @OnClick({R.id.tv_sendsms, R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sendsms:
                sendSms();
                break;
            case R.id.bt_next:
                sendNext();
                break;
            default:
                break;
        }
    }

    private void sendSms() {
        // The label is disabled at once, so a second tap cannot send another request before the
        // countdown's first tick.
        tvSendsms.setClickable(false);
        // Any earlier countdown is stopped before a new one is created below, so only one timer
        // updates the label.
        if (timeCount != null) {
            timeCount.cancel();
        }
        // Only telphone is signed. The sign entry is added after createSign, so it is not part of
        // its own input.
        Map<String, String> map = new TreeMap<>();
        map.put("telphone", phone);
        String sign = Md5Util2.createSign(map);
        map.put("sign", sign);
        RxUtils.getInstance().retrofit.create(ApiService.class)
                .postSendsms(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Sendsms_Info>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShort(mActivity, "验证码发送失败");
                        if (timeCount != null) {
                            timeCount.cancel();
                            // cancel stops the ticks, and calling onFinish directly resets the
                            // label so the user can request a code again right away.
                            timeCount.onFinish();
                        }
                    }

                    @Override
                    public void onNext(Sendsms_Info photoFlagBaseResult) {
                        Logger.e("发送验证码" + photoFlagBaseResult.toString());
                        // Code 0 shows a too-many-requests toast. Code 1 stores the returned code
                        // in cadeSms for sendNext to compare against.
                        if (photoFlagBaseResult.getCode() == 0) {
                            ToastUtil.showShort(mActivity, "短信获取次数过多");
                        } else if (photoFlagBaseResult.getCode() == 1) {
                            cadeSms = photoFlagBaseResult.getData();
                            Logger.i("手机验证码");
                        }
                    }
                });
        // The countdown starts as soon as the request is subscribed, not when the response
        // arrives. onError resets it early.
        timeCount = new TimeCount(60000L, 1000L);
        timeCount.start();
    }

    private void sendNext() {
        String codeSms = etSms.getText().toString().trim();
        // The trimmed input must be exactly 4 characters, and it is then compared with cadeSms as
        // decimal text. For example, a stored 4821 matches the input 4821.
        if (codeSms.length() != 4) {
            ToastUtil.showShort(mActivity, "验证码格式不正确");
        } else if (codeSms.equals(cadeSms + "")) {
            Bundle bundle = new Bundle();
            bundle.putString("tel", phone);
            bundle.putString("code", codeSms);
            // The phone and the verified code travel to step two, which forwards them to the final
            // save request.
            openAct(InvestPassword2Activity.class, bundle);
        } else {
            ToastUtil.showShort(mActivity, "验证码输入不正确");
        }
    }
}

/*
 * Lets the user recover the trading password by SMS. initData shows the stored phone number with
 * its middle digits masked. Tapping the send link requests a code and starts a 60-second countdown
 * that locks the link. Tapping next posts the user id with the typed code and opens
 * SetInvestPasswordUpadteActivity when the server answers code 1. Both requests build a sorted
 * parameter map, add a sign computed from the entries already in it, and deliver results on the
 * main thread. sendSms sends the phone field that initData fills in, so it relies on initData
 * having run.
 */
package com.ixdarix.yiliao.ui.trade.minepwd;

import android.os.CountDownTimer;
import android.support.design.widget.TextInputEditText;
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
import com.ixdarix.yiliao.util.Md5Util2;
import com.ixdarix.yiliao.util.ToastUtil;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils;
import com.ixdarix.yiliao.util.rx.bean.UserbankRetrieveInfo;

import java.util.Map;
import java.util.TreeMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FindInvestPasswordActivity extends BaseActivity2 {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_sms)
    TextInputEditText tvSms;
    @BindView(R.id.tv_sendsms)
    TextView tvSendsms;
    @BindView(R.id.bt_next)
    Button btNext;

    /**
     * Unmasked number read from Hawk in initData; it is sent with the SMS request, while only the
     * masked form reaches the screen.
     */
    private String phone;
    /**
     * Latest countdown; each send tap replaces it, and onError uses it to unlock the send link
     * early.
     */
    private TimeCount timeCount;
    /**
     * Set from the data of a send-code reply whose code is 1.
     */
    private int cadeSms;
    /**
     * Static reference to the current instance; set in initData and cleared in onDestroy only
     * while it still points here.
     */
    public static FindInvestPasswordActivity intance;


    @Override
    public int getLayoutId() {
        return R.layout.activity_find_invest_password;
    }

    @Override
    public void initView() {
        initToolbar();
    }

    private void initToolbar() {
        setBackArrow();
        setTitle("找回交易密码");
    }

    @Override
    public void initData() {
        intance = this;
        // String concatenation turns a missing Hawk entry into the four-letter text null rather
        // than a null reference.
        phone = Hawk.get("phone") + "";
        // Keeps indices 0 to 2 and everything from 7 on, hiding indices 3 to 6: 12345678901 shows
        // as 123****8901. A value shorter than 7 characters, the text null included, makes
        // substring throw.
        String phone_xingtai = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
        tvPhone.setText(phone_xingtai);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check stops an older instance being destroyed from clearing a reference
        // that a newer instance has already taken.
        if (intance == this) {
            intance = null;
        }
    }


    @OnClick({R.id.bt_next, R.id.tv_sendsms})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_next:
                sendNext();
                break;
            case R.id.tv_sendsms:
                sendSms();
                break;
        }
    }

    /**
     * 手机找回交易密码验证
     */
    private void sendNext() {

        // TreeMap keeps the keys sorted, so the entries read in the order code, id.
        Map<String, String> map = new TreeMap<>();
        map.put("id", Hawk.get("uid") + "");
        map.put("code", tvSms.getText().toString().trim() + "");
        // The sign is computed before it is inserted, so it covers only id and code.
        map.put("sign", Md5Util2.createSign(map));
        RxUtils.getInstance().retrofit.create(ApiService.class)
                .postUserbankRetrieve(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<UserbankRetrieveInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShort(mActivity, "网络异常，请稍后重试");
                    }

                    @Override
                    public void onNext(UserbankRetrieveInfo userbankRetrieveInfo) {
                        Logger.e("找回交易密码验证手机" + userbankRetrieveInfo.toString());
                        // Only code 1 moves on to the update screen; any other code shows the
                        // server's message and keeps the user here to try again.
                        if (userbankRetrieveInfo.getCode() == 1) {
                            openAct(SetInvestPasswordUpadteActivity.class);
                        } else {
                            ToastUtil.showShort(mActivity, userbankRetrieveInfo.getMsg());
                        }

                    }
                });

    }

    /**
     * 获取短信
     */
    private void sendSms() {
        Map<String, String> m = new TreeMap<String, String>();
        m.put("telphone", phone);
        // Computed over telphone alone, then added to the same map.
        m.put("sign", Md5Util2.createSign(m));
        RxUtils.getInstance().retrofit.create(ApiService.class)
                .postSendsms(m)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Sendsms_Info>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShort(mActivity, "网络异常，请稍后重试");
                        // cancel does not run onFinish, so it is called directly to make the link
                        // tappable again and restore its label and colour as soon as the request
                        // fails.
                        if (timeCount != null) {
                            timeCount.cancel();
                            timeCount.onFinish();
                        }
                    }

                    @Override
                    public void onNext(Sendsms_Info sendsms_info) {
                        Logger.e("发送验证码" + sendsms_info.toString());
                        // Code 0 shows the too-many-requests toast, code 1 stores the returned
                        // data, and any other code changes nothing.
                        if (sendsms_info.getCode() == 0) {
                            ToastUtil.showShort(mActivity, "短信获取次数过多");
                        } else if (sendsms_info.getCode() == 1) {
                            cadeSms = sendsms_info.getData();
                        }
                    }
                });

        // The countdown starts when the request is issued, without waiting for the reply. A
        // failure then ends it through onError.
        timeCount = new TimeCount(60000, 1000);
        timeCount.start();

    }

    //发送验证码后倒数
    private class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // Clickability is switched off on every tick and switched back on only in onFinish, so
            // the link stays locked while time remains.
            tvSendsms.setClickable(false);
            // Shows whole seconds left, truncated: with 59,999 ms remaining, 59999 / 1000 gives
            // 59.
            tvSendsms.setText(l / 1000 + "s后重发");
            tvSendsms.setTextColor(getResources().getColor(R.color.gray_c1));
        }

        @Override
        public void onFinish() {
            // Runs when the 60 s run out, or when onError calls it directly.
            tvSendsms.setClickable(true);
            tvSendsms.setText("获取验证码");
            tvSendsms.setTextColor(getResources().getColor(R.color.blue_51));//设置高亮的颜色

        }
    }


}

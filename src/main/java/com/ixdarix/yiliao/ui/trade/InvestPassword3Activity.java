/*
 * Confirms the trade password by comparing a second entry with the first one passed in from
 * InvestPassword2Activity, once six or more characters are typed. On a match it builds a parameter
 * map of user id, phone, SMS code and password, signs it with Md5Util2, and posts it through
 * Retrofit on an IO thread. A response code of 1 then closes this screen and both earlier steps
 * through their static instances. On a mismatch it returns result code 2 with a message and
 * finishes, and the previous screen clears its field.
 */
package com.ixdarix.yiliao.ui.trade;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;
import com.ixdarix.yiliao.ui.trade.widget.PasswordInputView;
import com.ixdarix.yiliao.util.Md5Util2;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils;
import com.ixdarix.yiliao.util.rx.bean.UserbankSetpwdInfo;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InvestPassword3Activity extends BaseActivity2 {
    /**
     * This has the same value as the result code InvestPassword2Activity checks for. Being a
     * static field, it hides Activity.RESULT_OK inside this class.
     */
    public static final int RESULT_OK = 2;
    @BindView(R.id.bt_next)
    Button btNext;
    @BindView(R.id.pwd_inputview)
    PasswordInputView pwdInputview;
    /**
     * This is the first entry, read from the bundle key pwd. It stays null if the activity was
     * opened without a bundle.
     */
    private String password;
    private String tel;
    private String code;


    @Override
    public int getLayoutId() {
        return R.layout.activity_invest_password3;
    }


    @Override
    public void initView() {
        initToolbar();
        initTextListenter();
    }

    private void initToolbar() {
        setBackArrow();
        setTitle("设置交易密码");
    }

    @Override
    public void initData() {
        initGetIntent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This uses the same delayed focus-and-keyboard request as the previous step, repeated on
        // each resume.
        initRuanjianpan();
    }

    /**
     * 软件盘
     */
    private void initRuanjianpan() {
        pwdInputview.setFocusable(true);
        pwdInputview.setFocusableInTouchMode(true);
        pwdInputview.requestFocus();
        final Timer keyTimer = new Timer();
        keyTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(pwdInputview, 0);
                keyTimer.cancel();
            }
        }, 200);
    }


    private void initTextListenter() {
        pwdInputview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() > 5) {
                    String pwd = pwdInputview.getText().toString();
                    // Content equality with the first entry decides whether to save the password
                    // or send the user back to retype it.
                    if (password.equals(pwd) || password == pwd) {
                        // A TreeMap keeps the keys sorted as code, id, pwd, tel, so createSign
                        // always sees them in the same order. The sign entry is added only after
                        // it is computed, so it is not part of its own input.
                        Map<String, String> treeMap = new TreeMap<>();
                        // The user id comes from Hawk storage. Appending the empty string turns a
                        // missing value into the text null rather than throwing.
                        treeMap.put("id", Hawk.get("uid") + "");
                        treeMap.put("tel", tel + "");
                        treeMap.put("code", code + "");
                        treeMap.put("pwd", password + "");
                        String sign = Md5Util2.createSign(treeMap);
                        treeMap.put("sign", sign);
                        // The request runs on Schedulers.io() and callbacks are delivered on the
                        // main thread, so the toast and the finish calls below touch the UI from
                        // that thread.
                        RxUtils.getInstance().retrofit.create(ApiService.class).postUserbankSetpwd(treeMap)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .unsubscribeOn(Schedulers.io())
                                .subscribe(new Subscriber<UserbankSetpwdInfo>() {
                                    @Override
                                    public void onCompleted() {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Logger.e("设置支付密码失败" + e);
                                        Toast.makeText(InvestPassword3Activity.this, "设置交易密码失败", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onNext(UserbankSetpwdInfo stringBaseResult) {
                                        Logger.e("设置支付密码" + stringBaseResult.toString());
                                        // Only code 1 counts as success. Any other code logs the
                                        // response and leaves this screen open with no message.
                                        if (stringBaseResult.getCode() == 1) {
                                            // Finishing the first two steps through their static
                                            // references unwinds the whole flow. Either reference
                                            // may already be null if that screen was destroyed.
                                            if (InvestPasswordActivity.intance != null) {
                                                InvestPasswordActivity.intance.finish();
                                            }
                                            if (InvestPassword2Activity.intance != null) {
                                                InvestPassword2Activity.intance.finish();
                                            }
                                            finish();
                                        }
                                    }
                                });
                    } else {
                        // The message goes under the same key InvestPassword2Activity reads, and
                        // result code 2 matches the check in its onActivityResult.
                        Bundle bundle = new Bundle();
                        bundle.putString("", "密码不一致");
                        Intent intent = new Intent();
                        intent.putExtras(bundle);
                        setResult(2, intent);
                        finish();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initGetIntent() {
        if (getBundle() != null) {
            // These three values come from InvestPassword2Activity's text listener, under the keys
            // pwd, tel and code.
            password = getBundle().getString("pwd");
            tel = getBundle().getString("tel");
            code = getBundle().getString("code");
        }
    }

    @OnClick(R.id.bt_next)
    public void onViewClicked() {
        // This button opens RechargeActivity. The confirm-and-save path is driven by text input,
        // not by this click.
        openAct(RechargeActivity.class);
    }
}

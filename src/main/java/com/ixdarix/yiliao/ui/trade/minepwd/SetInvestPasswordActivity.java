/*
 * Checks the current trading password before it can be changed. Each onResume focuses the
 * six-digit input and shows the soft keyboard after a short delay. Once the input holds exactly
 * six characters, the user id and password are posted. Code 1 opens
 * SetInvestPasswordUpadteActivity, code 2 reports a wrong password, and other codes show the
 * server's message. The forgot-password link opens FindInvestPasswordActivity.
 */
package com.ixdarix.yiliao.ui.trade.minepwd;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;
import com.ixdarix.yiliao.ui.trade.widget.PasswordInputView;
import com.ixdarix.yiliao.util.Md5Util2;
import com.ixdarix.yiliao.util.ToastUtil;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils;
import com.ixdarix.yiliao.util.rx.bean.UserbankTestpwdInfo;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 修改交易密码
 */
public class SetInvestPasswordActivity extends BaseActivity2 {

    @BindView(R.id.pwd_inputview)
    PasswordInputView pwdInputview;
    @BindView(R.id.tv_forgetpwd)
    TextView tvForgetpwd;
    /**
     * Static reference to the current instance; set in initData and cleared in onDestroy only
     * while it still points here.
     */
    public static SetInvestPasswordActivity intance;


    @Override
    public int getLayoutId() {
        return R.layout.activity_set_invest_password;
    }


    @Override
    public void initView() {
        initToolbar();
        initTextListenter();
    }

    /**
     * 输入框调用键盘
     */
    private void initRuanjianpan() {
        // Makes the input focusable and takes focus before the keyboard is asked for, since
        // showSoftInput acts on the focused view.
        pwdInputview.setFocusable(true);
        pwdInputview.setFocusableInTouchMode(true);
        pwdInputview.requestFocus();
        // Waits 200 ms after the focus request before showing the keyboard. The task cancels its
        // Timer after its one run so the timer thread ends.
        final Timer keyTimer = new Timer();
        keyTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(pwdInputview, 0);
                keyTimer.cancel();
            }

        }, 200);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the keyboard appears again after coming back
        // from the screens opened here.
        initRuanjianpan();
    }

    /**
     * 监听输入，满六位后校验交易密码
     */
    private void initTextListenter() {

        pwdInputview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Only input longer than five characters goes further, and the text is then
                // required to be exactly six. Each time the input reaches six characters, a new
                // request is sent.
                if (charSequence.length() > 5) {
                    String s = pwdInputview.getText().toString();
                    if (s.length() == 6) {

                        // TreeMap orders the keys id, pwd. The sign is computed from those two
                        // before it is added.
                        Map<String, String> map = new TreeMap<String, String>();
                        map.put("id", Hawk.get("uid") + "");
                        map.put("pwd", s + "");
                        map.put("sign", Md5Util2.createSign(map));
                        RxUtils.getInstance().retrofit.create(ApiService.class)
                                .postUserbankTestpwd(map)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .unsubscribeOn(Schedulers.io())
                                .subscribe(new Subscriber<UserbankTestpwdInfo>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Logger.e("检验交易密码失败" + e);
                                        ToastUtil.showShort(mActivity, "网络异常，请稍后重试");
                                    }

                                    @Override
                                    public void onNext(UserbankTestpwdInfo userbankTestpwdInfo) {
                                        Logger.e("检验交易密码" + userbankTestpwdInfo.toString());
                                        // Code 1 moves on to the update screen; code 2 is a wrong
                                        // password; anything else shows the server's message.
                                        if (userbankTestpwdInfo.getCode() == 1) {
                                            openAct(SetInvestPasswordUpadteActivity.class);
                                        } else if (userbankTestpwdInfo.getCode() == 2) {
                                            ToastUtil.showShort(mActivity, "密码错误");
                                        } else {
                                            ToastUtil.showShort(mActivity, userbankTestpwdInfo.getMsg());
                                        }


                                    }
                                });


                    }


                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }


    private void initToolbar() {
        setBackArrow();
        setTitle("修改交易密码");
    }


    @Override
    public void initData() {
        // Publishes this instance through the static field until onDestroy clears it.
        intance = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An older instance being destroyed must not clear a reference that a newer instance has
        // already set.
        if (intance == this) {
            intance = null;
        }
    }


    @OnClick(R.id.tv_forgetpwd)
    public void onViewClicked() {


        // Leads to SMS recovery for a user who cannot enter the current password.
        openAct(FindInvestPasswordActivity.class);


    }
}

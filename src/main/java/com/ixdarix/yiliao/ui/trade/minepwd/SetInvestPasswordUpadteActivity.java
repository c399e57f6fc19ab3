/*
 * Takes the new pay password twice through a six-cell PasswordInputView and, when both entries
 * match, posts it signed to the edit-password endpoint. The password field is a two-step state:
 * null means the first entry is awaited, and a value means the confirmation is awaited. A
 * mismatch, a failed request or a non-success code resets it to the first step. Success closes the
 * two earlier screens through their static instance fields and then closes this one.
 */
package com.ixdarix.yiliao.ui.trade.minepwd;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;
import com.ixdarix.yiliao.ui.trade.widget.PasswordInputView;
import com.ixdarix.yiliao.util.Md5Util2;
import com.ixdarix.yiliao.util.ToastUtil;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils;
import com.ixdarix.yiliao.util.rx.bean.UserbankEditpwdInfo;

import java.util.Map;
import java.util.TreeMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 修改交易密码：the new 6-digit pay password, typed twice, goes to mobile/Userbank/edit_pwd.
 * Reached after the old password was checked (SetInvestPasswordActivity) or after the SMS check
 * (FindInvestPasswordActivity); both are closed on success.
 */
public class SetInvestPasswordUpadteActivity extends BaseActivity2 {
    private PasswordInputView pwdInputview;
    private TextView tvTip;
    /**
     * The first entry, null until it is typed.
     */
    private String password;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_invest_password_upadte;
    }

    @Override
    public void initView() {
        setBackArrow();
        setTitle("修改交易密码");
        tvTip = findViewById(R.id.tv_tip);
        pwdInputview = findViewById(R.id.pwd_inputview);
        pwdInputview.requestFocus();
        pwdInputview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires as soon as the sixth digit lands; the input's length filter stops it from
                // going past six.
                if (s.length() == PasswordInputView.LENGTH) {
                    onPasswordTyped(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void initData() {
    }

    private void onPasswordTyped(String pwd) {
        // Clearing the box readies it for the next entry. The empty-text change this causes does
        // not come back here, because its length is 0.
        pwdInputview.setText("");
        // For example, typing 123456 stores it and asks again. Typing 123456 a second time sends
        // it, while typing 654321 instead drops both entries and starts over.
        if (password == null) {
            password = pwd;
            tvTip.setText("请再次输入新交易密码");
        } else if (!password.equals(pwd)) {
            password = null;
            tvTip.setText("请输入新的6位交易密码");
            ToastUtil.showShort(mActivity, "密码不一致");
        } else {
            editPwd(pwd);
        }
    }

    private void editPwd(String pwd) {
        Map<String, String> map = new TreeMap<>();
        // String concatenation turns a missing uid into the text "null".
        map.put("id", Hawk.get("uid") + "");
        map.put("pwd", pwd);
        // The sign covers id and pwd in TreeMap key order and is added last.
        map.put("sign", Md5Util2.createSign(map));
        RxUtils.getInstance().retrofit.create(ApiService.class).postUserbankEditpwd(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<UserbankEditpwdInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("修改交易密码异常");
                        // A network failure resets the steps like a mismatch does, so both entries
                        // are typed again.
                        password = null;
                        tvTip.setText("请输入新的6位交易密码");
                        ToastUtil.showShort(mActivity, "修改交易密码失败，请重试");
                    }

                    @Override
                    public void onNext(UserbankEditpwdInfo info) {
                        // The server's message is shown whether or not the change succeeded.
                        ToastUtil.showShort(mActivity, info.getMsg());
                        if (info.getCode() == 1) {
                            // Each earlier screen is closed only when its instance field is set,
                            // since the path taken here decides which of them is open.
                            if (SetInvestPasswordActivity.intance != null) {
                                SetInvestPasswordActivity.intance.finish();
                            }
                            if (FindInvestPasswordActivity.intance != null) {
                                FindInvestPasswordActivity.intance.finish();
                            }
                            finish();
                        } else {
                            password = null;
                            tvTip.setText("请输入新的6位交易密码");
                        }
                    }
                });
    }
}

/*
 * Inflates widget_phone_sms_view and passes its close tap, its 获取验证码 tap and a completed
 * four-character code to one OnPasswordInputFinish listener. forgetPwd is reused for the code
 * request. Callers read the code back through getStrPassword.
 */
package com.ixdarix.yiliao.ui.trade.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixdarix.yiliao.R;

/**
 * 短信验证码面板：关闭按钮、接收短信的手机号（tv_bankel）、四位验证码输入框和“获取验证码”（tv_hqsms）。
 * 点“获取验证码”回调 forgetPwd，验证码输满四位回调 inputFinish()。
 */
public class PhoneSmsView extends LinearLayout {
    /**
     * A separate count for the SMS code, independent of PasswordInputView.LENGTH for the pay
     * password.
     */
    private static final int LENGTH = 4;
    private final EditText etCode;
    private OnPasswordInputFinish listener;

    public PhoneSmsView(Context context) {
        this(context, null);
    }

    public PhoneSmsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.widget_phone_sms_view, this);
        etCode = findViewById(R.id.sms_code);
        findViewById(R.id.sms_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may not be set yet, so a tap before setOnFinishInput does nothing.
                if (listener != null) {
                    listener.outfo();
                }
            }
        });
        findViewById(R.id.tv_hqsms).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.forgetPwd();
                }
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on each change that leaves exactly four characters. For example, deleting
                // the last digit and typing it again fires the callback a second time.
                if (s.length() == LENGTH && listener != null) {
                    listener.inputFinish();
                }
            }
        });
        etCode.requestFocus();
    }

    public void setOnFinishInput(OnPasswordInputFinish listener) {
        this.listener = listener;
    }

    /**
     * Returns the code typed so far, which may be shorter than four characters.
     */
    public String getStrPassword() {
        return etCode.getText().toString();
    }
}

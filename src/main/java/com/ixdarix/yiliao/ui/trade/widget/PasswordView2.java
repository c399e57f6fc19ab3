/*
 * Wraps a PasswordInputView with the close, forget and tip views from widget_password_view2 and
 * passes their events to one OnPasswordInputFinish listener. Reaching six digits calls inputFinish
 * with the tip TextView, so the caller can show its error there. Any other length hides the tip,
 * so deleting a digit clears an old error.
 */
package com.ixdarix.yiliao.ui.trade.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdarix.yiliao.R;

/**
 * 支付密码面板：关闭按钮、六格密码框、错误提示和“忘记密码”。输满六位时回调 inputFinish(错误提示)，
 * 再改动密码时错误提示自动隐藏。
 */
public class PasswordView2 extends LinearLayout {
    private final PasswordInputView input;
    private final TextView tvTips;
    private OnPasswordInputFinish listener;

    public PasswordView2(Context context) {
        this(context, null);
    }

    public PasswordView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.widget_password_view2, this);
        input = findViewById(R.id.pwd2_input);
        tvTips = findViewById(R.id.pwd2_tips);
        findViewById(R.id.pwd2_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is set after construction through setOnFinishInput, so each
                // callback checks for null; taps before that do nothing.
                if (listener != null) {
                    listener.outfo();
                }
            }
        });
        findViewById(R.id.pwd2_forget).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.forgetPwd();
                }
            }
        });
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checked in afterTextChanged, so by the time of the callback getStrPassword
                // already returns all six characters.
                if (s.length() == PasswordInputView.LENGTH) {
                    if (listener != null) {
                        listener.inputFinish(tvTips);
                    }
                } else {
                    tvTips.setVisibility(GONE);
                }
            }
        });
        input.requestFocus();
    }

    public void setOnFinishInput(OnPasswordInputFinish listener) {
        this.listener = listener;
    }

    /**
     * Returns whatever has been typed, which may be fewer than six digits.
     */
    public String getStrPassword() {
        return input.getText().toString();
    }
}

/*
 * Collects the first entry of a new trade password. Once the field holds six or more characters,
 * it passes that entry to InvestPassword3Activity for confirmation, together with the phone and
 * SMS code received from the previous step. That screen is started for a result, and a mismatch
 * reported back clears the field and shows the returned message as a toast. The static intance
 * lets InvestPassword3Activity close this screen after the password is saved.
 */
package com.ixdarix.yiliao.ui.trade;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;
import com.ixdarix.yiliao.ui.trade.widget.PasswordInputView;
import com.ixdarix.yiliao.util.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

public class InvestPassword2Activity extends BaseActivity2 {
    @BindView(R.id.bt_invest)
    Button btInvest;
    @BindView(R.id.pwd_inputview)
    PasswordInputView pwdInputview;
    private String tel;
    private String code;
    /**
     * This is set in initData and cleared in onDestroy only while it still points at this
     * instance, so an older instance's teardown cannot wipe a newer one.
     */
    public static InvestPassword2Activity intance;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invest_password2;
    }


    @Override
    public void initView() {
        initToolbar();
        initTextListenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so the keyboard comes back after the confirmation screen
        // returns here.
        initRuanjianpan();
    }

    @Override
    protected void onDestroy() {
        if (intance == this) {
            intance = null;
        }
        super.onDestroy();
    }

    /**
     * 软件盘
     */
    private void initRuanjianpan() {
        pwdInputview.setFocusable(true);
        pwdInputview.setFocusableInTouchMode(true);
        pwdInputview.requestFocus();
        // The Timer runs its task on its own thread after 200 ms, giving the focused view time to
        // settle before the keyboard is requested. Cancelling inside run ends the timer after this
        // single use.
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
                // This fires on every edit. Typing the sixth digit gives length 6 and starts
                // confirmation, and so does each later change that leaves six or more characters.
                if (s.length() > 5) {
                    String pwd = pwdInputview.getText().toString();
                    Bundle bundle = new Bundle();
                    bundle.putString("pwd", pwd);
                    bundle.putString("tel", tel);
                    bundle.putString("code", code);
                    Intent intent = new Intent(InvestPassword2Activity.this, InvestPassword3Activity.class);
                    intent.putExtras(bundle);
                    // requestCode is the field set to 1 below, which is initialized at
                    // construction and later matched in onActivityResult.
                    startActivityForResult(intent, requestCode);
                }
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
        initGetIntent();
    }

    private void initGetIntent() {
        // Without a bundle, tel and code stay null, and those nulls are forwarded unchanged to the
        // next step.
        if (getBundle() != null) {
            tel = getBundle().getString("tel");
            code = getBundle().getString("code");
        }
    }

    int requestCode = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 is what InvestPassword3Activity sets when the two entries differ. The
        // message is read from the same bundle key that screen writes, and clearing the field lets
        // the user type the password again.
        if (resultCode == 2 && requestCode == this.requestCode) {
            String msg = data.getExtras().getString("");
            pwdInputview.setText("");
            ToastUtil.showShort(mActivity, msg);
        }

    }

    @OnClick(R.id.bt_invest)
    public void onViewClicked() {
        // Unlike the text-listener path, this call passes no bundle with pwd, tel and code.
        openAct(InvestPassword3Activity.class);

    }
}

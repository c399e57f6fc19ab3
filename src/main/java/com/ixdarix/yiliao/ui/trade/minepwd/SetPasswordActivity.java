package com.ixdarix.yiliao.ui.trade.minepwd;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;

/**
 * 修改登录密码 (from SafeSetActivity). The app signs in with a phone number and an SMS code, and
 * its backend has no endpoint to set a login password, so the screen only says so.
 */
public class SetPasswordActivity extends BaseActivity2 {

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_password;
    }

    @Override
    public void initView() {
        setBackArrow();
        setTitle("修改登录密码");
    }

    @Override
    public void initData() {
    }
}

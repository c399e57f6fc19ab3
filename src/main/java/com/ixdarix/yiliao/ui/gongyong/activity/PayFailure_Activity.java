/*
 * Shows a payment-failed screen with no toolbar, and its one button or the back key sends the user
 * to Main_Activity.
 */
package com.ixdarix.yiliao.ui.gongyong.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;
import com.ixdarix.yiliao.ui.Main_Activity;

/**
 * 功能：支付失败回调界面
 */

public class PayFailure_Activity extends BaseActivity2 {
    @BindView(R.id.tv_black)
    TextView tvBlack;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_failure;
    }

    @Override
    public void initView() {
        initToolbar();
    }

    private void initToolbar() {
        hidetoolBar();
    }

    @Override
    public void initData() {

    }

    /**
     * Only tv_black is bound to this handler. The activity finishes after launching Main_Activity,
     * so it is not left on the back stack.
     */
    @OnClick(R.id.tv_black)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_black:
                startActivity(new Intent(this, Main_Activity.class));
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, and startAct then opens Main_Activity.
        super.onBackPressed();
        startAct(Main_Activity.class, true);
    }
}

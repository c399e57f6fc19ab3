/*
 * Shows a payment-succeeded screen with the amount and payment method read from the launch bundle.
 * A string "flag" from the same bundle decides where the tv_black button leads. The toolbar's "完成"
 * action closes this screen and, if one is recorded, the order-payment screen as well. The
 * hardware back key is swallowed, so the user leaves only through these two controls.
 */
package com.ixdarix.yiliao.ui.gongyong.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;
import com.ixdarix.yiliao.listener.ToolbarListenter;
import com.ixdarix.yiliao.ui.activity.detail.activity.PayPleaceOrder_Activity;
import com.ixdarix.yiliao.ui.activity.dingdan.activity.CommodityOrde_Activity;
import com.ixdarix.yiliao.ui.mine.activity.Registration_Activity;

/**
 * 功能：支付成功回调界面
 */

public class PaySuccess_Activity extends BaseActivity2 {
    @BindView(R.id.tv_black)
    TextView tvBlack;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_paymonth)
    TextView tvPaymonth;


    /**
     * A value of 1 opens CommodityOrde_Activity and 2 opens Registration_Activity. It stays 1 when
     * there is no bundle.
     */
    private int flag = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void initView() {
        setTitle("订单支付成功");
        setMainTitleRightText("完成", new ToolbarListenter() {
            @Override
            public void onClickListenter() {
                // intanse is a static reference on PayPleaceOrder_Activity. It is null-checked
                // because that screen may not be open.
                if (PayPleaceOrder_Activity.intanse != null) {
                    PayPleaceOrder_Activity.intanse.finish();
                }
                PaySuccess_Activity.this.finish();
            }
        });
    }

    @Override
    public void initData() {
        if (getBundle() != null) {
            String money = getBundle().getString("money");
            String paymonth = getBundle().getString("paymonth");
            // Integer.parseInt throws NumberFormatException if "flag" is missing or not a decimal
            // integer. For example, "2" yields 2, but null throws.
            flag = Integer.parseInt(getBundle().getString("flag"));
            tvPaymonth.setText("支付方式：" + paymonth);
            tvMoney.setText("支付金额：￥" + money);
        }
    }

    @OnClick(R.id.tv_black)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_black:
                // Any flag other than 1 or 2 makes the button do nothing. FLAG_ACTIVITY_CLEAR_TOP
                // asks Android to reuse an existing instance of the target activity on the stack
                // and to finish the activities above it.
                if (flag == 1) {
                    Intent mIntent = new Intent();
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    openAct(mIntent, CommodityOrde_Activity.class, null);
                } else if (flag == 2) {
                    Intent mIntent = new Intent();
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    openAct(mIntent, Registration_Activity.class, null);
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so super never sees it and the screen stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

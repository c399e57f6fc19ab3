/*
 * Order screen with two actions: a cancel row that asks for confirmation in a dialog, and a pay
 * button that opens PayPleaceOrder_Activity. Views and the click handler are attached by
 * ButterKnife.bind after the layout is set.
 */
package com.ixdarix.yiliao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.ui.activity.detail.activity.PayPleaceOrder_Activity;
import com.ixdarix.yiliao.util.DialogUtil;
import com.ixdarix.yiliao.util.ToastUtil;

public class CommodityConfig_Activity extends AppCompatActivity {

    @BindView(R.id.ll_qxdd)
    LinearLayout llQxdd;
    @BindView(R.id.btn_go_to_pay)
    TextView btnGoToPay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_config);
        // Must follow setContentView, because binding looks the ids up in the inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_qxdd, R.id.btn_go_to_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_qxdd:
                // The dialog asks whether to cancel the order. Confirming only shows a short
                // toast, and the second button closes the dialog with no other effect.
                DialogUtil.getIntanse().simpleDialog(this, null, "确定取消订单吗？", "确定", "再想想", new DialogUtil.AlertDialogListenter() {
                    @Override
                    public void queding() {
                        ToastUtil.showShort(CommodityConfig_Activity.this, "退出成功");
                    }

                    @Override
                    public void quxiao() {
                    }
                }).show();
                break;
            case R.id.btn_go_to_pay:
                // Opens the payment screen without passing any extras; this screen stays on the
                // back stack.
                startActivity(new Intent(this, PayPleaceOrder_Activity.class));
                break;
        }
    }
}

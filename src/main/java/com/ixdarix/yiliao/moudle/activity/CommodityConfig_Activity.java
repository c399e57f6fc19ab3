/*
 * Order screen with a cancel-order row and a go-to-pay label. Cancel opens a confirm dialog, and
 * confirming only shows a toast. Go to pay starts PayPleaceOrder_Activity. The screen keeps no
 * state of its own.
 */
package com.ixdarix.yiliao.moudle.activity;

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
import com.ixdarix.yiliao.util.ToastUtil;
import com.ixdarix.yiliao.util.YuanShengDialogUtil;

public class CommodityConfig_Activity extends AppCompatActivity {
    @BindView(R.id.ll_qxdd)
    LinearLayout llQxdd;
    @BindView(R.id.btn_go_to_pay)
    TextView btnGoToPay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_config);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_qxdd, R.id.btn_go_to_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_qxdd://取消订单
                // The dialog is built with a null title plus confirm and cancel labels, and the
                // listener receives which button was pressed. show() is called on the dialog it
                // returns.
                YuanShengDialogUtil.getIntanse().simpleDialog(this, null, "确定取消订单吗？", "确定", "再想想", new YuanShengDialogUtil.AlertDialogListenter() {
                    @Override
                    public void queding() {
                        ToastUtil.showShort(CommodityConfig_Activity.this, "退出成功");

                    }

                    @Override
                    public void quxiao() {

                    }
                }).show();
                break;
            case R.id.btn_go_to_pay://去支付
                // Starts the payment screen on top of this one and passes no extras, so that
                // screen receives no order data from here.
                Intent intent = new Intent(CommodityConfig_Activity.this, PayPleaceOrder_Activity.class);
                startActivity(intent);
                break;
        }
    }
}

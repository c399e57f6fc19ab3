/*
 * Confirms a finished payment or top-up. It shows the amount from the Bundle with at most two
 * decimals and the payflag text if one was passed. The button closes RechargeActivity through its
 * static handle, when one is set, and then this screen.
 */
package com.ixdarix.yiliao.ui.trade;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;

import java.text.DecimalFormat;

public class PayMoneySuccendActivity extends BaseActivity2 {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.bt_next)
    Button btNext;
    @BindView(R.id.tv_payflag)
    TextView tvPayflag;
    /**
     * Non-null only when the Bundle has a payflag key. initToolbar picks the top-up or payment
     * title from it, so the choice depends on initData having run first.
     */
    private String payflag;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_money_succend;
    }

    @Override
    public void initView() {

        initToolbar();

    }

    private void initToolbar() {

        if (payflag != null) {
            setTitle("充值成功");
        } else {
            setTitle("支付成功");

        }

    }

    @Override
    public void initData() {

        //接收传递过来的值
        if (getBundle() != null) {

            //充值金额
            String money = getBundle().getString("money");

            // Without the key, tvPayflag keeps its layout text and payflag stays null.
            if (getBundle().containsKey("payflag")) {
                payflag = getBundle().getString("payflag");
                tvPayflag.setText(payflag);
            }

            //保留小数点后两位
            DecimalFormat decimalFormat = new DecimalFormat("#.##");
            String str1 = decimalFormat.format(Float.valueOf(money)); //format 返回的是字符串
            tvMoney.setText("￥" + str1);

        }
    }

    @OnClick(R.id.bt_next)
    public void onViewClicked() {

        // Null check because the static handle is set only while that screen exists.
        if (RechargeActivity.intanse != null) {
            RechargeActivity.intanse.finish();
        }

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this screen's annotated fields once super.onCreate has finished.
        ButterKnife.bind(this);
    }
}

/*
 * Shows the payment-success screen. Tapping tv_black or pressing Back opens Main_Activity and
 * finishes this screen.
 */
package com.ixdarix.yiliao.moudle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.base.BaseActivity;

public class PaySuccess_Activity extends BaseActivity {
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.tv_black)
    TextView tvBlack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {

    }

    @OnClick(R.id.tv_black)
    public void onViewClicked(View view) {
        // Only tv_black is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.tv_black:
                startActivity(new Intent(this, Main_Activity.class));
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back takes the same route as the tv_black tap.
        startActivity(new Intent(this, Main_Activity.class));
        finish();
    }
}

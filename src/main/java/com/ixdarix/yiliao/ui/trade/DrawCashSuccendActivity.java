/*
 * Shows a confirmation screen after a cash withdrawal request is started. It inflates its layout,
 * sets a fixed toolbar title and closes itself when the next button is tapped.
 */
package com.ixdarix.yiliao.ui.trade;

import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;

public class DrawCashSuccendActivity extends BaseActivity2 {

    @BindView(R.id.bt_next)
    Button btNext;

    @Override
    public int getLayoutId() {
        return R.layout.activity_draw_cash_succend;
    }


    @Override
    public void initView() {
        initToolbar();
    }

    private void initToolbar() {
        setTitle("提现发起成功");
    }

    @Override
    public void initData() {

    }


    @OnClick(R.id.bt_next)
    public void onViewClicked() {
        // Only closes this screen and sets no result, so control goes back to whichever activity
        // started it.
        finish();
    }
}

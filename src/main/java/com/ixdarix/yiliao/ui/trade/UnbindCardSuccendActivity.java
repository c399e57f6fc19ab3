/*
 * Shows the card-unbinding success screen with a title and one button that only finishes the
 * activity. initData does nothing. The button field and its click handler are wired by the
 * generated binding class.
 */
package com.ixdarix.yiliao.ui.trade;

import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;

public class UnbindCardSuccendActivity extends BaseActivity2 {

    @Override
    public int getLayoutId() {
        return R.layout.activity_unbind_card_succenda;
    }

    @Override
    public void initView() {
        initToolbar();

    }

    private void initToolbar() {
        setTitle("解绑银行卡");

    }

    @Override
    public void initData() {

    }

    @BindView(R.id.bt_next)
    Button btNext;

    @OnClick(R.id.bt_next)
    public void onViewClicked() {
        finish();

    }
}

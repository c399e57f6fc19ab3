/*
 * Shows the card-binding success screen. Its button closes the two add-card screens through their
 * static intance fields, then closes this screen.
 */
package com.ixdarix.yiliao.ui.trade;

import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;

public class TieCardSuccendActivity extends BaseActivity2 {


    @BindView(R.id.bt_next)
    Button btNext;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tie_cardsuccend;
    }

    @Override
    public void initView() {
        initToolbar();
    }

    private void initToolbar() {
        setTitle("绑卡成功");
    }

    @Override
    public void initData() {

    }


    @OnClick(R.id.bt_next)
    public void onViewClicked() {

        // Each static reference is checked first, because either add-card screen may not exist or
        // may have cleared its reference already.
        if (AddBankcard2Activity.intance != null) {
            AddBankcard2Activity.intance.finish();
        }
        if (AddBankcardActivity.intance != null) {
            AddBankcardActivity.intance.finish();
        }
        finish();


    }
}

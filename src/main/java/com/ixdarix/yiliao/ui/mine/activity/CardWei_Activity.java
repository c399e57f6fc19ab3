/*
 * Last screen of the card-adding flow: it shows its layout with a back arrow and the 添加鲁医卡 title,
 * and its single button, wired through onViewClicked, leaves the flow by opening Main_Activity.
 */
package com.ixdarix.yiliao.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;
import com.ixdarix.yiliao.ui.Main_Activity;

/**
 * @类名: CardWei_Activity
 * @描述: 添加鲁医卡完成
 */
public class CardWei_Activity extends BaseActivity2 {

    @BindView(R.id.mCardwei_complete)
    Button mCardweiComplete;

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_wei;
    }


    @Override
    public void initView() {
        initToolbar();

    }

    private void initToolbar() {
        setBackArrow();
        setTitle("添加鲁医卡");

    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.mCardwei_complete)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mCardwei_complete:
                // Main_Activity is started before finish() is called, so this completion screen is
                // gone from the back stack and pressing back on the main screen does not land here
                // again.
                startActivity(new Intent(this, Main_Activity.class));
                finish();
                break;
        }
    }
}

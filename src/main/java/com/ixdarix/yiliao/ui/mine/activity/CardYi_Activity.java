/*
 * Card-adding screen with a back arrow, the 添加鲁医卡 title and one button. Pressing that button,
 * handled in onViewClicked, simply finishes the screen and returns to whichever screen opened it.
 */
package com.ixdarix.yiliao.ui.mine.activity;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;

/**
 * @类名: CardYi_Activity
 * @描述: 添加鲁医卡
 */
public class CardYi_Activity extends BaseActivity2 {

    @BindView(R.id.mCardyi_complete)
    Button mCardyiComplete;

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_yi;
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


    @OnClick(R.id.mCardyi_complete)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mCardyi_complete:
                // Only finishes; unlike CardWei_Activity it opens nothing, so the user returns to
                // whatever screen sits below in the back stack.
                finish();

                break;

        }
    }
}

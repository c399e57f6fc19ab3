/*
 * Shows the activity_five layout with the toolbar hidden. The activity closes on the exit icon or
 * the back key, and both paths finish with the shortcut_jingzhi/shortcut_out transition pair.
 */
package com.ixdarix.yiliao.ui.counselling.activity;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;

public class Five_Activity extends BaseActivity2 {

    @BindView(R.id.nCselling_exit)
    ImageView nCsellingExit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_five;
    }

    @Override
    public void initView() {
        initToolbar();

    }

    private void initToolbar() {
        hidetoolBar();
    }

    @Override
    public void initData() {

    }


    @OnClick(R.id.nCselling_exit)
    public void onViewClicked() {
        finish();
        // Called after finish() so this exit animation replaces the default one for this close.
        overridePendingTransition(R.anim.shortcut_jingzhi, R.anim.shortcut_out);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.shortcut_jingzhi, R.anim.shortcut_out);
    }
}

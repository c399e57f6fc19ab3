/*
 * Shows the membership-upgrade layout; the screen has no logic beyond setting its content.
 */
package com.ixdarix.yiliao.moudle.activity;

import android.os.Bundle;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.base.BaseActivity;

/**
 * Describe: 升级会员的界面
 */

public class UpadteMember_Activity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upadte_member);
    }
}

/*
 * Shows the version-information layout and does nothing else.
 */
package com.ixdarix.yiliao.moudle.activity;

import android.os.Bundle;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.base.BaseActivity;

/**
 * Describe: 版本的界面
 */

public class Version_Activity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version);
    }
}

/*
 * Shows the share-with-friends-and-family layout and has no behaviour of its own.
 */
package com.ixdarix.yiliao.moudle.activity;

import android.os.Bundle;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.base.BaseActivity;

/**
 * Describe: 分享给亲朋好友的界面
 */

public class Share_Activity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_);
    }
}

/*
 * Shows the member update layout only; it binds no views and handles no input beyond what
 * BaseActivity does.
 */
package com.ixdarix.yiliao.ui.activity;

import android.os.Bundle;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.base.BaseActivity;

public class UpadteMember_Activity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upadte_member);
    }
}

/*
 * Shows the report query layout and nothing more; it binds no views and handles no input.
 */
package com.ixdarix.yiliao.moudle.activity;

import android.os.Bundle;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.base.BaseActivity;

public class Reportquery_Activity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reportquery);
    }
}

/*
 * A report-query screen with a back arrow, whose title comes from the "caonima" string extra.
 */
package com.ixdarix.yiliao.ui.gongyong.activity;

import android.text.TextUtils;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;

/**
 * 功能：查询报告
 */

public class Reportquery_Activity extends BaseActivity2 {
    private String caonima;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reportquery;
    }

    @Override
    public void initView() {
        initToolbar();
    }

    private void initToolbar() {
        setBackArrow();
        // setTitle runs only if caonima is already non-empty when initView runs. initData is where
        // that field is read from the intent.
        if (!TextUtils.isEmpty(caonima)) {
            setTitle(caonima);
        }
    }

    @Override
    public void initData() {
        caonima = getIntent().getStringExtra("caonima");
    }
}

/*
 * Static "about us" screen that supplies its layout, puts a back arrow and the title 关于我们 on the
 * toolbar, and has no data step, so its content comes only from the layout.
 */
package com.ixdarix.yiliao.ui.mine.activity;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;

/**
 * @类名: Aboutus_Activity
 * @包名: com.ixdarix.yiliao.ui.mine.activity
 * @描述: 关于我们
 */
public class Aboutus_Activity extends BaseActivity2 {


    @Override
    public int getLayoutId() {
        return R.layout.activity_aboutus;
    }

    @Override
    public void initView() {
        initToolbar();
    }

    private void initToolbar() {
        setBackArrow();
        setTitle("关于我们");

    }

    @Override
    public void initData() {

    }
}

/*
 * Fragment that only gives BaseFragment2 its layout, fragment_porder_two. initView and initData do
 * nothing, and newInstance stores the page number under ARGS_PAGE, which this class never reads
 * back.
 */
package com.ixdarix.yiliao.ui.activity.detail.fragment;

import android.os.Bundle;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseFragment2;

public class PleaceOrder_Fragment2 extends BaseFragment2 {

    private static final String ARGS_PAGE = "PleaceOrder_Fragment2";
    public static PleaceOrder_Fragment2 newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARGS_PAGE, page);
        PleaceOrder_Fragment2 fragment = new PleaceOrder_Fragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_porder_two;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}

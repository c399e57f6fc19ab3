/*
 * Shows the order-filling screen: a tab strip above a pager whose single tab is backed by
 * PleaceOrder_Fragment, and exposes the current instance through a public static field.
 */
package com.ixdarix.yiliao.ui.activity.detail.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;
import com.ixdarix.yiliao.adapter.CommonTabPagerAdapter;
import com.ixdarix.yiliao.ui.activity.detail.fragment.PleaceOrder_Fragment;
import com.ixdarix.yiliao.ui.activity.detail.fragment.PleaceOrder_Fragment2;
import com.ixdarix.yiliao.widget.NoSrcollViewPage;

import java.util.ArrayList;
import java.util.List;

public class PlaceOrder_Activity extends BaseActivity2 {


    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.fragment)
    NoSrcollViewPage vp;

    /**
     * Set to the latest instance in initData. Cleared in onDestroy when it still points here.
     */
    public static PlaceOrder_Activity intanse;

    @Override
    public int getLayoutId() {
        return R.layout.activity_placeorder;
    }

    @Override
    public void initView() {
        initToolbar();
        setTablyout();
    }

    private void initToolbar() {
        setBackArrow();
        setTitle("填写订单");
    }

    @Override
    public void initData() {
        initGetIntetnt();
        intanse = this;
    }

    @Override
    protected void onDestroy() {
        // The identity check matters when a newer instance has already replaced intanse:
        // destroying the older one must not clear the newer reference.
        if (intanse == this) {
            intanse = null;
        }
        super.onDestroy();
    }

    /**
     * 设置tablayout和viewpage
     */
    private void setTablyout() {
        List<String> titles = new ArrayList<>();
        titles.add("快速送货");

        // titles holds one entry, so the adapter is built with a size of 1, that list and the
        // pager's context.
        CommonTabPagerAdapter adapter = new CommonTabPagerAdapter(getSupportFragmentManager(), titles.size(), titles, vp.getContext());
        adapter.setListener(new CommonTabPagerAdapter.TabPagerListener() {
            @Override
            public Fragment getFragment(int position) {
                // With one title, PleaceOrder_Fragment2 is returned only if the adapter asks for a
                // position other than 0; the position is also passed on to newInstance.
                if (position == 0) {
                    return PleaceOrder_Fragment.newInstance(position);
                } else {
                    return PleaceOrder_Fragment2.newInstance(position);
                }
            }
        });

        vp.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the pager's adapter, which is why it runs after
        // setAdapter.
        tabLayout.setupWithViewPager(vp);
    }

    private void initGetIntetnt() {

    }
}

/*
 * Shows the order screen as a TabLayout over a pager built by CommonTabPagerAdapter, which obtains
 * each page's fragment through a listener.
 */
package com.ixdarix.yiliao.moudle.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.adapter.CommonTabPagerAdapter;
import com.ixdarix.yiliao.base.BaseActivity;
import com.ixdarix.yiliao.moudle.fragment.PleaceOrder_Fragment;
import com.ixdarix.yiliao.moudle.fragment.PleaceOrder_Fragment2;
import com.ixdarix.yiliao.widget.NoSrcollViewPage;

import java.util.ArrayList;
import java.util.List;

public class PlaceOrder_Activity extends BaseActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.fragment)
    NoSrcollViewPage vp;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placeorder);
        ButterKnife.bind(this);
        initGetIntetnt();
        setView();
    }

    private void initGetIntetnt() {
    }

    private void setView() {
        setTablyout();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds a single tab titled "快速送货" and passes a count of 1. The listener maps position 0 to
     * PleaceOrder_Fragment and any other position to PleaceOrder_Fragment2.
     */
    private void setTablyout() {
        List<String> items = new ArrayList<>();
        items.add("快速送货");
        CommonTabPagerAdapter adapter = new CommonTabPagerAdapter(getSupportFragmentManager(), items.size(),
                items, vp.getContext());
        adapter.setListener(new CommonTabPagerAdapter.TabPagerListener() {
            @Override
            public Fragment getFragment(int position) {
                return position == 0 ? PleaceOrder_Fragment.newInstance(position) :
                        PleaceOrder_Fragment2.newInstance(position);
            }
        });
        vp.setAdapter(adapter);
        // This runs after setAdapter so that TabLayout can build its tabs from the pager's
        // adapter; tapping a tab then switches the page.
        tabLayout.setupWithViewPager(vp);
    }
}

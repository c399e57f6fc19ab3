/*
 * Shows the registration records as four tabbed pages, one each for unused, used, expired and
 * refunded. initView fills parallel title and status-code lists, then gives an adapter a factory
 * that builds a Registraion_Fragment for each page, with that page's code in its arguments. The
 * pager is then linked to the tab bar.
 */
package com.ixdarix.yiliao.ui.mine.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;
import com.ixdarix.yiliao.adapter.CommonTabPagerAdapter;
import com.ixdarix.yiliao.ui.mine.fragment.Registraion_Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe（挂号记录）
 */

public class Registration_Activity extends BaseActivity2 {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.mRegistration_vp)
    ViewPager mRegistrationVp;

    /**
     * title and postion are parallel arrays: the tab at index j shows title[j] and passes
     * postion[j] to its page, so both need the same length.
     */
    private  String[] title = { "未使用", "已使用", "已过期", "已退号",};
    private  int[] postion = { 1, 2, 3, 4};
    private CommonTabPagerAdapter tablyoutAdapter;
    private List<String> titleList = new ArrayList<String>();
    private List<Integer> postionList = new ArrayList<Integer>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_registration;
    }

    @Override
    public void initView() {
        initToolbar();
        initTablyout();
    }

    private void initToolbar() {
        setBackArrow();
        setTitle("挂号记录");
    }

    @Override
    public void initData() {

    }

    private void initTablyout() {
        // Each call appends to the lists again; initTablyout runs once, from initView.
        for (int j = 0; j < title.length; j++) {
            titleList.add(title[j]);
            postionList.add(postion[j]);
        }
        // The page count is titleList.size(), which is 4 here.
        tablyoutAdapter = new CommonTabPagerAdapter(getSupportFragmentManager(), titleList.size(), titleList, this);
        tablyoutAdapter.setListener(new CommonTabPagerAdapter.TabPagerListener() {

            @Override
            public Fragment getFragment(int position) {
                // position is 0-based while the stored code is 1-based, so position 2 (expired)
                // puts "3" into the bundle; newInstance receives the raw position.
                Registraion_Fragment pEOne_fragment = Registraion_Fragment.newInstance(position);
                Bundle bundle = new Bundle();
                bundle.putString("Registraion_One_Fragment", ""+postionList.get(position));
                pEOne_fragment.setArguments(bundle);
                return pEOne_fragment;
            }

        });

        mRegistrationVp.setAdapter(tablyoutAdapter);
        // The tab bar builds its tabs from the pager's adapter, so this has to follow setAdapter.
        tabLayout.setupWithViewPager(mRegistrationVp);
        // Opens on the first tab, the unused records.
        mRegistrationVp.setCurrentItem(0);
    }
}

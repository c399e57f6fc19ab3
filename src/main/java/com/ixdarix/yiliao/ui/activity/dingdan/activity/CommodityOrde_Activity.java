/*
 * Hosts the commodity order list as five tabs over a ViewPager, with one fragment per order state.
 * onCreate binds the views and fills the title list. It then builds tabs, fragments and a
 * MyPagerAdapter from those lists and links the tab layout and the pager in both directions. The
 * page shown first comes from the intent's int extra "tab", which defaults to 0, the first title.
 */
package com.ixdarix.yiliao.ui.activity.dingdan.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.adapter.MyPagerAdapter;
import com.ixdarix.yiliao.base.BaseActivity;
import com.ixdarix.yiliao.ui.activity.dingdan.fragment.Tab_Five_Fragment;
import com.ixdarix.yiliao.ui.activity.dingdan.fragment.Tab_Four_Fragment;
import com.ixdarix.yiliao.ui.activity.dingdan.fragment.Tab_One_Fragment;
import com.ixdarix.yiliao.ui.activity.dingdan.fragment.Tab_Three_Fragment;
import com.ixdarix.yiliao.ui.activity.dingdan.fragment.Tab_Two_Fragment;

import java.util.ArrayList;
import java.util.List;

public class CommodityOrde_Activity extends BaseActivity implements ViewPager.OnPageChangeListener, XTabLayout.OnTabSelectedListener {

    @BindView(R.id.tablyout)
    XTabLayout tablyout;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Tab titles; position i here pairs with fragment i in fragments, so both lists must keep the
     * same order and size.
     */
    private List<String> datas = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private MyPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_orde_);
        ButterKnife.bind(this);

        // initDatas must run first, since initViews builds one tab per title.
        initDatas();
        initViews();
    }


    private void initDatas() {

        datas.add("全部");
        datas.add("待付款");
        datas.add("待收货");
        datas.add("已完成");
        datas.add("已取消");

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    private void initViews() {

        for (String i : datas) {
            tablyout.addTab(tablyout.newTab().setText(i));
        }
        // The fragments get 1 to 5 while pager positions run 0 to 4, e.g. page 2 (the third title)
        // holds Tab_Three_Fragment created with 3.
        fragments.add(Tab_One_Fragment.newInstance(1));
        fragments.add(Tab_Two_Fragment.newInstance(2));
        fragments.add(Tab_Three_Fragment.newInstance(3));
        fragments.add(Tab_Four_Fragment.newInstance(4));
        fragments.add(Tab_Five_Fragment.newInstance(5));
        tablyout.addOnTabSelectedListener(this);
        vp.setOnPageChangeListener(this);

        //适配器
        adapter = new MyPagerAdapter(getSupportFragmentManager(),datas,fragments);
        vp.setAdapter(adapter);

        // 绑定
        tablyout.setupWithViewPager(vp);
        // The Mine tab's order rows open the list on their tab.
        vp.setCurrentItem(getIntent().getIntExtra("tab", 0));
    }

    @Override
    public void onTabSelected(XTabLayout.Tab tab) {
        // Selecting a tab moves the pager to the same index.
        vp.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(XTabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(XTabLayout.Tab tab) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


    }

    @Override
    public void onPageSelected(int position) {
        // The pager already shows this position, so this sets the same item again.
        vp.setCurrentItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

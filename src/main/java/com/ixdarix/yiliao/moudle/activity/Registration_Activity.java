/*
 * Shows registration records in four swipeable pages with one tab each (unused, used, expired,
 * returned) and opens the page chosen by the caller's "tab_id" extra. onCreate runs initDatas,
 * initViews and initView in that order. The titles feed both the tabs and the adapter, and the
 * adapter must be set before a page can be chosen.
 */
package com.ixdarix.yiliao.moudle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.adapter.MyPagerAdapter;
import com.ixdarix.yiliao.base.BaseActivity;
import com.ixdarix.yiliao.moudle.mine.fragment.Registraion_Four_Fragment;
import com.ixdarix.yiliao.moudle.mine.fragment.Registraion_One_Fragment;
import com.ixdarix.yiliao.moudle.mine.fragment.Registraion_Three_Fragment;
import com.ixdarix.yiliao.moudle.mine.fragment.Registraion_Two_Fragment;

import java.util.ArrayList;
import java.util.List;

public class Registration_Activity extends BaseActivity implements TabLayout.OnTabSelectedListener {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.mRegistration_vp)
    ViewPager mRegistrationVp;
    /**
     * Tab titles, where the title at index i names page i, so their order must match fragments.
     */
    private List<String> datas=new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private MyPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        ButterKnife.bind(this);
        initDatas();
        initViews();
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        // tab_id 1, 2 and 3 select pages 0, 1 and 2; every other value selects page 3. A missing
        // extra reads as 0 and so opens page 3.
        int tab = intent.getIntExtra("tab_id", 0);
        if (tab==1){
            mRegistrationVp.setCurrentItem(0);//跳转到未使用

        }else if (tab==2){
            mRegistrationVp.setCurrentItem(1);//跳转到已使用

        }else if (tab==3){
            mRegistrationVp.setCurrentItem(2);//跳转到已过期

        }else {
            mRegistrationVp.setCurrentItem(3);//跳转到已退号

        }

    }

    private void initDatas() {
        datas.add("未使用");
        datas.add("已使用");
        datas.add("已过期");
        datas.add("已退号");
    }
    private void initViews() {
        for (String text : datas){
            tabLayout.addTab(tabLayout.newTab().setText(text));
        }
        // Each fragment receives its own page index.
        fragments.add(Registraion_One_Fragment.newInstance(0));
        fragments.add(Registraion_Two_Fragment.newInstance(1));
        fragments.add(Registraion_Three_Fragment.newInstance(2));
        fragments.add(Registraion_Four_Fragment.newInstance(3));

        // Selecting a tab moves the pager to the same position through onTabSelected.
        tabLayout.addOnTabSelectedListener(this);
        adapter = new MyPagerAdapter(getSupportFragmentManager(),datas,fragments);
        mRegistrationVp.setAdapter(adapter);
        // Links the pager to the tab strip, so swiping a page also changes the selected tab.
        tabLayout.setupWithViewPager(mRegistrationVp);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        mRegistrationVp.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}

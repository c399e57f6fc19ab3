/*
 * Shows a swipeable intro pager of four images and, once the last page is selected, reveals a
 * tappable overlay that opens the main screen and closes this one. onCreate inflates the layout,
 * binds the views with ButterKnife, builds the pager and then writes startup values to Hawk
 * storage. Only the page-change listener changes the overlay's visibility, so until a page is
 * selected the overlay keeps the visibility set in the layout.
 */
package com.ixdarix.yiliao.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.adapter.First_Vp_Adapter;
import com.ixdarix.yiliao.base.BaseActivity;
import com.ixdarix.yiliao.ui.Main_Activity;
import com.ixdarix.yiliao.widget.ViewPagerScroller;

import java.util.ArrayList;
import java.util.List;

public class First_Activity extends BaseActivity {
    /**
     * One drawable per pager page, in page order; the array length sets the page count, and its
     * last index is the page that reveals the overlay.
     */
    private int[] imgs = {R.mipmap.yyk_yygh, R.mipmap.yyk_lykt, R.mipmap.yyk_zhyf, R.mipmap.yyk_jkgl};
    private List<ImageView> imgList;
    First_Vp_Adapter vpAdapter;
    @BindView(R.id.mFirst_bg)
    RelativeLayout mFirstBg;
    @BindView(R.id.mFirst_vp)
    ViewPager mFirstVp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        // Binding has to come before initViewPager, because the pager setup and its listener
        // dereference mFirstVp and mFirstBg.
        ButterKnife.bind(this);
        initViewPager();
        initHawk();
    }

    private void initHawk() {
        // Each put overwrites any value already stored under that key in Hawk's persistent
        // key-value storage.
        Hawk.put("MAIN_ACTIVITY", "0");
        Hawk.put("JumpStart", true);
        Hawk.put("QuanxianStart", true);
    }

    private void initViewPager() {
        imgList = new ArrayList<>();
        for (int i = 0; i < imgs.length; i++) {
            ImageView v = new ImageView(this);
            v.setImageResource(imgs[i]);
            imgList.add(v);
        }

        new ViewPagerScroller(this).initViewPagerScroll(mFirstVp);
        vpAdapter = new First_Vp_Adapter(imgList, this);
        mFirstVp.setAdapter(vpAdapter);
        mFirstVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With four images, position 3 shows the overlay and positions 0 to 2 hide it, so
                // swiping back from the last page hides it again.
                if (position == imgList.size() - 1) {
                    mFirstBg.setVisibility(View.VISIBLE);
                }else {
                    mFirstBg.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.mFirst_bg)
    public void onViewClicked() {
        // Finishing here means Back from the main screen does not return to the intro pager.
        startActivity(new Intent(this,Main_Activity.class));
        this.finish();
    }
}

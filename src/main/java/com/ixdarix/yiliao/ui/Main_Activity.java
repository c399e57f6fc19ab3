/*
 * Hosts the bottom navigation screen: four fragments share one content frame, and tapping a tab
 * hides the current one, shows or adds the chosen one, resets the tab styles and highlights the
 * chosen tab. onCreate binds the views, creates the fragments, stores the current location in Hawk
 * if one is available and records a flag there. The fourth tab opens the login screen instead when
 * Hawk holds no uid. A first back press shows a toast and opens a two-second window through the
 * handler; a second press inside that window falls through to the default handling.
 */
package com.ixdarix.yiliao.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.base.BaseActivity;
import com.ixdarix.yiliao.ui.counselling.activity.Five_Activity;
import com.ixdarix.yiliao.ui.find.fragment.Find_Fragment;
import com.ixdarix.yiliao.ui.home.fragment.Home_Fragment;
import com.ixdarix.yiliao.ui.shop.fragment.ShoppingMall_Fragment;
import com.ixdarix.yiliao.ui.login.activity.LogIn_Activity;
import com.ixdarix.yiliao.ui.mine.fragment.Mine_Fragment;
import com.ixdarix.yiliao.util.dt.LocationUtils;

/**
 * 底部导航栏
 */

public class Main_Activity extends BaseActivity {


    @BindView(R.id.mMain_content)
    FrameLayout mMainContent;
    @BindView(R.id.mMain_rb_iv)
    ImageView mMainRbIv;
    @BindView(R.id.mMain_rb_tv)
    TextView mMainRbTv;
    @BindView(R.id.mMain_rb)
    LinearLayout mMainRb;
    @BindView(R.id.mMain_rb_iv2)
    ImageView mMainRbIv2;
    @BindView(R.id.mMain_rb_tv2)
    TextView mMainRbTv2;
    @BindView(R.id.mMain_rb2)
    LinearLayout mMainRb2;
    @BindView(R.id.mMain_rb_iv3)
    ImageView mMainRbIv3;
    @BindView(R.id.mMain_rb_tv3)
    TextView mMainRbTv3;
    @BindView(R.id.mMain_rb3)
    LinearLayout mMainRb3;
    @BindView(R.id.mMain_rb_iv4)
    ImageView mMainRbIv4;
    @BindView(R.id.mMain_rb_tv4)
    TextView mMainRbTv4;
    @BindView(R.id.mMain_rb4)
    LinearLayout mMainRb4;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.nihao)
    View nihao;
    @BindView(R.id.img_protruding)
    ImageView imgProtruding;
    @BindView(R.id.iv_yuandian2)
    ImageView ivYudian2;


    /**
     * Index into mFragments of the fragment on screen; it starts at 0, matching the home fragment
     * added in initFragment.
     */
    private int mIndex = 0;
    /**
     * The order fixes the tab mapping: 0 home, 1 shopping mall, 2 find, 3 mine.
     */
    private Fragment[] mFragments;
    private Home_Fragment home_fragment;
    private ShoppingMall_Fragment hospital_fragment;
    private Find_Fragment find_fragment;
    private Mine_Fragment mine_fragment;

    private static final int WHAT_BACK = 1;


    //退出时间
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == WHAT_BACK) {
                isBack = false;
                Hawk.delete("locationTv");
            }
        }


    };
    /**
     * True only during the two seconds after a first back press.
     */
    private boolean isBack = false;
    /**
     * Read from Hawk on each tap of the fourth tab; 0, the default when no value is stored, sends
     * the user to the login screen.
     */
    private int uid;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initFragment();
        initLocation();
        initHawk();
    }

    //初始化Fragment
    private void initFragment() {
        //实例化代码
        home_fragment = new Home_Fragment();

        hospital_fragment = new ShoppingMall_Fragment();

        find_fragment = new Find_Fragment();

        mine_fragment = new Mine_Fragment();


        // The array order must match the indexes used in onViewClicked.
        mFragments = new Fragment[]{home_fragment, hospital_fragment, find_fragment, mine_fragment};

        // Only the home fragment is added up front; each of the others is added the first time its
        // tab is chosen.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.mMain_content, home_fragment)
                .commit();

        // mIndex is already 0, so this call returns at its guard; the home fragment is visible
        // from the add above.
        setIndexSelected(0);
    }

    //切换Fragment的代码
    private void setIndexSelected(int index) {
        // Re-tapping the current tab does nothing, which also keeps one fragment from being hidden
        // and shown in the same transaction.
        if (mIndex == index) {
            return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();

        // The current fragment is hidden, not removed, so it keeps its instance and view. Going
        // from 0 to 2 hides home and adds and shows find; returning to 0 later only hides find and
        // shows home.
        ft.hide(mFragments[mIndex]);
        //判断Fragment是否已经添加
        if (!mFragments[index].isAdded()) {
            ft.add(R.id.mMain_content, mFragments[index]).show(mFragments[index]);
        } else {
            ft.show(mFragments[index]);
        }

        ft.commit();
        mIndex = index;
    }

    //获取定位
    private void initLocation() {
        // showLocation may return null, in which case nothing is stored.
        Location location = LocationUtils.getInstance(getApplicationContext()).showLocation();
        if (location != null) {
            Logger.d("FLY.LocationUtils", "纬度：" + location.getLatitude() + "精度：" + location.getLongitude());
            String latitude = String.valueOf(location.getLatitude());
            String Longitude = String.valueOf(location.getLongitude());

            // The latitude string goes under the first key and the longitude string under the
            // second.
            Hawk.put("经度", latitude);
            Hawk.put("纬度", Longitude);

        }
    }

    //初始化hawk
    private void initHawk() {
        // Stores the string 2 under MAIN_ACTIVITY on every creation of this activity.
        Hawk.put("MAIN_ACTIVITY", "2");
    }

    //为了节约代码
    private void cleanColorBottom() {
        // Resets all four tabs to the gray label and unselected icon; callers then recolor the
        // chosen tab, so this must run before that recoloring.
        mMainRbTv.setTextColor(getResources().getColor(R.color.gray_93));
        mMainRbIv.setImageResource(R.mipmap.icon_dbsy_wdj);
        mMainRbTv2.setTextColor(getResources().getColor(R.color.gray_93));
        mMainRbIv2.setImageResource(R.mipmap.icon_dbsc_wdj);
        mMainRbTv3.setTextColor(getResources().getColor(R.color.gray_93));
        mMainRbIv3.setImageResource(R.mipmap.icon_dbfx_wdj);
        mMainRbTv4.setTextColor(getResources().getColor(R.color.gray_93));
        mMainRbIv4.setImageResource(R.mipmap.icon_dbwd_wdj);

    }


    @OnClick({R.id.mMain_rb, R.id.mMain_rb2, R.id.mMain_rb3, R.id.mMain_rb4, R.id.img_protruding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mMain_rb:
                setIndexSelected(0);
                cleanColorBottom();
                mMainRbTv.setTextColor(getResources().getColor(R.color.blue_14));
                mMainRbIv.setImageResource(R.mipmap.icon_dbsy);
                break;
            case R.id.mMain_rb2:

                setIndexSelected(1);
                cleanColorBottom();
                mMainRbTv2.setTextColor(getResources().getColor(R.color.blue_14));
                mMainRbIv2.setImageResource(R.mipmap.icon_dbsc);
                break;
            case R.id.mMain_rb3:
                setIndexSelected(2);
                cleanColorBottom();
                mMainRbTv3.setTextColor(getResources().getColor(R.color.blue_14));
                mMainRbIv3.setImageResource(R.mipmap.icon_dbfx);
                break;
            case R.id.mMain_rb4:
                // The uid is read from Hawk on every tap rather than cached in the field between
                // taps.
                uid = Hawk.get("uid", 0);
                Logger.i("账号id==" + uid);
                if (uid == 0) {
                    // Without a uid the login screen opens, and the tab styles and the shown
                    // fragment stay unchanged.
                    startActivity(new Intent(this, LogIn_Activity.class));

                } else {
                    cleanColorBottom();
                    setIndexSelected(3);
                    mMainRbTv4.setTextColor(getResources().getColor(R.color.blue_14));
                    mMainRbIv4.setImageResource(R.mipmap.icon_dbwd);
                }

                break;
            case R.id.img_protruding:
                // The img_protruding image opens Five_Activity without changing the selected tab.
                startActivity(new Intent(Main_Activity.this, Five_Activity.class));

                break;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The key is taken from the event, not the keyCode argument; only back is handled here,
        // and other keys go to the default.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (!isBack) {
                isBack = true;
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                // Returning true consumes the first press; a second press within 2000 ms finds
                // isBack true and reaches super.onKeyUp.
                handler.sendEmptyMessageDelayed(WHAT_BACK, 2000);
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pending WHAT_BACK messages are dropped so the handler does not run after the activity is
        // gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        // Stops the location updates registered through LocationUtils.
        LocationUtils.getInstance(Main_Activity.this).removeLocationUpdatesListener();//关闭定位
    }

}

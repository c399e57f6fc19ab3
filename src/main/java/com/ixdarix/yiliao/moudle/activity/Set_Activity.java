/*
 * Settings screen whose rows and exit button are bound by ButterKnife and routed to onViewClicked.
 * Clearing the cache and logging out each ask for confirmation in a dialog first and act only from
 * its queding callback. The address and about rows open their screens directly. Logging out
 * removes the "uid" entry from Hawk storage before starting Main_Activity.
 */
package com.ixdarix.yiliao.moudle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.base.BaseActivity;
import com.ixdarix.yiliao.util.ToastUtil;
import com.ixdarix.yiliao.util.YuanShengDialogUtil;

/**
 * 设置页面
 */
public class Set_Activity extends BaseActivity {

    @BindView(R.id.mSet_two)
    RelativeLayout mSetTwo;
    @BindView(R.id.nSet_one)
    RelativeLayout nSetOne;
    @BindView(R.id.tv_huancun)
    TextView tvHuancun;
    @BindView(R.id.nSet_eight)
    RelativeLayout nSetEight;
    @BindView(R.id.mSet_exit)
    Button mSetExit;
    @BindView(R.id.mSet_three)
    RelativeLayout mSetThree;
    @BindView(R.id.mSet_four)
    RelativeLayout mSetFour;
    @BindView(R.id.mSet_six)
    RelativeLayout mSetSix;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        // Must follow setContentView, since binding looks the ids up in the inflated layout.
        ButterKnife.bind(this);
    }


    /**
     * 设置页面的点击事件
     */
    @OnClick({R.id.mSet_two, R.id.nSet_one, R.id.nSet_eight, R.id.mSet_exit, R.id.mSet_three, R.id.mSet_four,
            R.id.mSet_six})
    public void onViewClicked(View view) {
        // Ids without a case here, namely mSet_two, nSet_one and mSet_four, pass through the
        // switch with no action.
        switch (view.getId()) {
            case R.id.nSet_eight:
                // Confirming only blanks the tvHuancun label and shows a toast; cancelling runs
                // the empty quxiao and changes nothing.
                YuanShengDialogUtil.getIntanse().simpleDialog(this, null, "是否清除本地缓存？", "确定", "取消", new YuanShengDialogUtil.AlertDialogListenter() {
                    @Override
                    public void queding() {
                        tvHuancun.setText("");
                        ToastUtil.showShort(Set_Activity.this,"本地缓存清除成功");
                    }

                    @Override
                    public void quxiao() {

                    }
                }).show();
                break;
            case R.id.mSet_exit:
                YuanShengDialogUtil.getIntanse().simpleDialog(this, null, "是否退出当前账户", "确定", "取消", new YuanShengDialogUtil.AlertDialogListenter() {
                    @Override
                    public void queding() {
                        // The stored uid is deleted before Main_Activity starts, so code that
                        // reads uid afterwards finds it absent.
                        Hawk.delete("uid");
                        Intent intent3 = new Intent(Set_Activity.this, Main_Activity.class);
                        startActivity(intent3);
                        ToastUtil.showShort(Set_Activity.this, "退出成功");
                    }

                    @Override
                    public void quxiao() {

                    }
                }).show();
                break;
            case R.id.mSet_three://跳转到地址管理页面
                Intent intent3 = new Intent(this, ShAdressGl_Activity.class);
                startActivity(intent3);
                break;
            case R.id.mSet_six:
                Intent intent6 = new Intent(this, Aboutus_Activity.class);
                startActivity(intent6);
                break;
        }
    }
}

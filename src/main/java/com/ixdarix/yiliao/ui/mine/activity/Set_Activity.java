/*
 * Implements the settings screen, where one click handler sends each row to its own action. Most
 * rows open other screens, one opens a web page with a title and URL passed as extras, and two
 * rows first ask for confirmation. Clearing the cache empties the internal and external cache
 * folders. Logging out removes the stored login keys, signs out of the Hyphenate chat client on a
 * background thread, and restarts Main_Activity in a cleared task.
 */
package com.ixdarix.yiliao.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.orhanobut.hawk.Hawk;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;
import com.ixdarix.yiliao.listener.DialogSureCancelListenter;
import com.ixdarix.yiliao.ui.Main_Activity;
import com.ixdarix.yiliao.ui.gongyong.activity.WebViewActivity;
import com.ixdarix.yiliao.ui.trade.minepwd.SafeSetActivity;
import com.ixdarix.yiliao.util.DialogUtil;
import com.ixdarix.yiliao.util.ToastUtil;

public class Set_Activity extends BaseActivity2 {

    @BindView(R.id.nSet_one)
    RelativeLayout nSetOne;
    @BindView(R.id.mSet_two)
    RelativeLayout mSetTwo;
    @BindView(R.id.mSet_three)
    RelativeLayout mSetThree;
    @BindView(R.id.mSet_four)
    RelativeLayout mSetFour;
    @BindView(R.id.mSet_five)
    RelativeLayout mSetFive;
    @BindView(R.id.mSet_six)
    RelativeLayout mSetSix;
    @BindView(R.id.nSet_eight)
    RelativeLayout nSetEight;
    @BindView(R.id.mSet_exit)
    Button mSetExit;
    /**
     * Shows the cache size; this class only ever sets it to "0.0KB", after clearing.
     */
    @BindView(R.id.tv_huancun)
    TextView tvHuancun;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    public void initView() {
        initToolbar();
    }

    private void initToolbar() {
        setBackArrow();
        setTitle("设置");
    }

    @Override
    public void initData() {

    }


    @OnClick({R.id.nSet_one, R.id.mSet_three, R.id.mSet_four, R.id.mSet_five, R.id.mSet_six, R.id.nSet_eight, R.id.mSet_exit, R.id.mSet_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nSet_one:
                openAct(SafeSetActivity.class);
                break;
            case R.id.mSet_three:
                openAct(ShAdressGl2_Activity.class);
                break;
            case R.id.mSet_four:
                openAct(Usehelp_Activity.class);
                break;
            case R.id.mSet_five:
                // WebViewActivity reads its toolbar title and page address from these two extras.
                Intent intent = new Intent();
                intent.putExtra("toolbar_tv", "示例平台");
                intent.putExtra("url", "https://www.app.example/h5/views/setting/ShareInfo.html?from=app&Sources=3");
                openAct(intent, WebViewActivity.class, null);
                break;
            case R.id.mSet_six:
                startActivity(new Intent(this,Aboutus_Activity.class));
                break;
            case R.id.nSet_eight:
                // Confirming empties the app's cache folders, shows the size "0.0KB" and a toast.
                DialogUtil.getIntanse().showReturnTips(mActivity, null, "是否清除本地缓存", "确定", "取消", new DialogSureCancelListenter() {
                    @Override
                    public void onSureListenter() {
                        // The external cache folder can be null, for example when external storage
                        // is unavailable; deleteFiles treats null as nothing to delete.
                        deleteFiles(getCacheDir());
                        deleteFiles(getExternalCacheDir());
                        // The label is set to fixed text rather than recomputed from the folders.
                        tvHuancun.setText("0.0KB");
                        ToastUtil.showShort(Set_Activity.this, "本地缓存清除成功");
                    }

                    @Override
                    public void onCancelListenter() {
                    }
                }, false);
                break;
            case R.id.mSet_exit:
                DialogUtil.getIntanse().showReturnTips(mActivity, null, "是否退出当前账户", "确定", "取消", new DialogSureCancelListenter() {
                    @Override
                    public void onSureListenter() {
                        // Removes the stored login keys; wxpic is deleted only when present.
                        Hawk.delete("uid");
                        Hawk.delete("real");
                        Hawk.delete("statusfo");
                        Hawk.delete("real_name");
                        Hawk.delete("phone");
                        if (Hawk.contains("wxpic")) {
                            Hawk.delete("wxpic");
                        }
                        //退出环信
                        new Thread(new Runnable() {

                            @Override
                            public void run() {
                                // Logout runs on its own thread and is not awaited, so the
                                // navigation below goes ahead before it finishes.
                                EMClient.getInstance().logout(true);
                            }

                        }).start();
                        Intent intent = new Intent();
                        // When this intent is launched, NEW_TASK together with CLEAR_TASK drops
                        // the existing back stack, so Back does not return to settings.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        finish();
                        openAct(intent, Main_Activity.class, null);
                        ToastUtil.showShort(Set_Activity.this, "退出成功");
                    }

                    @Override
                    public void onCancelListenter() {
                    }
                }, false);
                break;
        }
    }

    /** Deletes what the folder holds; the folder itself stays. */
    private static void deleteFiles(File dir) {
        // A null folder, or a File that is not a directory, gives a null listing and ends the
        // recursion.
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File f : files) {
                // Children are emptied before delete is called on them, because a directory must
                // be empty to be deleted; for a/b.txt, b.txt goes first, then a.
                deleteFiles(f);
                // The result of delete is ignored, so a file that cannot be removed stays without
                // any notice.
                f.delete();
            }
        }
    }
}

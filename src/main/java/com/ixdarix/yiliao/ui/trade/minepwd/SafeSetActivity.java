/*
 * Security settings screen with two rows. rl_zhmm opens SetPasswordActivity directly. rl_jymm
 * first asks the server about the user's trading password. A reply of code 1 opens
 * SetInvestPasswordActivity, which checks the current password. Code 2 shows a dialog asking the
 * user to set one first, and its confirm button opens InvestPasswordActivity. Other codes leave
 * the user on this screen, and a failed request also shows a toast.
 */
package com.ixdarix.yiliao.ui.trade.minepwd;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;
import com.ixdarix.yiliao.ui.trade.InvestPasswordActivity;
import com.ixdarix.yiliao.util.DialogUtil;
import com.ixdarix.yiliao.util.Md5Util2;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils;
import com.ixdarix.yiliao.util.rx.UserbankSetuppwdInfo;

import java.util.Map;
import java.util.TreeMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SafeSetActivity extends BaseActivity2 {

    @BindView(R.id.rl_zhmm)
    RelativeLayout rlZhmm;
    @BindView(R.id.rl_jymm)
    RelativeLayout rlJymm;

    @Override
    public int getLayoutId() {
        return R.layout.activity_safe_set;
    }

    @Override
    public void initView() {
        initToolbar();
    }

    private void initToolbar() {
        setBackArrow();
        setTitle("安全设置");

    }

    /**
     * Nothing is loaded up front; the server is queried only when the row is tapped, so each tap
     * sees the current state.
     */
    @Override
    public void initData() {

    }

    @OnClick({R.id.rl_zhmm, R.id.rl_jymm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_zhmm:

                openAct(SetPasswordActivity.class);

                break;
            case R.id.rl_jymm:

                // TreeMap orders the keys id, type_user. The sign is computed from those two and
                // then added.
                Map<String, String> map = new TreeMap<String, String>();
                // type_user is fixed at 1 for this query.
                map.put("type_user", "1");
                map.put("id", Hawk.get("uid") + "");
                map.put("sign", Md5Util2.createSign(map));
                // The request runs on the io scheduler, and results come back on the main thread
                // because onNext opens screens and dialogs.
                RxUtils.getInstance().retrofit.create(ApiService.class)
                        .postUserbankSetuppwd(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .unsubscribeOn(Schedulers.io())
                        .subscribe(new Subscriber<UserbankSetuppwdInfo>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                Logger.e("是否设置交易密码请求失败" + e);
                                Toast.makeText(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(UserbankSetuppwdInfo userbankSetuppwdInfo) {
                                Logger.e("是否设置交易密码" + userbankSetuppwdInfo.toString());
                                // Code 1 opens the screen that checks the existing trading
                                // password; code 2 asks the user to set one first; any other code
                                // does nothing.
                                if (userbankSetuppwdInfo.getCode() == 1){
                                    openAct(SetInvestPasswordActivity.class);
                                }else if (userbankSetuppwdInfo.getCode() == 2){
                                    // Confirming opens InvestPasswordActivity; the cancel callback
                                    // is empty.
                                    DialogUtil.getIntanse().simpleDialog(mActivity, "设置交易密码", "为了您的账户安全，请先设置交易密码", "确定", "取消", new DialogUtil.AlertDialogListenter() {
                                        @Override
                                        public void queding() {
                                            openAct(InvestPasswordActivity.class);
                                        }

                                        @Override
                                        public void quxiao() {

                                        }
                                    }).show();

                                }

                            }
                        });
                break;
        }
    }
}

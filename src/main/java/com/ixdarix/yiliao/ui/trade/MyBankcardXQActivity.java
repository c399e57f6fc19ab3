/*
 * Shows one bank card from the Bundle built by MyBankcardActivity and unbinds it on request. The
 * button opens a confirmation dialog, and confirming opens a pay-password dialog. A 6-character
 * entry sends a signed request with uid, card id and password. Reply code 1 opens
 * UnbindCardSuccendActivity and closes the dialog, code 2 shows the password error inside the
 * dialog, and any other code hides that error. The static intanse field points at the live screen
 * until onDestroy clears it.
 */
package com.ixdarix.yiliao.ui.trade;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;
import com.ixdarix.yiliao.util.DialogUtil;
import com.ixdarix.yiliao.util.Md5Util2;
import com.ixdarix.yiliao.util.glide.GlideUtils;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils;
import com.ixdarix.yiliao.util.rx.bean.UserbankUntyingInfo;

import java.util.Map;
import java.util.TreeMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//我的银行卡详情
public class MyBankcardXQActivity extends BaseActivity2 {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_cardtype_name)
    TextView tvCardtypeName;
    @BindView(R.id.tv_numberu)
    TextView tvNumberu;
    @BindView(R.id.bt_next)
    Button btNext;
    @BindView(R.id.cv_cardview)
    CardView cvCardview;
    public static MyBankcardXQActivity intanse;
    /**
     * Card bind id, as a string, from the Bundle. The unbind request reads it, and it becomes the
     * text "null" there if no Bundle was given.
     */
    private String id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_bankcard_xq;
    }

    @Override
    public void initView() {

        initToolbar();

    }

    private void initToolbar() {
        setBackArrow();
        setTitle("我的银行卡");
    }


    @Override
    public void initData() {
        intanse=this;
        initGetIntent();
    }

    @Override
    protected void onDestroy() {
        if (intanse == this) {
            intanse = null;
        }
        super.onDestroy();
    }


    //获取传过来的数据
    private void initGetIntent() {

        // Expects the Bundle built by MyBankcardActivity, which always sets all five keys as
        // strings, since equals is called on cardtype directly.
        if (getBundle() != null) {

            id = getBundle().getString("id");
            String cardtype = getBundle().getString("cardtype");
            String img = getBundle().getString("img");
            String name = getBundle().getString("name");
            String numberu = getBundle().getString("numberu");

            //  卡类型1为信用卡，其余为储蓄卡
            if (cardtype.equals("1")) {
                tvCardtypeName.setText(name + " 信用卡");
            } else {
                tvCardtypeName.setText(name + " 储蓄卡");
            }

            // Same image rule as the list: the stored path is appended to a fixed base URL.
            GlideUtils.load(mActivity, "https://www.medapp.example" + img, ivImg);
            tvNumberu.setText(numberu);

        }
    }

    @OnClick(R.id.bt_next)
    public void onViewClicked() {


        // Cancel does nothing, so the card stays bound unless the user confirms and then enters
        // the password.
        DialogUtil.getIntanse().simpleDialog(mActivity, "",
                "解绑后银行服务将不可用", "确认", "取消", new DialogUtil.AlertDialogListenter() {
                    @Override
                    public void queding() {

                        DialogUtil.getIntanse().showPayDialog(mActivity, new DialogUtil.PayListenter() {
                            @Override
                            public void onClick(String str, final AlertDialog dialog,final TextView tv_error) {

                                // Any other length sends nothing and only hides the error text, so
                                // the password dialog stays open.
                                if (str.length() == 6) {

                                    //请求解绑定银行卡操作
                                    Map<String, String> map = new TreeMap<String, String>();
                                    map.put("id", "" + Hawk.get("uid"));
                                    map.put("cardid", "" + id);
                                    // The password is put in before the sign, so it is covered by
                                    // the signature.
                                    map.put("pwd", "" + str);
                                    map.put("sign", Md5Util2.createSign(map));

                                   RxUtils.getInstance().retrofit.create(ApiService.class).postUserbankUntying(map)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .unsubscribeOn(Schedulers.io())
                                            .subscribe(new Subscriber<UserbankUntyingInfo>() {
                                                @Override
                                                public void onCompleted() {

                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    // Network failure keeps the password dialog open, so
                                                    // the user can try again.
                                                    Logger.e("患者解绑银行卡失败 " + e);
                                                    Toast.makeText(mActivity, "解绑失败，请稍后重试", Toast.LENGTH_SHORT).show();
                                                }

                                                @Override
                                                public void onNext(UserbankUntyingInfo info) {

                                                    Logger.e("患者解绑银行卡" + info.toString());

                                                    //1成功 2支付密码错误
                                                    if (info.getCode() == 1) {
                                                        // On success the dialog is dismissed after the next
                                                        // screen is started, so the user does not see this
                                                        // screen again without the dialog.
                                                        startAct(UnbindCardSuccendActivity.class,true);
                                                         tv_error.setVisibility(View.GONE);
                                                        dialog.dismiss();
                                                    } else if (info.getCode() == 2) {
                                                        // A wrong password keeps the dialog open with the
                                                        // error shown, so the user can enter it again.
                                                        tv_error.setVisibility(View.VISIBLE);
                                                    } else {
                                                        tv_error.setVisibility(View.GONE);
                                                    }

                                                }
                                            });
                                } else {
                                    tv_error.setVisibility(View.GONE);

                                }

                            }
                        });

                    }

                    @Override
                    public void quxiao() {

                    }
                }).show();



    }
}

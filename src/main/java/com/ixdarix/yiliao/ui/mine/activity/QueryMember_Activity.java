/*
 * Shows the details of one visit member fetched from the server, and deletes that member after the
 * user confirms in a dialog. initData first reads patient_id and status from the launch bundle,
 * which sets which rows are visible and builds a signed parameter map. It then posts that map for
 * the details. The delete request reuses the same map. Both responses arrive on the main thread:
 * the details fill the bound views, and a successful delete closes the screen.
 */
package com.ixdarix.yiliao.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;
import com.ixdarix.yiliao.bean.MymessageVisideInfo;
import com.ixdarix.yiliao.bean.MymessageVisitlookInfo;
import com.ixdarix.yiliao.listener.DialogSureCancelListenter;
import com.ixdarix.yiliao.util.DialogUtil;
import com.ixdarix.yiliao.util.Md5Util2;
import com.ixdarix.yiliao.util.TimeUtil;
import com.ixdarix.yiliao.util.ToastUtil;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils;

import java.util.Map;
import java.util.TreeMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QueryMember_Activity extends BaseActivity2 {

    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.rl_one)
    RelativeLayout rlOne;
    @BindView(R.id.tv_two)
    EditText tvTwo;
    @BindView(R.id.rl_two)
    RelativeLayout rlTwo;
    @BindView(R.id.tv_four)
    EditText tvFour;
    @BindView(R.id.rl_four)
    RelativeLayout rlFour;
    @BindView(R.id.tv_three)
    EditText tvThree;
    @BindView(R.id.rl_three)
    RelativeLayout rlThree;
    @BindView(R.id.tv_five)
    TextView tvFive;
    @BindView(R.id.rl_five)
    RelativeLayout rlFive;
    @BindView(R.id.tv_six)
    TextView tvSix;
    @BindView(R.id.rl_six)
    RelativeLayout rlSix;
    @BindView(R.id.tv_seven)
    EditText tvSeven;
    @BindView(R.id.rl_seven)
    RelativeLayout rlSeven;
    @BindView(R.id.tv_eight)
    EditText tvEight;
    @BindView(R.id.rl_eight)
    RelativeLayout rlEight;
    @BindView(R.id.ll_wu)
    LinearLayout llWu;
    @BindView(R.id.bt_detele)
    Button btDetele;
    /**
     * Both values come from the launch bundle; status "1" selects the layout that shows rlThree
     * and hides llWu.
     */
    private String patient_id, status;
    /**
     * Sorted request parameters plus their sign, shared by the details and delete requests; it
     * stays null when the activity has no bundle.
     */
    private Map<String, String> map;

    @Override
    public int getLayoutId() {
        return R.layout.activity_query_member;
    }

    @Override
    public void initView() {
        initToobar();
    }

    private void initToobar() {
        setBackArrow();
        setTitle("就诊成员");
    }

    @Override
    public void initData() {

        // Order matters: initPost sends map, and initGetIntent is what builds it.
        initGetIntent();
        initPost();
    }

    /**
     * 网络请求
     */
    private void initPost() {
        // The request runs on the IO scheduler and callbacks are delivered on the main thread, so
        // onNext may write to views directly.
        RxUtils.getInstance().retrofit.create(ApiService.class).postMymessageVisitlook(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).subscribe(new Subscriber<MymessageVisitlookInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors are only printed, so the fields keep whatever the layout shows.
                e.printStackTrace();

            }

            @Override
            public void onNext(MymessageVisitlookInfo mymessageVisitlookInfo) {
                Logger.e("人员选择" + mymessageVisitlookInfo.toString());
                // Only code 1 fills the views; any other code leaves the screen unchanged.
                if (mymessageVisitlookInfo.getCode() == 1) {
                    MymessageVisitlookInfo.DataBean data = mymessageVisitlookInfo.getData();

                    String real_name = data.getReal_name();//就诊人姓名
                    String patient_phone = data.getPatient_phone();//就诊人手机号
                    int sex = data.getSex();//就诊人性别
                    String noidcard_user = data.getNoidcard_user();//证件
                    String noidcard_card = data.getNoidcard_card();//证件号码
                    // The int date is formatted by TimeUtil into a year-month-day string for
                    // tvFive.
                    int birth = data.getBirth();//出生日期
                    String time = TimeUtil.getInstance().getTime(birth, "yyyy年MM月dd日");
                    // Relationship codes 1 to 5 each get their own label, for example type 4 shows
                    // the child-with-ID-card text; any other code falls through to the "other"
                    // label.
                    if (data.getType() == 1) {//与本人关系
                        tvOne.setText("本人");
                    } else if (data.getType() == 2) {
                        tvOne.setText("父母");
                    } else if (data.getType() == 3) {
                        tvOne.setText("夫妻");
                    } else if (data.getType() == 4) {
                        tvOne.setText("子女(已领取身份证)");
                    } else if (data.getType() == 5) {
                        tvOne.setText("子女(未领取身份证)");
                    } else {
                        tvOne.setText("其他");
                    }
                    tvTwo.setText(real_name);
                    tvFour.setText(patient_phone);
                    // The ID number is written both here and to tvEight; the rlThree row holding
                    // this copy is only visible when status is "1".
                    tvThree.setText(noidcard_card);
                    tvFive.setText(time);
                    // Sex 1 shows male; any other value, including 0, shows female.
                    tvSix.setText(data.getSex() == 1 ? "男" : "女");
                    tvSeven.setText(noidcard_user);
                    tvEight.setText(noidcard_card);
                }

            }
        });
    }

    //获取传递过来的参数
    private void initGetIntent() {
        if (getBundle() != null) {
            patient_id = getBundle().getString("patient_id");
            status = getBundle().getString("status");
            // The bundle is expected to carry status; any value other than "1" shows llWu and
            // hides rlThree.
            if (status.equals("1")) {
                llWu.setVisibility(View.GONE);
                rlThree.setVisibility(View.VISIBLE);
            } else {
                llWu.setVisibility(View.VISIBLE);
                rlThree.setVisibility(View.GONE);
            }
            map = new TreeMap<>();
            map.put("patient_id", patient_id);
            map.put("status", status);
            // The sign is computed before the sign key is added, so it covers only patient_id and
            // status, taken in the TreeMap's sorted key order.
            String sign = Md5Util2.createSign(map);
            map.put("sign", sign);

        }
    }

    /**
     * 删除就诊人
     */

    private void initDelete() {
        // Delete posts the same signed map as the details request, just to a different endpoint.
        RxUtils.getInstance().retrofit.create(ApiService.class).postMymessageViside(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).subscribe(new Subscriber<MymessageVisideInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                ToastUtil.showShort(mActivity, "删除失败");
            }

            @Override
            public void onNext(MymessageVisideInfo mymessageVisideInfo) {
                Logger.e("删除具体成员" + mymessageVisideInfo.toString());
                if (mymessageVisideInfo.getCode() == 1) {
                    ToastUtil.showShort(mActivity, "删除成功");
                    // On code 1 the screen closes; any other code, or a network error, shows the
                    // failure toast and keeps the screen open.
                    finish();
                } else {
                    ToastUtil.showShort(mActivity, "删除失败");
                }
            }
        });
    }


    /**
     * Only the delete button is bound here, and a click opens the confirmation dialog instead of
     * deleting at once.
     */
    @OnClick(R.id.bt_detele)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_detele:
                showNormalDialog();
                break;
        }
    }

    /**
     * 展示提示界面
     */
    private void showNormalDialog() {
        // Confirming calls initDelete; cancelling does nothing and no request is sent.
        DialogUtil.getIntanse().showReturnTips(mActivity, null, "您确定要删除成员吗?", "确定", "取消", new DialogSureCancelListenter() {
            @Override
            public void onSureListenter() {
                initDelete();
            }

            @Override
            public void onCancelListenter() {

            }
        }, false);
    }

}

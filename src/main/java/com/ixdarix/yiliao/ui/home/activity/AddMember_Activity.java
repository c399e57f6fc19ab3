/*
 * Collects a new visiting member's details and submits them to one of two server endpoints,
 * depending on the relationship chosen. Tapping the relationship row opens RelationshipM_Activity,
 * and its choice comes back as a MessageEvent on the main thread. onResume then switches the form
 * between the own-ID-card layout (typNumber 1) and the guardian layout for a child without an ID
 * card (typNumber 2). Birth date comes from a bottom date picker and sex from a dialog. The commit
 * button validates the fields for the current mode, builds a signed TreeMap and passes it to
 * setCommit, which closes the screen on a success code.
 */
package com.ixdarix.yiliao.ui.home.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;
import com.ixdarix.yiliao.bean.MymessageVisitaddInfo;
import com.ixdarix.yiliao.listener.OneValueListenter;
import com.ixdarix.yiliao.util.DialogUtil;
import com.ixdarix.yiliao.util.Md5Util2;
import com.ixdarix.yiliao.util.TimeUtil;
import com.ixdarix.yiliao.util.ToastUtil;
import com.ixdarix.yiliao.util.ebs.MessageEvent;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.RxUtils;
import com.ixdarix.yiliao.util.rx.bean.MymessagePatientadd_Info;

import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddMember_Activity extends BaseActivity2 {
    @BindView(R.id.rl_one)
    RelativeLayout rlOne;
    @BindView(R.id.rl_two)
    RelativeLayout rlTwo;
    @BindView(R.id.rl_three)
    RelativeLayout rlThree;
    @BindView(R.id.rl_four)
    RelativeLayout rlFour;
    @BindView(R.id.rl_five)
    RelativeLayout rlFive;
    @BindView(R.id.rl_six)
    RelativeLayout rlSix;
    @BindView(R.id.rl_seven)
    RelativeLayout rlSeven;
    @BindView(R.id.rl_eight)
    RelativeLayout rlEight;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    EditText tvTwo;
    @BindView(R.id.tv_three)
    EditText tvThree;
    @BindView(R.id.tv_four)
    EditText tvFour;
    @BindView(R.id.tv_five)
    TextView tvFive;
    @BindView(R.id.tv_six)
    TextView tvSix;
    @BindView(R.id.tv_seven)
    EditText tvSeven;
    @BindView(R.id.tv_eight)
    EditText tvEight;
    @BindView(R.id.ll_wu)
    LinearLayout llWu;
    @BindView(R.id.bt_commit)
    Button btCommit;
    /**
     * Holds the instance that last ran initData; it is assigned there and nothing in this class
     * resets it.
     */
    public static AddMember_Activity INTANSE;
    private TimePickerView pvTime;
    /**
     * Birth date in Unix seconds as a string, set only by the date picker; for example a selection
     * of 1,000,000,000,000 ms becomes "1000000000". Only the guardian-mode submit sends it.
     */
    String birthTimestamp;
    /**
     * Submit mode read by initCommit: 1 for a member with their own ID card, 2 for a child without
     * one. It stays 0 until onResume has handled a relationship. In that state a commit passes the
     * shared checks but matches neither switch case, so nothing is sent.
     */
    private int typNumber;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the same object that initData registered, so the bus keeps no reference once
        // the screen is destroyed.
        EventBus.getDefault().unregister(mActivity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_member;
    }

    @Override
    public void initView() {
        initToolbar();
        // The picker is built once here and only shown on later clicks of rl_five, so it must
        // exist before any such click can arrive.
        initTimePicker();
    }

    private void initToolbar() {
        setBackArrow();
        setTitle("添加就诊成员");
    }

    @Override
    public void initData() {
        INTANSE = this;
        // Registration is what lets onMevent receive the relationship chosen on
        // RelationshipM_Activity.
        EventBus.getDefault().register(mActivity);
    }

    /**
     * Last relationship label received. It is null until the first event, and while it is null
     * onResume leaves the layout and typNumber untouched.
     */
    private String message;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMevent(MessageEvent event) {
        // Only stores and displays the label. The layout switch waits for onResume, which runs
        // when this screen returns to the front after the relationship screen.
        message = event.getMessage();
        tvOne.setText(message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (message != null) {
            // Only this exact label selects guardian mode: the own-ID-card row is hidden, the
            // guardian block is shown and typNumber becomes 2. Any other label selects mode 1.
            if (message.equals("子女(未领取身份证)")) {
                llWu.setVisibility(View.VISIBLE);
                rlThree.setVisibility(View.GONE);
                typNumber = 2;
            } else {
                llWu.setVisibility(View.GONE);
                rlThree.setVisibility(View.VISIBLE);
                typNumber = 1;
            }
        }
    }

    @OnClick({R.id.rl_one, R.id.rl_five, R.id.rl_six, R.id.bt_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_one:
                openAct(RelationshipM_Activity.class);
                break;

            case R.id.rl_five:
                pvTime.show(view);
                break;

            case R.id.rl_six:
                showSexChooseDialog();
                break;

            case R.id.bt_commit:
                // typNumber decides which validation and which endpoint apply; see that field for
                // the 0 case.
                initCommit(typNumber);
                break;
        }
    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast, so only one message
     * shows per click. Relationship, name and an 11-character phone are checked in both modes. The
     * mode-specific fields are checked afterwards, inside the switch.
     */
    private void initCommit(int type) {
        String relationship = tvOne.getText().toString().trim();
        String realName = tvTwo.getText().toString().trim();
        String phone = tvFour.getText().toString().trim();
        String idCard = tvThree.getText().toString().trim();
        String birthDate = tvFive.getText().toString().trim();
        String sex = tvSix.getText().toString().trim();
        String noidcard_user = tvSeven.getText().toString().trim();
        String noidcard_card = tvEight.getText().toString().trim();
        // The placeholder text still in tvOne means no relationship has been picked yet.
        if (relationship.equals("请选择与本人关系")) {
            ToastUtil.showShort(mActivity, "请选择联系人关系");
        } else if (TextUtils.isEmpty(realName)) {
            ToastUtil.showShort(mActivity, "请输入正确的姓名");
        } else if (phone.length() != 11) {
            ToastUtil.showShort(mActivity, "请输入正确的手机号码");
        } else {
            switch (type) {
                case 1:
                    // Accepts any 15 or 18 characters; their content is not checked.
                    if (idCard.length() != 15 && idCard.length() != 18) {
                        ToastUtil.showShort(mActivity, "请输入正确的身份证号码");
                    } else {
                        // TreeMap keeps keys sorted, so the map's iteration order does not depend
                        // on the order of the put calls.
                        Map<String, String> map = new TreeMap<>();
                        // Maps the relationship label to a numeric type string; a label that
                        // matches none of the compared strings falls through to "6".
                        if (relationship.equals("本人")) {
                            map.put("type", "1");
                        } else if (relationship.equals("父母")) {
                            map.put("type", "2");
                        } else if (relationship.equals("夫妻")) {
                            map.put("type", "3");
                        } else if (relationship.equals("子女(已领取身份证)")) {
                            map.put("type", "4");
                        } else if (relationship.equals("子女(未领取身份证")) {
                            map.put("type", "5");
                        } else {
                            map.put("type", "6");
                        }
                        map.put("real_name", realName);
                        map.put("id_card", idCard);
                        map.put("patient_phone", phone);
                        // Hawk returns the stored uid, or 0 when none is stored, so in that case
                        // the request sends "0".
                        map.put("user_id", "" + Hawk.get("uid", 0));
                        // The sign is computed from the map as filled up to this point, so this
                        // put must stay last; a field added after it would not be passed to
                        // createSign.
                        map.put("sign", Md5Util2.createSign(map));
                        setCommit(map, type);
                    }
                    break;
                case 2:
                    if (TextUtils.isEmpty(birthDate)) {
                        ToastUtil.showShort(mActivity, "请输入出生日期");
                    } else if (TextUtils.isEmpty(sex)) {
                        ToastUtil.showShort(mActivity, "请输入性别");
                    } else if (TextUtils.isEmpty(noidcard_user)) {
                        ToastUtil.showShort(mActivity, "请输入看护人姓名");
                    } else if (noidcard_card.length() != 15 && noidcard_card.length() != 18) {
                        ToastUtil.showShort(mActivity, "请输入正确的看护人身份证号码");
                    } else {
                        Map<String, String> map = new TreeMap<>();
                        // typNumber 2 is set only for this label, so in mode 2 the key is normally
                        // present; for any other label it is left out.
                        if (relationship.equals("子女(未领取身份证)")) {
                            map.put("noidcard_type", "5");
                        }
                        map.put("noidcard_user", "" + noidcard_user);
                        map.put("noidcard_card", "" + noidcard_card);
                        map.put("noidcard_phone", "" + phone);
                        // Sex code: "女" sends "2" and any other non-empty text sends "1".
                        if (sex.equals("女")) {
                            map.put("sex", "2");
                        } else {
                            map.put("sex", "1");
                        }
                        // Sends the seconds timestamp from the picker, not the formatted date
                        // shown in tvFive.
                        map.put("birth", "" + birthTimestamp);
                        Logger.e("birth__" + birthTimestamp);
                        map.put("name", realName);
                        map.put("user_id", "" + Hawk.get("uid", 0));
                        // Signed last here too, for the same reason as in mode 1.
                        map.put("sign", Md5Util2.createSign(map));
                        setCommit(map, type);
                    }
                    break;
            }
        }
    }

    /**
     * Posts to one endpoint per typeNumber; any other value posts nothing. Only code == 1 toasts
     * and closes the screen. Other codes and errors leave it open; an error toasts.
     */
    public void setCommit(Map<String, String> map, int typeNumber) {
        switch (typeNumber) {
            case 1:
                // The request runs on an io thread and its results are observed on the main
                // thread, so the callbacks may show toasts and call finish.
                RxUtils.getInstance().retrofit.create(ApiService.class).postMymessageVisitadd(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .unsubscribeOn(Schedulers.io())
                        .subscribe(new Subscriber<MymessageVisitaddInfo>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                ToastUtil.showShort(mActivity, "添加联系人失败");
                            }

                            @Override
                            public void onNext(MymessageVisitaddInfo info) {
                                if (info.getCode() == 1) {
                                    ToastUtil.showShort(mActivity, "添加联系人成功");
                                    finish();
                                }
                            }
                        });
                break;

            case 2:
                RxUtils.getInstance().retrofit.create(ApiService.class).postMymessagePatientadd(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .unsubscribeOn(Schedulers.io())
                        .subscribe(new Subscriber<MymessagePatientadd_Info>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                ToastUtil.showShort(mActivity, "添加联系人失败");
                            }

                            @Override
                            public void onNext(MymessagePatientadd_Info info) {
                                Logger.d("添加子女关系" + info.toString());
                                if (info.getCode() == 1) {
                                    ToastUtil.showShort(mActivity, "添加联系人成功");
                                    finish();
                                }
                            }
                        });
                break;
        }

    }

    private void initTimePicker() {//Dialog 模式下，在底部弹出
        // On confirm, stores the date twice: as Unix seconds for the request and as a yyyy-MM-dd
        // string for display. The seconds value is cast to int before it is passed to TimeUtil.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Log.i("pvTime", "onTimeSelect");
                birthTimestamp = String.valueOf(date.getTime() / 1000);
                String time = TimeUtil.getInstance().getTime((int) (date.getTime() / 1000), "yyyy-MM-dd");
                tvFive.setText(time);
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .setLineSpacingMultiplier(2.0f)
                .build();

        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            // Stretches the picker container across the full width and anchors it to the bottom
            // with no side margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            // If the window is null, the container keeps its new params but gets no slide
            // animation or bottom gravity.
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    private void showSexChooseDialog() {
        // The chosen text goes straight into tvSix, which initCommit later reads and maps to a sex
        // code.
        DialogUtil.getIntanse()
                .showSexChooseDialog(mActivity, new OneValueListenter() {
                    @Override
                    public void onClickListenter(String sex) {
                        tvSix.setText(sex);
                    }
                });
    }
}

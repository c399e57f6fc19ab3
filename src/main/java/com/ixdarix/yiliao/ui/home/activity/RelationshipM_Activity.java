/*
 * Shows six relationship rows for adding a visit member. A tap posts a MessageEvent carrying that
 * row's label on the default EventBus and closes the screen, so any registered subscriber receives
 * the choice as plain text.
 */
package com.ixdarix.yiliao.ui.home.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;
import com.ixdarix.yiliao.util.ebs.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加就诊人——关系类型
 */
public class RelationshipM_Activity extends BaseActivity2 {
    @BindView(R.id.mAddmember_one)
    RelativeLayout mAddmemberOne;
    @BindView(R.id.mAddmember_two)
    RelativeLayout mAddmemberTwo;
    @BindView(R.id.mAddmember_three)
    RelativeLayout mAddmemberThree;
    @BindView(R.id.mAddmember_four)
    RelativeLayout mAddmemberFour;
    @BindView(R.id.mAddmember_five)
    RelativeLayout mAddmemberFive;
    @BindView(R.id.mAddmember_six)
    RelativeLayout mAddmemberSix;

    @Override
    public int getLayoutId() {
        return R.layout.activity_relationshipm;
    }

    @Override
    public void initView() {
        initToolbar();
    }

    private void initToolbar() {
        setBackArrow();
        setTitle("关系");
    }

    /**
     * Nothing to load, because the six choices are fixed in the layout and in onViewClicked.
     */
    @Override
    public void initData() {

    }

    @OnClick({R.id.mAddmember_two, R.id.mAddmember_three, R.id.mAddmember_five, R.id.mAddmember_six, R.id.mAddmember_one, R.id.mAddmember_four})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mAddmember_one:
                // The event is posted before finish, and the exact label text is the whole
                // payload, so changing a string changes what subscribers receive.
                EventBus.getDefault().post(new MessageEvent("本人"));
                finish();
                break;
            case R.id.mAddmember_two:
                EventBus.getDefault().post(new MessageEvent("父母"));
                finish();
                break;
            case R.id.mAddmember_three:
                EventBus.getDefault().post(new MessageEvent("夫妻"));
                finish();
                break;
            case R.id.mAddmember_four:
                EventBus.getDefault().post(new MessageEvent("子女(已领取身份证)"));
                finish();
                break;
            case R.id.mAddmember_five:
                EventBus.getDefault().post(new MessageEvent("子女(未领取身份证)"));
                finish();
                break;
            case R.id.mAddmember_six:
                EventBus.getDefault().post(new MessageEvent("其他"));
                finish();
                break;
        }
    }
}

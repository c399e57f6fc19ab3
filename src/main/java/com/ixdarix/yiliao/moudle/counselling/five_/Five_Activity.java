/*
 * Shows the activity_five layout with one exit image whose click opens Main_Activity; the view,
 * intent and init hooks from the base class are left empty.
 */
package com.ixdarix.yiliao.moudle.counselling.five_;

import android.content.Intent;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.moudle.activity.Main_Activity;
import com.ixdarix.yiliao.mvp.MVPBaseActivity;

public class Five_Activity extends MVPBaseActivity<Five_Contract.View, Five_Presenter> implements Five_Contract.View {

    @BindView(R.id.nCselling_exit)
    ImageView nCsellingExit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_five;
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void initGetIntent() {

    }

    @Override
    public void init() {

    }

    /**
     * The exit image opens Main_Activity with no intent flags and does not call finish().
     */
    @OnClick(R.id.nCselling_exit)
    public void onViewClicked() {
        startActivity(new Intent(this, Main_Activity.class));
    }
}

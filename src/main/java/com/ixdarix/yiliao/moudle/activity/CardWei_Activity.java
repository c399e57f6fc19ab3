/*
 * Screen with a finish button and a toolbar bound through ButterKnife. The button opens
 * Main_Activity and closes this screen; a toolbar click is caught but does nothing.
 */
package com.ixdarix.yiliao.moudle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.base.BaseActivity;

public class CardWei_Activity extends BaseActivity {

    @BindView(R.id.mCardwei_complete)
    Button mCardweiComplete;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_wei);
        ButterKnife.bind(this);
    }

    /**
     * One handler serves both ids; the switch tells them apart.
     */
    @OnClick({R.id.mCardwei_complete, R.id.toolbar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mCardwei_complete:
                startActivity(new Intent(this, Main_Activity.class));
                // finish removes this screen, so Back from Main_Activity does not return here.
                finish();
                break;
            // Toolbar clicks are caught and ignored.
            case R.id.toolbar:
                break;
        }
    }
}

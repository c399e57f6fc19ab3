/*
 * Shows the card-yi layout with a toolbar and a complete button, and pressing complete closes the
 * screen while toolbar clicks do nothing.
 */
package com.ixdarix.yiliao.moudle.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.base.BaseActivity;

public class CardYi_Activity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mCardyi_complete)
    Button mCardyiComplete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_yi);
        // Must come after setContentView, because binding looks the views up in the layout just
        // set.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.toolbar, R.id.mCardyi_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar:
                // A toolbar click is caught here and deliberately has no effect.
                break;
            case R.id.mCardyi_complete:
                // Ends this activity, so the user returns to the screen below it in the task.
                finish();
                break;
        }
    }
}

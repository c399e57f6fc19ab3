/*
 * Shows an address-picking screen with a locate row and a search row. Tapping the locate row only
 * changes its label to a "locating" text. The search row is bound to both click methods, and
 * neither takes any action for it.
 */
package com.ixdarix.yiliao.moudle.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdarix.yiliao.R;

/**
 * Extends AppCompatActivity directly, not BaseActivity like the other screens here.
 */
public class XzAdress_Activity extends AppCompatActivity {
    @BindView(R.id.tv_cxdw)
    TextView tvCxdw;
    @BindView(R.id.ll_cxdw)
    LinearLayout llCxdw;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xzadress);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_cxdw, R.id.ll_search})
    public void onViewClicked(View view) {
        // Only the locate row has a case, so a search tap routed here falls through the switch
        // with no effect.
        switch (view.getId()) {
            case R.id.ll_cxdw:
                tvCxdw.setText("定位中...");
        }
    }

    /**
     * Empty second handler for the search row.
     */
    @OnClick(R.id.ll_search)
    public void onViewClicked() {
    }
}

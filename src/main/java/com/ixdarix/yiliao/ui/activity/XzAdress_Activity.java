/*
 * Address-picking screen with a relocate row and a search row, bound by ButterKnife after the
 * layout is set. A tap on the relocate row sets its label to a locating message and also runs the
 * no-argument handler. The search row's case is empty.
 */
package com.ixdarix.yiliao.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdarix.yiliao.R;

public class XzAdress_Activity extends AppCompatActivity {

    @BindView(R.id.ll_cxdw)
    LinearLayout llCxdw;
    @BindView(R.id.tv_cxdw)
    TextView tvCxdw;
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
        switch (view.getId()) {
            case R.id.ll_cxdw:
                // Only the label changes here; no location request is started in this class.
                tvCxdw.setText("定位中...");
                break;
            case R.id.ll_search:
                break;
        }
    }

    // Second click handler bound to the relocate row; does nothing.
    @OnClick(R.id.ll_cxdw)
    public void onViewClicked() {
    }
}

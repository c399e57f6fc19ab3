/*
 * Shows a product-comment screen: it inflates activity_comment and sets a back arrow, the title
 * and a right-hand toolbar text. Its binding class fills the three view fields and routes
 * tv_commit taps to onViewClicked. The toolbar action, the tv_commit branch and initData all have
 * empty bodies.
 */
package com.ixdarix.yiliao.ui.activity.detail.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;
import com.ixdarix.yiliao.listener.ToolbarListenter;

public class Comment_Activity extends BaseActivity2 {

    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.tv_number)
    TextView tvNumber;

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    public void initView() {
        initToolbar();
    }

    private void initToolbar() {
        setBackArrow();
        setTitle("商品评论");
        setMainTitleRightText("提交", new ToolbarListenter() {
            @Override
            public void onClickListenter() {

            }
        });
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                break;
        }
    }
}

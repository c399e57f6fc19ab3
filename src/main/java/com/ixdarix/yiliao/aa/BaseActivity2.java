package com.ixdarix.yiliao.aa;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.listener.ToolbarListenter;

import butterknife.ButterKnife;

/**
 * Base of the screens with the common toolbar (activity_base2). The screen's layout from
 * getLayoutId is put under the toolbar and bound with ButterKnife; then initData and initView run.
 */
public abstract class BaseActivity2 extends AppCompatActivity {
    protected Activity mActivity;
    private Toolbar toolbar;
    private TextView tvTitle;
    private TextView tvRight;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        setContentView(R.layout.activity_base2);
        toolbar = findViewById(R.id.base2_toolbar);
        tvTitle = findViewById(R.id.base2_title);
        tvRight = findViewById(R.id.base2_right);
        FrameLayout content = findViewById(R.id.base2_content);
        LayoutInflater.from(this).inflate(getLayoutId(), content, true);
        // Binding runs on the whole window, after the screen's layout is in place.
        ButterKnife.bind(this);
        // initData reads what the screen was opened with; initView (toolbar titles...) uses it.
        initData();
        initView();
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * 返回箭头：关闭当前页面
     */
    public void setBackArrow() {
        setBackArrow(new ToolbarListenter() {
            @Override
            public void onClickListenter() {
                finish();
            }
        });
    }

    /**
     * 返回箭头：点击交给 listenter
     */
    public void setBackArrow(final ToolbarListenter listenter) {
        toolbar.setNavigationIcon(AppCompatResources.getDrawable(this, R.drawable.abc_ic_ab_back_material));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listenter.onClickListenter();
            }
        });
    }

    /**
     * 标题栏右侧文字
     */
    public void setMainTitleRightText(String text, ToolbarListenter listenter) {
        tvRight.setText(text);
        tvRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        showRight(listenter);
    }

    /**
     * 标题栏右侧图标
     */
    public void setMainTitleRightText(int drawableId, ToolbarListenter listenter) {
        tvRight.setText("");
        tvRight.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
        showRight(listenter);
    }

    private void showRight(final ToolbarListenter listenter) {
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listenter != null) {
                    listenter.onClickListenter();
                }
            }
        });
    }

    /**
     * 隐藏标题栏（页面用自己的）
     */
    public void hidetoolBar() {
        toolbar.setVisibility(View.GONE);
    }

    /**
     * The extras the screen was opened with (what openAct/startAct put in), or null.
     */
    public Bundle getBundle() {
        return getIntent().getExtras();
    }

    public void openAct(Class<?> cls) {
        openAct(new Intent(), cls, null);
    }

    public void openAct(Class<?> cls, Bundle bundle) {
        openAct(new Intent(), cls, bundle);
    }

    /**
     * Opens cls with the given intent (its flags and extras kept) plus the bundle, if any.
     */
    public void openAct(Intent intent, Class<?> cls, Bundle bundle) {
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Same as openAct(cls, bundle).
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        openAct(cls, bundle);
    }

    /**
     * Opens cls; closes this screen when isFinish.
     */
    public void startAct(Class<?> cls, boolean isFinish) {
        startAct(cls, isFinish, null);
    }

    public void startAct(Class<?> cls, boolean isFinish, Bundle bundle) {
        openAct(new Intent(), cls, bundle);
        if (isFinish) {
            finish();
        }
    }
}

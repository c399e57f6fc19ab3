/*
 * Comment screen that shows a commit label, a grid and a number label in a no-title,
 * portrait-locked window whose content pans when the keyboard opens. setView and the commit click
 * handler have empty bodies, so the screen currently only displays its layout.
 */
package com.ixdarix.yiliao.moudle.activity;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdarix.yiliao.R;

public class Comment_Activity extends AppCompatActivity {
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.tv_number)
    TextView tvNumber;

    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because Android rejects window
        // features requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Pan mode shifts the window so the focused field stays visible, rather than resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_comment);
        // Binding here fills tvCommit, gridView and tvNumber, so they are usable only after this
        // line.
        ButterKnife.bind(this);

        setView();

    }

    private void setView() {
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                break;
        }
    }
}

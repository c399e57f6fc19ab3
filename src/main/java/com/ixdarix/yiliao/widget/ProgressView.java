/*
 * Adds a horizontal ProgressBar as a child of the WebView and drives it from the WebChromeClient
 * progress callback. onScrollChanged moves the bar along with the scroll offset.
 */
package com.ixdarix.yiliao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * 带加载进度条的 WebView：页面加载时顶部显示一条进度条，加载完成后隐藏。
 */
public class ProgressView extends WebView {
    private final ProgressBar progressBar;

    public ProgressView(Context context) {
        this(context, null);
    }

    @SuppressWarnings("deprecation")
    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        // 3dp converted to px and rounded: density 2.0 gives 6.5, which is cast to 6.
        int height = (int) (3 * context.getResources().getDisplayMetrics().density + 0.5f);
        // WebView's absolute LayoutParams at x=0, y=0 place the bar at the top-left of the
        // content.
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0));
        // Setting another WebChromeClient later replaces this one, and the bar then stops
        // updating.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides at 100 and shows again when a new load reports progress below 100.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // 进度条始终贴在可见区域的顶部（构造过程中可能还没有进度条）
        if (progressBar == null) {
            super.onScrollChanged(l, t, oldl, oldt);
            return;
        }
        LayoutParams lp = (LayoutParams) progressBar.getLayoutParams();
        // Absolute children scroll with the content, so x and y must follow the scroll offset.
        lp.x = l;
        lp.y = t;
        progressBar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }
}

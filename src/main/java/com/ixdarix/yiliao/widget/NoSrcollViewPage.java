/*
 * Disables touch paging by refusing every touch event; setCurrentItem still changes pages.
 */
package com.ixdarix.yiliao.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能用手势左右滑动的 ViewPager，只随 Tab 或 setCurrentItem 切换页面。
 */
public class NoSrcollViewPage extends ViewPager {

    public NoSrcollViewPage(Context context) {
        super(context);
    }

    public NoSrcollViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepts, so child views still receive their own touches and clicks.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false lets touches that reach the pager pass on to its parent.
        return false;
    }
}

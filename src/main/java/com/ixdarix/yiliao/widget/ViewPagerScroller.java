/*
 * Forces one fixed duration onto every scroll it starts and ignores the duration ViewPager
 * computes. It takes effect only after initViewPagerScroll replaces the pager's own scroller
 * through reflection.
 */
package com.ixdarix.yiliao.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * 控制 ViewPager 翻页动画时长的 Scroller：initViewPagerScroll 把它装进 ViewPager，
 * 之后每次翻页都用 setScrollDuration 设定的时长。
 */
public class ViewPagerScroller extends Scroller {
    private int scrollDuration = 600;

    public ViewPagerScroller(Context context) {
        super(context, new DecelerateInterpolator());
    }

    public void setScrollDuration(int duration) {
        this.scrollDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // ViewPager passes its own computed duration here; it is discarded in favour of
        // scrollDuration, which defaults to 600 ms.
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }

    public void initViewPagerScroll(ViewPager viewPager) {
        try {
            // Depends on ViewPager's private mScroller field; if the field is absent or
            // inaccessible, the exception is printed and the pager keeps its default scroller.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, this);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}

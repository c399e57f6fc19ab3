/*
 * bindViewPager takes a snapshot of the page count and current page; a page-change listener then
 * updates current and redraws. onMeasure and onDraw use the same width formula, so the row of dots
 * fits the measured size. The count is read only at binding, so pages added later get no dot until
 * bindViewPager runs again.
 */
package com.ixdarix.yiliao.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewPager 的圆点指示器：每页一个点，当前页的点高亮；翻页状态（0 静止、1 拖动、2 惯性滑动）转给监听。
 */
public class PointIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;
    private int count;
    private int current;

    public interface PageScrollStateChangedListenter {
        void onPageScrollStateChanged(int type);
    }

    public PointIndicator(Context context) {
        this(context, null);
    }

    public PointIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        gap = 6 * density;
    }

    public void bindViewPager(ViewPager viewPager, final PageScrollStateChangedListenter listenter) {
        // With no adapter there are zero dots, so set the adapter before binding.
        count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        current = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                invalidate();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (listenter != null) {
                    listenter.onPageScrollStateChanged(state);
                }
            }
        });
        // requestLayout because the count changes the measured width, and invalidate to repaint
        // the dots.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Dots plus gaps plus padding: 5 dots at density 2 (radius 6, gap 12) give 5*12 + 4*12 =
        // 108px before padding.
        int w = (int) (count * 2 * radius + Math.max(0, count - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int h = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = count * 2 * radius + Math.max(0, count - 1) * gap;
        // Centres the row in the actual width, so extra width from an exact spec is split evenly
        // on both sides; x starts at the first dot's centre.
        float x = (getWidth() - total) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // If current is outside 0..count-1, no dot is highlighted.
            paint.setColor(i == current ? 0xFF2C9AF0 : 0xFFD8D8D8);
            canvas.drawCircle(x, y, radius, paint);
            x += 2 * radius + gap;
        }
    }
}

/*
 * Shared state for the linear and grid spacing classes: the two spacings and an optional divider
 * drawable. It declares getItemOffsets and onDraw with the parameters of
 * RecyclerView.ItemDecoration's callbacks but does not extend that class, so a caller must invoke
 * them itself.
 */
package com.ixdarix.yiliao.moudle.find.fragment.rvv;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Description: 继承RecyclerView的item分割布局，实现自定义宫格列表
 */
public abstract class SpacesItemDecorationEntrust {

    protected int horizontalSpacing;
    protected int verticalSpacing;

    protected Drawable divider;


    /**
     * @param horizontalSpacing 横向间的距离
     * @param verticalSpacing   竖直方向间距
     * @param color             分割线的颜色
     */
    public SpacesItemDecorationEntrust(int horizontalSpacing, int verticalSpacing, int color) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        // A color of 0 leaves divider null. Both subclasses then return early from onDraw, while
        // their offsets still apply.
        if (color != 0) {
            divider = new ColorDrawable(color);
        }

    }

    /**
     * 设置Item的间隔区域
     */
    abstract void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state);

    /**
     * 绘制间隔区域
     */

    abstract void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state);
}

/*
 * Spacing and divider logic for a RecyclerView laid out by a LinearLayoutManager. getItemOffsets
 * gives every item spacing on its leading edge and on both cross-axis sides. The last adapter item
 * also gets spacing on its trailing edge, so items are one spacing apart and both ends match.
 * onDraw paints the gap after attached children with the divider.
 */
package com.ixdarix.yiliao.moudle.find.fragment.rvv;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LinearEntrust extends SpacesItemDecorationEntrust {

    /**
     * @param horizontalSpacing 左右间隔
     * @param verticalSpacing   上下间隔
     * @param color             间隔颜色
     */

    public LinearEntrust(int horizontalSpacing, int verticalSpacing, int color) {
        super(horizontalSpacing, verticalSpacing, color);
    }

    /**
     * 绘制间隔区域，在中间的样式 非边缘位置
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Both methods cast without checking, so the list needs a LinearLayoutManager or a
        // subclass such as GridLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        // 如果divider是空，或者RecyclerView没有子View，就不进行后面的逻辑了
        if (divider == null || layoutManager.getChildCount() == 0) {
            return;
        }
        int childCount = parent.getChildCount();
        if (layoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
            // The loop stops before the last attached child, so no stroke is drawn after the final
            // visible child, whether or not it is the last adapter item.
            for (int i = 0; i < childCount - 1; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // Int arithmetic truncates before the float assignment. With the top offset equal
                // to verticalSpacing this is 1/2 = 0, so the stroke spans from child.getBottom()
                // to verticalSpacing below it, which is the next item's top offset.
                float top = (layoutManager.getTopDecorationHeight(child) + 1 - verticalSpacing) / 2;
                int left = layoutManager.getLeftDecorationWidth(child);
                int right = parent.getWidth() - layoutManager.getLeftDecorationWidth(child);
                int dividerTop = (int) (top + child.getBottom());
                int dividerBottom = dividerTop + verticalSpacing;
                divider.setBounds(left, dividerTop, right, dividerBottom);
                divider.draw(c);
            }
        } else {
            //水平方向
            for (int i = 0; i < childCount - 1; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // Same computation across the width. With the left offset equal to
                // horizontalSpacing, the stroke starts at child.getRight() and covers the next
                // item's left offset.
                float top = (layoutManager.getLeftDecorationWidth(child) + 1 - horizontalSpacing) / 2;
                int left = (int) (top + child.getRight());
                int right = left + horizontalSpacing;
                int dividerTop = layoutManager.getTopDecorationHeight(child);
                int dividerBottom = parent.getHeight() - layoutManager.getTopDecorationHeight(child);
                divider.setBounds(left, dividerTop, right, dividerBottom);
                divider.draw(c);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();

        if (layoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
            // Example with 5 items: only adapter position 4 gets a trailing offset. Each inner gap
            // is therefore a single leading offset, and both ends of the list carry the same
            // spacing.
            if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1) {
                outRect.bottom = verticalSpacing;
            }
            outRect.top = verticalSpacing;
            outRect.left = horizontalSpacing;
            outRect.right = horizontalSpacing;
        } else {
            if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1) {
                outRect.right = horizontalSpacing;
            }
            outRect.top = verticalSpacing;
            outRect.left = horizontalSpacing;
            outRect.bottom = verticalSpacing;
        }

    }
}

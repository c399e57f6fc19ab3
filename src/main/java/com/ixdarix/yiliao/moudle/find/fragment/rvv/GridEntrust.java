/*
 * Spacing and divider logic for a RecyclerView laid out by a GridLayoutManager. getItemOffsets
 * splits the horizontal spacing between neighbouring columns so that each inner gap and both outer
 * edges come to one spacing. Every row gets a bottom spacing, and the first row also gets a top
 * spacing. onDraw walks the attached children and fills those gaps with the divider: one stroke
 * across the row above every row but the first, and one stroke after every item that does not end
 * in the last column. A horizontal grid runs the same scheme with the axes swapped.
 */
package com.ixdarix.yiliao.moudle.find.fragment.rvv;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * grid 的分割线
 */
public class GridEntrust extends SpacesItemDecorationEntrust {

    /**
     * @param horizontalSpacing grid的左右间隔
     * @param verticalSpacing   grid的上下间隔
     * @param color             grid的间隔颜色
     *                          <p>
     *                          <p>
     *                          % 如果不想设置 间隔颜色divider，color传0即可
     */
    public GridEntrust(int horizontalSpacing, int verticalSpacing, int color) {
        super(horizontalSpacing, verticalSpacing, color);

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Both methods cast the layout manager without checking, so the list must use a
        // GridLayoutManager or a ClassCastException is thrown.
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.SpanSizeLookup spanSizeLookup = layoutManager.getSpanSizeLookup();

        // 如果divider是空，或者RecyclerView没有子View，就不进行后面的逻辑了
        if (divider == null || layoutManager.getChildCount() == 0) {
            return;
        }
        //列数为多少
        int spanCount = layoutManager.getSpanCount();
        int childCount = parent.getChildCount();
        if (layoutManager.getOrientation() == GridLayoutManager.VERTICAL) {
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                // Gap offset measured from the child's right edge, assuming the decoration widths
                // are the offsets computed in getItemOffsets. Example with spanCount 3 and
                // horizontalSpacing 30: each single-span item has left plus right decoration of 40
                // (30+10, 20+20 or 10+30). That gives (40*3/4 + 1 - 30)/2 = 0.5, so the stroke
                // runs from about child.getRight() across the full 30-pixel gap.
                float left = (float) ((float) (layoutManager.getLeftDecorationWidth(child) + layoutManager.getRightDecorationWidth(child)) * spanCount / (spanCount + 1) + 1 - horizontalSpacing) / 2;
                // All operands are int, so the division truncates before the float assignment.
                // With a bottom decoration equal to verticalSpacing the result is 1/2 = 0, and the
                // strokes line up with the child's edges.
                float bottom = (layoutManager.getBottomDecorationHeight(child) + 1 - verticalSpacing) / 2;
                int adapterPosition = parent.getChildAdapterPosition(child);
                int spanSize = spanSizeLookup.getSpanSize(adapterPosition);
                int spanIndex = spanSizeLookup.getSpanIndex(adapterPosition, layoutManager.getSpanCount());
                // Span group 0 is the first row. No stroke is drawn above it because the space
                // there is the outer top offset, not a gap between rows.
                boolean isFirstLine = (layoutManager.getSpanSizeLookup().getSpanGroupIndex(adapterPosition, spanCount) == 0);
                //top
                if (!isFirstLine && spanIndex == 0) {
                    // Only the first item of a row draws this stroke, so it is painted once per
                    // row. It covers the verticalSpacing band directly above the child's top,
                    // where the previous row's bottom offset lies, and spans the parent width less
                    // the left decoration on each side.
                    int dividerLeft = layoutManager.getLeftDecorationWidth(child);
                    int dividerRight = parent.getWidth() - layoutManager.getLeftDecorationWidth(child);
                    int dividerTop = (int) (child.getTop() - bottom) - verticalSpacing;
                    int dividerBottom = dividerTop + verticalSpacing;
                    divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
                    divider.draw(c);
                }
                //right
                boolean isLastColum = spanIndex + spanSize == spanCount;
                // An item ends the row when its span reaches spanCount. With spanCount 3,
                // spanIndex 2 and spanSize 1 give 3, and a full-span item gives 0 + 3, so neither
                // gets a stroke on its right.
                if (!isLastColum) {
                    int dividerLeft = (int) (child.getRight() + left);
                    int dividerRight = dividerLeft + horizontalSpacing;
                    int dividerTop = child.getTop();
                    if (!isFirstLine) {
                        dividerTop = (int) (dividerTop - bottom);
                    }
                    int dividerBottom = (int) (child.getBottom() + bottom);
                    divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
                    divider.draw(c);
                }

            }
        } else {
            // Mirrors the vertical branch. A once-per-column stroke sits left of the first item of
            // every column after the first. Items whose span does not reach the bottom get a
            // stroke below them. The int division in top truncates as above.
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                float top = (layoutManager.getRightDecorationWidth(child) + 1 - horizontalSpacing) / 2;
                float left = ((float) (layoutManager.getTopDecorationHeight(child) + layoutManager.getBottomDecorationHeight(child)) * spanCount / (spanCount + 1) - verticalSpacing) / 2;
                int adapterPosition = parent.getChildAdapterPosition(child);
                int spanSize = spanSizeLookup.getSpanSize(adapterPosition);
                int spanIndex = spanSizeLookup.getSpanIndex(adapterPosition, layoutManager.getSpanCount());
                boolean isFirstLine = (layoutManager.getSpanSizeLookup().getSpanGroupIndex(adapterPosition, spanCount) == 0);
                //left
                if (!isFirstLine && spanIndex == 0) {
                    int dividerLeft = (int) (child.getLeft() - top) - horizontalSpacing;
                    int dividerRight = dividerLeft + horizontalSpacing;
                    int dividerTop = layoutManager.getTopDecorationHeight(child);
                    int dividerBottom = parent.getHeight() - layoutManager.getTopDecorationHeight(child);
                    divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
                    divider.draw(c);
                }
                //bottom
                boolean isLastColum = spanIndex + spanSize == spanCount;
                if (!isLastColum) {
                    int dividerLeft = child.getLeft();
                    if (!isFirstLine) {
                        dividerLeft = (int) (dividerLeft - top);
                    }
                    int dividerRight = (int) (child.getRight() + top);
                    int dividerTop = (int) (child.getBottom() + left);
                    int dividerBottom = dividerTop + verticalSpacing;
                    divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
                    divider.draw(c);
                }

            }
        }
    }

    /**
     * Only assigns outRect fields, so any side a branch does not set keeps the value the caller
     * passed in.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();

        // Span index and size come from the child's layout params, which must therefore be
        // GridLayoutManager.LayoutParams.
        GridLayoutManager.LayoutParams currentPosition = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int adapterPosition = parent.getChildAdapterPosition(view);
        //列数。
        int spanCount = layoutManager.getSpanCount();

        //竖直方向的
        if (layoutManager.getOrientation() == GridLayoutManager.VERTICAL) {
            // Only the first row gets a top offset. Every row gets a bottom offset, so consecutive
            // rows are separated by exactly one verticalSpacing.
            if (layoutManager.getSpanSizeLookup().getSpanGroupIndex(adapterPosition, spanCount) == 0) {
                outRect.top = verticalSpacing;
            }
            outRect.bottom = verticalSpacing;
            if (currentPosition.getSpanSize() == spanCount) {//占据所有列
                outRect.left = horizontalSpacing;
                outRect.right = horizontalSpacing;
            } else {
                // Left is proportional to the columns from this one to the right edge. Example
                // with spanCount 3 and spacing 30: spanIndex 0 gives left 30 and right 10,
                // spanIndex 1 gives 20 and 20, and spanIndex 2 gives 10 and 30. Every inner gap is
                // then 10+20 = 30, and both outer edges are 30.
                outRect.left = (int) ((float) (spanCount - currentPosition.getSpanIndex()) / spanCount * horizontalSpacing);
                //按跨度结束的列算出右边的份数，
                outRect.right = (int) ((float) (currentPosition.getSpanIndex() + currentPosition.getSpanSize()) / spanCount * horizontalSpacing);
            }
        } else {
            //水平方向的
            if (layoutManager.getSpanSizeLookup().getSpanGroupIndex(adapterPosition, spanCount) == 0) {
                outRect.left = horizontalSpacing;
            }
            outRect.right = horizontalSpacing;

            if (currentPosition.getSpanSize() == spanCount) {//占据所有行
                outRect.top = verticalSpacing;
                outRect.bottom = verticalSpacing;
            } else {
                // Same split along the column height. With spanCount 2 and verticalSpacing 20,
                // spanIndex 0 gets top 20 and bottom 10, and spanIndex 1 gets top 10 and bottom
                // 20.
                outRect.top = (int) ((float) (spanCount - currentPosition.getSpanIndex()) / spanCount * verticalSpacing);
                //按跨度结束的行算出下边的份数，
                outRect.bottom = (int) ((float) (currentPosition.getSpanIndex() + currentPosition.getSpanSize()) / spanCount * verticalSpacing);
            }
        }

    }
}

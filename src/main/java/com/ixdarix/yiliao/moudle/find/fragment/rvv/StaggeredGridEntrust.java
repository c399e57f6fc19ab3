/*
 * Sets the spacing around items in a RecyclerView that uses a StaggeredGridLayoutManager, and
 * draws nothing. getItemOffsets reads the orientation, span count and the item's span from the
 * layout manager and the item's layout params. It gives the leading edge (top when vertical, left
 * when horizontal) a gap only when isFirstRow says the item sits in the first row. It puts a fixed
 * gap on the trailing edge. It splits the cross-axis spacing between columns so that every column
 * gets the same total gap. getSpanGroupIndex is a standalone helper that works out a row number
 * from a position.
 */
package com.ixdarix.yiliao.moudle.find.fragment.rvv;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * StaggeredGridLayoutManager的item间距处理
 */
public class StaggeredGridEntrust extends SpacesItemDecorationEntrust{

    /**
     * Forwards the two spacings with no divider colour; the orientation is read from the layout
     * manager.
     */
    public StaggeredGridEntrust(int orientation, int horizontalSpacing, int verticalSpacing) {
        super(horizontalSpacing, verticalSpacing, 0);
    }

    @Override
    void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        //这个好像不用测量哦
    }

    @Override
    void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) parent.getLayoutManager();
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a view with no adapter
        // position. isFirstRow then returns true for it, because -1 passes both of its early
        // checks and its loop does not run.
        int position = parent.getChildAdapterPosition(view);
        int spanCount = layoutManager.getSpanCount();
        //  1. 是否跨列
        //  2. 是否在某一边
        //  3. 是否第一行
        int spanSize = layoutParams.isFullSpan() ? layoutManager.getSpanCount() : 1;
        if (layoutManager.getOrientation() == OrientationHelper.VERTICAL) {
            // Top
            if (isFirstRow(layoutManager, position, spanCount, layoutParams.isFullSpan())) {
                outRect.top = verticalSpacing;
            }
            outRect.bottom = verticalSpacing;
            // Left and Right
            if (layoutParams.isFullSpan()) {
                outRect.left = horizontalSpacing;
                outRect.right = horizontalSpacing;
            } else {
                // 左边间距为(列数-当前列号)/列数*item间距宽度
                outRect.left =
                        (int) ((float) (spanCount - layoutParams.getSpanIndex()) / (float) spanCount * (horizontalSpacing));
                // 右边剩余宽度减去左边就是右边的间距
                outRect.right =
                        (int) ((float) horizontalSpacing * (spanCount + 1) / spanCount
                                - outRect.left);
            }
        } else {
            // Left
            if (isFirstRow(layoutManager, position, spanCount, layoutParams.isFullSpan())) {
                outRect.left = horizontalSpacing;
            }
            outRect.right = horizontalSpacing;
            // Top and Bottom
            if (layoutParams.isFullSpan()) {
                outRect.top = verticalSpacing;
                outRect.bottom = verticalSpacing;
            } else {
                // 上边间距为(行数-当前行号)/行数*item间距高度
                outRect.top =
                        (int) ((float) (spanCount - layoutParams.getSpanIndex()) / (float) spanCount * (verticalSpacing));
                // 下边剩余高度减去上边就是下边的间距
                outRect.bottom =
                        (int) ((float) verticalSpacing * (spanCount + 1) / spanCount
                                - outRect.top);
            }
        }
    }

    /**
     * 获取item的行号
     *
     * @param childViewAdapterPosition item在整个Adapter中的索引
     * @param spanCount item的列数
     * @param spanSize 当前position跨的列数
     * @return 返回行号，从0开始
     */
    public int getSpanGroupIndex(int childViewAdapterPosition, int spanCount, int spanSize) {
        // Simulates row filling with the same spanSize for every earlier item. An item that would
        // overflow the current row opens a new row. With spanCount 3, spanSize 1 and position 4,
        // rows fill at i=0..2, span resets at i=2, and i=3 leaves span 1. Adding the item itself
        // gives 2, so the result is row 1.
        int span = 0;
        int group = 0;
        for (int i = 0; i < childViewAdapterPosition; i++) {
            span = span + spanSize;
            // 判断是否达到换行的条件
            if (span == spanCount) {
                group++;
                span = 0;
            } else if (span > spanCount) {
                // 如果跨越超过列数就换行,并将当前span置为spanSize(新换的行已经放下当前item)
                group++;
                span = spanSize;
            }
        }
        span = span + spanSize;
        // The item itself does not fit in what is left of the current row, so it starts the next
        // one.
        if (span > spanCount) {
            group++;
        }
        return group;
    }

    /**
     * An item is in the first row only if its position is below spanCount and it is not a
     * full-span item after position 0. No earlier position may hold a full-span child either.
     * findViewByPosition returns null for positions that are not laid out, so only attached
     * children are checked. Example: with 2 spans, position 1 is not first-row when position 0 is
     * laid out as full span.
     */
    private boolean isFirstRow(StaggeredGridLayoutManager layoutManager, int position, int spanCount, boolean fullSpan) {
        if (position >= spanCount || (fullSpan && position > 0)) {
            return false;
        }
        for (int i = 0; i < position; i++) {
            View child = layoutManager.findViewByPosition(i);
            if (child != null && ((StaggeredGridLayoutManager.LayoutParams) child.getLayoutParams()).isFullSpan()) {
                return false;
            }
        }
        return true;
    }

}

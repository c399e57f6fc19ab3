/*
 * Picks offsets by layout manager. Grids split the column gap across spans and add a top gap from
 * the second row onward. Horizontal linear lists add a left gap, and every other case adds a top
 * gap, each from the second item onward.
 */
package com.ixdarix.yiliao.widget.diver.more;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 条目间距：horizontal 为相邻两列（或水平列表相邻两项）之间的距离，vertical 为相邻两行之间的距离。
 * 两参构造的单位是 px，带 Context 的构造单位是 dp。只加在条目之间，不加在外边缘。
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontal;
    private final int vertical;

    public SpacesItemDecoration(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    public SpacesItemDecoration(int horizontal, int vertical, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        this.horizontal = (int) (horizontal * density + 0.5f);
        this.vertical = (int) (vertical * density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) manager).getSpanCount();
            // The column comes from the position alone, which holds when each item takes one span.
            int column = position % spanCount;
            // 每列分到的左右间距之和相同，列宽因此相等
            outRect.left = column * horizontal / spanCount;
            outRect.right = horizontal - (column + 1) * horizontal / spanCount;
            outRect.top = position >= spanCount ? vertical : 0;
        } else if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL) {
            // The first item gets no leading gap, so the list's outer edges stay flush.
            outRect.left = position > 0 ? horizontal : 0;
        } else {
            outRect.top = position > 0 ? vertical : 0;
        }
    }
}

/*
 * getItemOffsets reserves space after each item except the last, and onDraw paints the divider
 * into that space. Both use thickness(), so the reserved gap and the drawn strip always match.
 * Drawing skips the same positions that get no offset: the last item and views without an adapter
 * position.
 */
package com.ixdarix.yiliao.widget.diver;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 分割线：在相邻两项之间画 drawableId 指定的分割线（厚度取其固有尺寸，没有时为 1px）；
 * inset 为分割线两端缩进的 dp 数。orientation 同 LinearLayoutManager（1 竖直列表，0 水平列表）。
 */
public class CustomDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final int orientation;
    private final int inset;

    public CustomDecoration(Context context, int orientation, int drawableId, int inset) {
        this.divider = ContextCompat.getDrawable(context, drawableId);
        this.orientation = orientation;
        // Converts dp to px with rounding: an inset of 16 at density 3 gives 48.5, stored as 48.
        this.inset = (int) (inset * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private int thickness() {
        // Horizontal lists use the drawable's width because their dividers are vertical strips; a
        // drawable with no intrinsic size falls back to 1px.
        int size = orientation == LinearLayoutManager.VERTICAL ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
        return size > 0 ? size : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // state.getItemCount() counts adapter items, not visible children, so a 5-item list gets
        // dividers after positions 0 to 3 only.
        if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, thickness());
        } else {
            outRect.set(0, 0, thickness(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int size = thickness();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Starts below the bottom margin and follows translationY, so the divider moves
                // with item animations.
                int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
                // Spans the padded width minus the inset at each end: width 1080, no padding and
                // inset 48 give 48 to 1032.
                divider.setBounds(parent.getPaddingLeft() + inset, top,
                        parent.getWidth() - parent.getPaddingRight() - inset, top + size);
            } else {
                int left = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
                divider.setBounds(left, parent.getPaddingTop() + inset,
                        left + size, parent.getHeight() - parent.getPaddingBottom() - inset);
            }
            divider.draw(c);
        }
    }
}

/*
 * Stand-in for the CartLayout library: a RecyclerView whose context menu (for a long-pressed row)
 * carries the row's adapter position and id as an AdapterView.AdapterContextMenuInfo.
 */
package com.ocnyang.cartlayout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;

public class RecyclerViewWithContextMenu extends RecyclerView {

    private ContextMenu.ContextMenuInfo menuInfo;

    public RecyclerViewWithContextMenu(Context context) {
        this(context, null);
    }

    public RecyclerViewWithContextMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean showContextMenuForChild(View originalView) {
        int position = getChildAdapterPosition(originalView);
        if (position == NO_POSITION) {
            return false;
        }
        menuInfo = new AdapterView.AdapterContextMenuInfo(originalView, position, getChildItemId(originalView));
        return super.showContextMenuForChild(originalView);
    }

    @Override
    protected ContextMenu.ContextMenuInfo getContextMenuInfo() {
        return menuInfo;
    }
}

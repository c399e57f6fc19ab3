/*
 * Stand-in for the CartLayout library: told when a row's check box is tapped. Checking a group
 * checks or unchecks all its goods; checking a goods row checks its group exactly when all the
 * group's goods are checked. Then the list is redrawn and onCalculateChanged lets the app recompute
 * its totals (also called, with null, after CartAdapter.checkedAll and removeChecked).
 */
package com.ocnyang.cartlayout.listener;

import android.support.v7.widget.RecyclerView;

import com.ocnyang.cartlayout.CartAdapter;
import com.ocnyang.cartlayout.bean.CartItemBean;
import com.ocnyang.cartlayout.bean.ICartItem;

import java.util.List;

public abstract class CartOnCheckChangeListener {

    private final RecyclerView recyclerView;
    private final CartAdapter<?> adapter;

    public CartOnCheckChangeListener(RecyclerView recyclerView, CartAdapter<?> adapter) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
    }

    public void onCheckedChanged(int position, boolean checked) {
        List<ICartItem> items = adapter.getData();
        ICartItem item = items.get(position);
        item.setChecked(checked);
        if (item.getItemType() == CartItemBean.TYPE_GROUP) {
            for (int i = position + 1; i < items.size() && items.get(i).getItemType() == CartItemBean.TYPE_CHILD; i++) {
                items.get(i).setChecked(checked);
            }
        } else if (item.getItemType() == CartItemBean.TYPE_CHILD) {
            int group = position;
            while (group >= 0 && items.get(group).getItemType() == CartItemBean.TYPE_CHILD) {
                group--;
            }
            if (group >= 0 && items.get(group).getItemType() == CartItemBean.TYPE_GROUP) {
                boolean all = true;
                for (int i = group + 1; i < items.size() && items.get(i).getItemType() == CartItemBean.TYPE_CHILD; i++) {
                    all &= items.get(i).isChecked();
                }
                items.get(group).setChecked(all);
            }
        }
        if (recyclerView.isComputingLayout()) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
        onCalculateChanged(item);
    }

    public abstract void onCalculateChanged(ICartItem item);
}

/*
 * Stand-in for the CartLayout library: the holder of a cart row; the second argument is the id of
 * the row's check box (a CheckBox, or any view showing its state as selected), -1 for a row without
 * one. CartAdapter shows the row's check state in it and reports taps on it.
 */
package com.ocnyang.cartlayout.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Checkable;

public class CartViewHolder extends RecyclerView.ViewHolder {

    public final View checkBox;

    public CartViewHolder(View itemView, int checkBoxId) {
        super(itemView);
        checkBox = checkBoxId == -1 ? null : itemView.findViewById(checkBoxId);
    }

    /** Shows the row's check state in its check box. */
    public void showChecked(boolean checked) {
        if (checkBox instanceof Checkable) {
            ((Checkable) checkBox).setChecked(checked);
        } else if (checkBox != null) {
            checkBox.setSelected(checked);
        }
    }
}

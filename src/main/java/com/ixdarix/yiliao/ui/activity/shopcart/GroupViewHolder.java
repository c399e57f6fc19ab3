/*
 * Cart list view holder that finds the row's tv text view once, when the holder is built, and
 * keeps it for binding.
 */
package com.ixdarix.yiliao.ui.activity.shopcart;

import android.view.View;
import android.widget.TextView;

import com.ocnyang.cartlayout.viewholder.CartViewHolder;
import com.ixdarix.yiliao.R;

public class GroupViewHolder extends CartViewHolder{
    public TextView textView;

    public GroupViewHolder(View itemView, int mode) {
        super(itemView, mode);
        textView = itemView.findViewById(R.id.tv);
    }
}

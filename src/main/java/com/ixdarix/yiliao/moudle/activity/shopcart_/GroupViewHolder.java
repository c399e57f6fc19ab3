/*
 * Holds a shop header row in the cart list. The base class gets the row and its checkbox id, and
 * the shop-name label is looked up once.
 */
package com.ixdarix.yiliao.moudle.activity.shopcart_;

import android.view.View;
import android.widget.TextView;

import com.ocnyang.cartlayout.viewholder.CartViewHolder;
import com.ixdarix.yiliao.R;

public class GroupViewHolder extends CartViewHolder {

    public TextView textView;

    public GroupViewHolder(View itemView, int checkboxId) {
        super(itemView, checkboxId);
        textView = itemView.findViewById(R.id.tv);
    }
}

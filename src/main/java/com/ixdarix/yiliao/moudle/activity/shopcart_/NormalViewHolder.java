/*
 * Holds the tip row in the cart list. The base class gets the row and a checkbox id, and the label
 * and close icon are looked up once so the adapter can fill the text and wire the close icon.
 */
package com.ixdarix.yiliao.moudle.activity.shopcart_;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ocnyang.cartlayout.viewholder.CartViewHolder;
import com.ixdarix.yiliao.R;

public class NormalViewHolder extends CartViewHolder {

    public TextView textView;
    public ImageView imgViewClose;

    public NormalViewHolder(View itemView, int checkboxId) {
        super(itemView, checkboxId);
        textView = itemView.findViewById(R.id.tv);
        imgViewClose = itemView.findViewById(R.id.img_close);
    }
}

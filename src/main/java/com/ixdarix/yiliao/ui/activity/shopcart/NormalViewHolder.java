/*
 * Cart list view holder that finds the row's tv text view and img_close image view once, when the
 * holder is built, and keeps both in public fields so binding code can reuse them without new
 * lookups.
 */
package com.ixdarix.yiliao.ui.activity.shopcart;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ocnyang.cartlayout.viewholder.CartViewHolder;
import com.ixdarix.yiliao.R;

public class NormalViewHolder extends CartViewHolder {

    public TextView textView;
    public ImageView imgViewClose;

    public NormalViewHolder(View itemView, int mode) {
        super(itemView, mode);
        textView = itemView.findViewById(R.id.tv);
        imgViewClose = itemView.findViewById(R.id.img_close);
    }
}

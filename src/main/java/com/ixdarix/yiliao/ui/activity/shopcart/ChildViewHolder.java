package com.ixdarix.yiliao.ui.activity.shopcart;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ocnyang.cartlayout.viewholder.CartViewHolder;
import com.ixdarix.yiliao.R;

/**
 * Holder of a goods row: name, price, quantity with its minus and plus buttons, and the picture.
 * ShopCart_Adapter says what a quantity change recalculates.
 */
public abstract class ChildViewHolder extends CartViewHolder {
    public TextView textView;
    public TextView textViewPrice;
    public TextView textViewNum;
    public TextView textViewReduce;
    public TextView textViewAdd;
    public ImageView drawGoods;

    public ChildViewHolder(View itemView, int mode) {
        super(itemView, mode);
        textView = itemView.findViewById(R.id.tv);
        textViewPrice = itemView.findViewById(R.id.tv_price);
        textViewNum = itemView.findViewById(R.id.tv_num);
        textViewReduce = itemView.findViewById(R.id.tv_reduce);
        textViewAdd = itemView.findViewById(R.id.tv_add);
        drawGoods = itemView.findViewById(R.id.iv_goods);
    }

    public abstract void onNeedCalculate();
}

/*
 * Renders the cart's flat list as three row kinds on top of the cart library adapter. The a, b and
 * c methods that take a View create the tip, shop-header and goods holders, and the no-argument b,
 * c and d return the goods, shop and tip layouts. onBindViewHolder first lets the base class bind,
 * then fills each holder from the bean at the same position. Quantity taps on a goods row update
 * the number shown and report it, with the row position, to the onListenr the activity sets, which
 * sends it to the server.
 */
package com.ixdarix.yiliao.moudle.activity.shopcart_;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.bumptech.glide.Glide;
import com.ocnyang.cartlayout.CartAdapter;
import com.ocnyang.cartlayout.viewholder.CartViewHolder;
import com.ixdarix.yiliao.R;

import java.util.List;

/**
 * 分类adapter
 */

public class ShopCart_Adapter extends CartAdapter<CartViewHolder> {

    onListenr listener;

    public ShopCart_Adapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected CartViewHolder a(View itemView) {
        // The tip holder gets -1 instead of a view id, unlike the header and goods holders, which
        // both pass R.id.checkbox.
        return new NormalViewHolder(itemView, -1);
    }

    @Override
    protected CartViewHolder b(View itemView) {
        return new GroupViewHolder(itemView, R.id.checkbox);
    }

    @Override
    protected CartViewHolder c(View itemView) {
        ChildViewHolder childViewHolder = new ChildViewHolder(itemView, R.id.checkbox) {
            @Override
            public void onNeedCalculate() {
                // When c is set, the need to recalculate is forwarded with a null item, so the
                // receiver gets no particular row.
                if (ShopCart_Adapter.this.c != null) {
                    ShopCart_Adapter.this.c.onCalculateChanged(null);
                }
            }
        };
        return childViewHolder;
    }


    @Override
    protected int b() {
        return R.layout.activity_main_item_child;
    }

    @Override
    protected int c() {
        return R.layout.activity_main_item_group;
    }

    @Override
    protected int d() {
        return R.layout.activity_main_item_normal;
    }

    @Override
    public void onBindViewHolder(@NonNull final CartViewHolder holder, final int position) {
        // The base class binds first, and then the row-specific fields are filled below.
        super.onBindViewHolder(holder, position);
        if (holder instanceof ChildViewHolder) {
            final ChildViewHolder childHolder = (ChildViewHolder) holder;
            GoodsBean model = (GoodsBean) a.get(position);
            if (model != null) {
                childHolder.textView.setText(((GoodsBean) a.get(position)).getGoods_name());
                childHolder.textViewPrice.setText(b.getString(R.string.rmb_X, ((GoodsBean) a.get(position)).getGoods_price()));
                childHolder.textViewNum.setText(String.valueOf(((GoodsBean) a.get(position)).getGoods_amount()));
                // The image address is a fixed host prefix followed by the bean's img path.
                Glide.with(b).load("https://www.shop.example" + ((GoodsBean) a.get(position)).getImg()).
                        into(childHolder.drawGoods);

                childHolder.textViewReduce.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The current quantity is read from the label, not from the bean. Example:
                        // 3 becomes 2 and is reported. At 1 nothing changes and no request is
                        // sent, so the quantity never drops below 1.
                        int num = Integer.valueOf(childHolder.textViewNum.getText().toString());
                        if (num > 1) {
                            num = num - 1;
                            childHolder.textViewNum.setText(String.valueOf(num));
                            // position is the value captured when this row was bound.
                            listener.onClickAddDelete(num, position);
                        }
                    }
                });
                childHolder.textViewAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Adding has no upper limit. Each tap raises the shown number by one and
                        // reports it at once.
                        int num = Integer.valueOf(childHolder.textViewNum.getText().toString()) + 1;
                        childHolder.textViewNum.setText(String.valueOf(num));
                        listener.onClickAddDelete(num, position);
                    }
                });
            }
        } else if (holder instanceof GroupViewHolder) {
            GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
            //model是shopbean 继承groupitembean  GroupViewHolder有一个内部的控件
            groupViewHolder.textView.setText(((ShopBean) a.get(position)).getShop_name());
        } else if (holder instanceof NormalViewHolder) {
            //model是normalbaen 继承itembean  NormalViewHolder有两个内部的控件
            NormalViewHolder normalHolder = (NormalViewHolder) holder;
            normalHolder.imgViewClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the tip row at its bound position, then notifies the removal and a
                    // change for the rows after it, so the later rows rebind with shifted
                    // positions.
                    a.remove(position);
                    notifyItemRemoved(position);
                    notifyItemRangeChanged(position, a.size());//更新数据
                }
            });
            // The tip text is normal_tip_X formatted with the bean's markdown number.
            normalHolder.textView.setText(b.getString(R.string.normal_tip_X, ((NormalBean) a.get(position)).getMarkdownNumber()));
        }
    }


    public void setOnListenr(onListenr onListenr_) {
        // The listener must be set before any quantity button is tapped, because the click
        // handlers call it directly.
        this.listener = onListenr_;
    }

    public interface onListenr {
        /**
         * Called with the new quantity and the row position after each plus or minus tap that
         * changes the number.
         */
        void onClickAddDelete(int amountCount, int position);//加减
    }
}

/*
 * Supplies CartAdapter with layouts and view holders for three row kinds, then fills each row in
 * onBindViewHolder according to its holder type. Goods rows get a name, price, amount, picture and
 * plus/minus buttons. Shop rows get the shop name, and the remaining rows get a tip with a close
 * button. Amount changes are written into the item in a and reported through onListenr with the
 * row position, and item taps report the goods item id.
 */
package com.ixdarix.yiliao.ui.activity.shopcart;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.bumptech.glide.Glide;
import com.ocnyang.cartlayout.CartAdapter;
import com.ocnyang.cartlayout.viewholder.CartViewHolder;
import com.ixdarix.yiliao.R;

import java.util.List;

public class ShopCart_Adapter extends CartAdapter<CartViewHolder> {

    public ShopCart_Adapter(Context context,List list) {
        super(context,list);
    }

    /**
     * Returns the group row layout. b() and d() below return the child and normal row layouts.
     */
    @Override
    protected int c() {
        return R.layout.activity_main_item_group;
    }

    @Override
    protected int b() {
        return R.layout.activity_main_item_child;
    }

    @Override
    protected int d() {
        return R.layout.activity_main_item_normal;
    }

    @Override
    protected CartViewHolder a(View view) {
        return  new NormalViewHolder(view, -1);
    }


      @Override
    protected CartViewHolder b(View view) {
        return new GroupViewHolder(view, R.id.checkbox);
    }


    @Override
    protected CartViewHolder c(View view) {
        // The child holder overrides onNeedCalculate to call c with a null argument, and does so
        // only when c is set.
        return new ChildViewHolder(view, R.id.checkbox) {
            @Override
            public void onNeedCalculate() {
                if (ShopCart_Adapter.this.c != null) {
                    ShopCart_Adapter.this.c.onCalculateChanged(null);
                }
            }
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final CartViewHolder holder, final int position) {
        // The superclass binds first. The row is then filled according to which holder subclass it
        // received.
        super.onBindViewHolder(holder, position);

        if (holder instanceof ChildViewHolder) {
            final ChildViewHolder holder1= (ChildViewHolder) holder;
            final GoodsBean goodsBean= (GoodsBean) a.get(position);
            if ( goodsBean!= null) {
                holder1.textView.setText( goodsBean.getGoods_name());
                // Price is formatted through the rmb_X string resource.
                holder1.textViewPrice.setText(b.getString(R.string.rmb_X,goodsBean.getGoods_price()));
                holder1.textViewNum.setText(String.valueOf( goodsBean.getGoods_amount()));
                Glide.with(b).load("https://www.clinic.example" +goodsBean.getImg()).into(holder1.drawGoods);
                // position is captured at bind time, and the tapped item's id is read from a at
                // that position. setOnListenr must have been called before any child row is
                // tapped.
                holder1.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onClickItem((int) ((GoodsBean) a.get(position)).getItemId());

                    }
                });

                holder1.textViewReduce.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The count shown on screen is the source, not the item. For example, text
                        // 3 becomes 2, is saved into the item, shown, reported as (2, position),
                        // and then every row is rebound. At 1 nothing happens, so the amount never
                        // drops below 1.
                        String e = holder1.textViewNum.getText().toString();
                        int i = Integer.valueOf(e);
                        if (i > 1) {
                            i -= 1;
                            ((GoodsBean) a.get(position)).setGoods_amount(i);
                            holder1.textViewNum.setText(String.valueOf(i));
                            listener.onClickAddDelete(i,position);
                            notifyDataSetChanged();
                        }
                    }
                });

                holder1.textViewAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Adding has no upper bound. For example, text 5 becomes 6 and goes
                        // through the same save, show, report and rebind steps as the minus
                        // button.
                        int i=Integer.valueOf(holder1.textViewNum.getText().toString());
                        i += 1;
                        ((GoodsBean) a.get(position)).setGoods_amount(i);
                        holder1.textViewNum.setText(String.valueOf(i));
                        listener.onClickAddDelete(i,position);
                        notifyDataSetChanged();
                    }
                });
            }
        } else if (holder instanceof GroupViewHolder) {

            ((GroupViewHolder) holder).textView.setText(((ShopBean) a.get(position)).getShop_name());

        } else if (holder instanceof NormalViewHolder) {
            NormalViewHolder holder1 = (NormalViewHolder) holder;

            holder1.imgViewClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // After the row is removed, notifyItemRangeChanged rebinds the rows from
                    // position onward. Their close handlers then capture their new, shifted
                    // positions.
                    a.remove(position);
                    notifyItemRemoved(position);
                    notifyItemRangeChanged(position,a.size());
                }
            });

            holder1.textView.setText(b.getString(R.string.normal_tip_X, ((NormalBean) a.get(position)).getMarkdownNumber()));
        }
    }


    onListenr listener;

   public void setOnListenr(onListenr listener){
        this.listener=listener;
    }
    public interface onListenr {
        void onClickAddDelete(int num, int position);
        void onClickItem(int id);
    }
}

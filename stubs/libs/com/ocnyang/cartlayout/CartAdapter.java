/*
 * Stand-in for the CartLayout library: a RecyclerView adapter over the cart rows (ICartItem, the
 * app's list, shared). Each row kind has its layout and holder from the subclass: group rows
 * c() / b(View), goods rows b() / c(View), normal rows d() / a(View). It shows each row's check state,
 * reports check box taps to the CartOnCheckChangeListener, checks or unchecks everything
 * (checkedAll) and drops the checked rows (removeChecked).
 */
package com.ocnyang.cartlayout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ocnyang.cartlayout.bean.CartItemBean;
import com.ocnyang.cartlayout.bean.ICartItem;
import com.ocnyang.cartlayout.listener.CartOnCheckChangeListener;
import com.ocnyang.cartlayout.viewholder.CartViewHolder;

import java.util.Iterator;
import java.util.List;

public abstract class CartAdapter<VH extends CartViewHolder> extends RecyclerView.Adapter<VH> {

    /** The rows. */
    protected List<ICartItem> a;
    protected Context b;
    protected CartOnCheckChangeListener c;

    @SuppressWarnings("unchecked")
    public CartAdapter(Context context, List<? extends ICartItem> data) {
        b = context;
        a = (List<ICartItem>) data;
    }

    /** Layout of a goods row. */
    protected abstract int b();

    /** Layout of a group row. */
    protected abstract int c();

    /** Layout of a normal row. */
    protected abstract int d();

    /** Holder of a normal row. */
    protected abstract VH a(View view);

    /** Holder of a group row. */
    protected abstract VH b(View view);

    /** Holder of a goods row. */
    protected abstract VH c(View view);

    public List<ICartItem> getData() {
        return a;
    }

    public void setOnCheckChangeListener(CartOnCheckChangeListener listener) {
        c = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return a.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
        return a == null ? 0 : a.size();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(b);
        if (viewType == CartItemBean.TYPE_GROUP) {
            return b(inflater.inflate(c(), parent, false));
        } else if (viewType == CartItemBean.TYPE_CHILD) {
            return c(inflater.inflate(b(), parent, false));
        }
        return a(inflater.inflate(d(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final VH holder, int position) {
        final ICartItem item = a.get(position);
        holder.showChecked(item.isChecked());
        if (holder.checkBox != null) {
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int at = holder.getAdapterPosition();
                    if (at == RecyclerView.NO_POSITION) {
                        return;
                    }
                    boolean checked = !a.get(at).isChecked();
                    holder.showChecked(checked);
                    if (c != null) {
                        c.onCheckedChanged(at, checked);
                    } else {
                        a.get(at).setChecked(checked);
                    }
                }
            });
        }
    }

    /** Checks (or unchecks) every group and goods row. */
    public void checkedAll(boolean checked) {
        for (ICartItem item : a) {
            if (item.getItemType() != CartItemBean.TYPE_NORMAL) {
                item.setChecked(checked);
            }
        }
        notifyDataSetChanged();
        if (c != null) {
            c.onCalculateChanged(null);
        }
    }

    /** Drops the checked goods rows, and the groups left without goods. */
    public void removeChecked() {
        for (Iterator<ICartItem> it = a.iterator(); it.hasNext(); ) {
            ICartItem item = it.next();
            if (item.getItemType() == CartItemBean.TYPE_CHILD && item.isChecked()) {
                it.remove();
            }
        }
        for (int i = a.size() - 1; i >= 0; i--) {
            boolean hasGoods = i + 1 < a.size() && a.get(i + 1).getItemType() == CartItemBean.TYPE_CHILD;
            if (a.get(i).getItemType() == CartItemBean.TYPE_GROUP && !hasGoods) {
                a.remove(i);
            }
        }
        notifyDataSetChanged();
        if (c != null) {
            c.onCalculateChanged(null);
        }
    }
}

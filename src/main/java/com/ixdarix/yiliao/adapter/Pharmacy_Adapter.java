/*
 * Shows Pharmacy_Info records in a RecyclerView using two row layouts, chosen by each record's
 * type field. getItemViewType maps the type to a view type, and onCreateViewHolder inflates the
 * matching layout and holder. onBindViewHolder fills image, description and price only for holders
 * of the first kind.
 */
package com.ixdarix.yiliao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.bean.Pharmacy_Info;

import java.util.List;

/**
 * @类名：药店适配器
 */
public class Pharmacy_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    List<Pharmacy_Info> pharmacyList;
    /**
     * View type codes; they equal the values stored in Pharmacy_Info.type, so getItemViewType can
     * pass a record's type straight through.
     */
    final int itemTypeFirst = 0,itemTypeSecond=1;
    public Pharmacy_Adapter(Context context, List<Pharmacy_Info> pharmacyList) {
        this.context = context;
        this.pharmacyList = pharmacyList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        if (viewType == itemTypeFirst) {
            // Inflated with a null parent, so the row gets no layout params from the RecyclerView
            // at inflation time.
            view = View.inflate(context, R.layout.adapter_item_pharmacy, null);
            holder = new MyViewHolder(view);
        } else if (viewType == itemTypeSecond) {
            view = View.inflate(context, R.layout.adapter_item_pharmacy2, null);
            holder = new MyViewHolder2(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder h = null;
        if (holder instanceof MyViewHolder) {
            h = (MyViewHolder) holder;
        } else if (holder instanceof MyViewHolder2) {
            MyViewHolder2 h2 = (MyViewHolder2) holder;
        }
        // only the first item type has text fields to bind
        if (h == null) {
            return;
        }
        h.iv.setImageResource(pharmacyList.get(position).getImg());
        h.tv.setText(pharmacyList.get(position).getMiaoshu());
        h.tv2.setText(pharmacyList.get(position).getPrice());
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 or 1 is returned as is; any other value, such as 5, falls back to itemTypeFirst,
        // so that row uses the first layout and is fully bound.
        if (pharmacyList.get(position).type == itemTypeFirst) {
            return itemTypeFirst;
        } else if (pharmacyList.get(position).type == itemTypeSecond) {
            return itemTypeSecond;
        }
        return itemTypeFirst;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data is available.
        return pharmacyList != null ? pharmacyList.size() : 0;
    }

    /**
     * Holder for adapter_item_pharmacy, with the image, description and price views that
     * onBindViewHolder writes.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv;
        private TextView tv, tv2;

        public MyViewHolder(View view) {
            super(view);
            iv = view.findViewById(R.id.iv);
            tv = view.findViewById(R.id.tv);
            tv2 = view.findViewById(R.id.tv2);
        }
    }

    /**
     * Holder for the second layout, which looks up only the image view.
     */
    class MyViewHolder2 extends RecyclerView.ViewHolder {
        private ImageView iv;

        public MyViewHolder2(View view) {
            super(view);
            iv = view.findViewById(R.id.iv);
        }
    }
}

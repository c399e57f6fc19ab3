/*
 * A RecyclerView adapter over a list of ShopRecommend_Info entries, with one holder class that
 * wraps the row view and keeps no child views.
 */
package com.ixdarix.yiliao.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixdarix.yiliao.util.rx.bean.ShopRecommend_Info;

import java.util.List;

/**
 * @类名：商城今日特价的Adapter
 */
public class ShopTodaydeal_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ShopRecommend_Info> list;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count is fixed at six whenever the list is non-null, whatever its size, and is zero
        // when the list is null.
        return list == null?0:6;
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}

/*
 * Shows a list of strings as text cells in a grid. setData swaps in a whole new list and redraws
 * the grid, which is how the options shown are changed.
 */
package com.ixdarix.yiliao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdarix.yiliao.R;

import java.util.List;

/**
 * @类名：商品列表筛选抽屉中每一栏选项的 GridView 适配器，setData 切换展开/收起后的选项
 */
public class Detailllist_Gv_Adapter extends BaseAdapter {
    private Context context;
    private List<String> list;

    public Detailllist_Gv_Adapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setData(List<String> list) {
        // The new list is kept by reference. A null list is allowed and shows no cells.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Only the first use of a cell inflates it; a recycled cell just gets new text.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_detailllist_gv_adapter, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_gv_option)).setText(list.get(position));
        return convertView;
    }
}

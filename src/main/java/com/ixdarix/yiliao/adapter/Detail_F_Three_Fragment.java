/*
 * Shows a list of drawable resource ids as a grid of images, one cell per id. A recycled cell is
 * reused and only its image is replaced.
 */
package com.ixdarix.yiliao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ixdarix.yiliao.R;

import java.util.List;

/**
 * @类名：商品评论里晒图的 GridView 适配器，每格一张本地图片资源
 */
public class Detail_F_Three_Fragment extends BaseAdapter {
    private Context context;
    private List<Integer> picList;

    public Detail_F_Three_Fragment(Context context, List<Integer> picList) {
        this.context = context;
        this.picList = picList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells.
        return picList == null ? 0 : picList.size();
    }

    @Override
    public Integer getItem(int position) {
        return picList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with the parent but not attached, so the grid supplies the layout params.
            // Recycled cells skip this step and keep their view.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_detail_f_three, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.iv_detail_pic)).setImageResource(picList.get(position));
        return convertView;
    }
}

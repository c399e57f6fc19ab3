/*
 * Fills a grid from a list of sub-category entries. Each cell is a reused view showing the entry's
 * name and an icon that Glide loads from the entry's address.
 */
package com.ixdarix.yiliao.adapter.anzhengzhaoyao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.util.rx.ApiService;
import com.ixdarix.yiliao.util.rx.bean.StoreCustomclass_Info;

import java.util.List;

/**
 * 按症找药右侧的子分类网格：每格一个图标和分类名
 */
public class MyGridViewAdapter extends BaseAdapter {
    private Context context;
    private List<StoreCustomclass_Info.DataBean> list;

    public MyGridViewAdapter(Context context, List<StoreCustomclass_Info.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Recycled cells skip inflation, and only their text and image are replaced below.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_azzy_gridview_tv_img, parent, false);
        }
        StoreCustomclass_Info.DataBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv)).setText(bean.getName());
        String icon = bean.getIcon();
        // An icon that starts with http is loaded as is; any other value is read as a path on the
        // API server and put after BASE_URL.
        Glide.with(context).load(icon != null && icon.startsWith("http") ? icon : ApiService.BASE_URL + icon)
                .into((ImageView) convertView.findViewById(R.id.img));
        return convertView;
    }
}

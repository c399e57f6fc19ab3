/*
 * Feeds a ListView with one text row per StoreCustomclass_Info.DataBean and highlights one chosen
 * position. getView inflates a new row or reuses one, keeps a ViewHolder in the row's tag, sets
 * the row's name text, and then calls disposalView. disposalView reads that tag and colors the
 * row: the selected position gets a white background and blue_14 text, and every other row gets
 * white_f6f and black. The selected index starts at 0 and changes only through setSelected.
 */
package com.ixdarix.yiliao.adapter.anzhengzhaoyao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.util.rx.bean.StoreCustomclass_Info;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyListViewAdapter extends BaseAdapter {
    private Context context;
    /**
     * May be null, in which case getCount reports 0 rows.
     */
    private List<StoreCustomclass_Info.DataBean> list;
    //标记默认选中position
    private int selected = 0;

    public MyListViewAdapter(Context mContext, List<StoreCustomclass_Info.DataBean> mList) {
        context = mContext;
        list = mList;
    }

    /**
     * Only stores the index; rows already on screen keep their old colors until getView or
     * disposalView runs for them again.
     */
    public void setSelected(int position) {
        selected = position;
    }

    /**
     * 根据是否选中设置item的背景色和文字颜色
     */
    public void disposalView(int position, View view) {
        // The view must be a row built by getView, because the cast below needs its tag to be a
        // ViewHolder.
        if (position == selected) {
            view.setBackgroundResource(R.color.white);
            ViewHolder vh = (ViewHolder) view.getTag();
            ((TextView) vh.getView(R.id.textView)).setTextColor(context.getResources().getColor(R.color.blue_14));
        } else {
            view.setBackgroundResource(R.color.white_f6f);
            ViewHolder vh = (ViewHolder) view.getTag();
            ((TextView) vh.getView(R.id.textView)).setTextColor(context.getResources().getColor(R.color.black));
        }
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is the position itself.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder vh = null;
        // With no recycled view, a row is inflated and its holder attached; otherwise the holder
        // is taken from the tag, so child lookups come from its cache.
        if (view == null) {
            View mView = LayoutInflater.from(context).inflate(R.layout.adapter_azzy_listview_tv, null);
            vh = new ViewHolder(mView);
            view = mView;
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }

        ((TextView) vh.getView(R.id.textView)).setText(list.get(position).getName());

        //重点，此方法实现item点击后的效果
        disposalView(position, view);
        return view;
    }

    class ViewHolder {

        //存放控件
        private Map<Integer, View> mapCache = new HashMap<>();
        private View layoutView;

        public ViewHolder(View layoutView) {
            this.layoutView = layoutView;
        }

        /**
         * The first lookup of an id calls findViewById and caches the result, even a null one;
         * later calls read the map.
         */
        public View getView(int viewId) {
            View view;
            if (mapCache.containsKey(viewId)) {
                view = mapCache.get(viewId);
            } else {
                view = layoutView.findViewById(viewId);
                mapCache.put(viewId, view);
            }
            return view;
        }

    }
}

/*
 * Shows a list of names from StoreCustomclass_Info.DataBean items and highlights one row chosen by
 * index. A highlighted row gets a white background and blue text, and every other row gets a grey
 * background and black text. getView fills each row and then calls disposalView to apply that
 * look. The ViewHolder stored as each row's tag caches child views by id.
 */
package com.ixdarix.yiliao.moudle.hospital;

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
    private Context context;    // 上下文
    private List<StoreCustomclass_Info.DataBean> list;
    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted until
     * setSelected is called.
     */
    private int selected = 0;

    public MyListViewAdapter(Context context, List<StoreCustomclass_Info.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * 传入额外的参数，用于更新界面
     *
     * @param selected listView选中的条目下标
     */
    public void setSelected(int selected) {
        // Only stores the index. Rows already on screen keep their look until getView or
        // disposalView runs for them again.
        this.selected = selected;
    }

    /**
     * 执行修改界面
     *
     * @param viewPosition 条目下标
     * @param v            条目view
     */
    public void disposalView(int viewPosition, View v) {
        // Each branch sets both background and text colour, so a recycled row never keeps an old
        // highlight. v must be a row built by getView, because its tag is cast to ViewHolder.
        if (viewPosition == selected) // 指定点击后改变的条目
        {
            v.setBackgroundResource(R.color.white); // 改变背景
            ((TextView) ((ViewHolder) v.getTag()).getView(R.id.textView)).setTextColor(context.getResources().getColor(R.color.blue_14)); // 更改字体颜色
        } else {
            v.setBackgroundResource(R.color.white_f6f); // 还原背景
            ((TextView) ((ViewHolder) v.getTag()).getView(R.id.textView)).setTextColor(context.getResources().getColor(R.color.black)); // 还原字体颜色
        }
    }


    @Override
    public int getCount() {
        // A null list gives zero rows, but getItem and getView still read the list directly.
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
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_azzy_listview_tv, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            // A recycled row reuses the holder and child views cached when the row was first
            // inflated.
            viewHolder = (ViewHolder) view.getTag();
        }

        ((TextView) viewHolder.getView(R.id.textView)).setText(list.get(position).getName());
        // 对条目的背景和字体进行判断并相应修改
        disposalView(position, view);
        return view;
    }

    /**
     * 缓存当前的listview条目view
     */
    class ViewHolder {
        private View layoutView;
        private Map<Integer, View> mapCache = new HashMap<>();

        public ViewHolder(View layoutView) {
            this.layoutView = layoutView;
        }

        /**
         * The first request for an id runs findViewById and stores the result, even a null one.
         * Later requests for that id return the stored value without searching again.
         */
        public View getView(int pViewID) {
            if (mapCache.containsKey(pViewID)) {
                return mapCache.get(pViewID);
            } else {
                View view = layoutView.findViewById(pViewID);
                mapCache.put(pViewID, view);
                return view;
            }
        }
    }
}

/*
 * Splits one list of grid cells into pages: this adapter shows only the slice for its page index,
 * so several adapters over the same list make a paged grid. Each cell shows a name and an icon. A
 * cell with id 0 uses a bundled icon and opens the nearby screen. Other cells load their icon with
 * Glide and, on tap, post a sticky AzzyEvent carrying the id and the category index, then open the
 * category screen.
 */
package com.ixdarix.yiliao.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.bean.Grid_Info;
import com.ixdarix.yiliao.ui.home.activity.AnZhengZhaoYao2_Activity;
import com.ixdarix.yiliao.ui.home.activity.Nearby_Activity;
import com.ixdarix.yiliao.util.ebs.AzzyEvent;
import com.ixdarix.yiliao.util.rx.ApiService;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * @类名：在线药房分类图标的分页 GridView 适配器。每页显示 list 中第 page 页的 pageSize 个格子；
 * id 为 0 的格子是“附近药店”，其余是药品分类（与分类列表同序，排在“附近药店”之后）。
 */
public class GvAdapter extends BaseAdapter {
    private List<Grid_Info> list;
    private Context context;
    private int page;
    private int pageSize;

    public GvAdapter(List<Grid_Info> list, Context context, int page, int pageSize) {
        this.list = list;
        this.context = context;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public int getCount() {
        // Counts the cells left from the start of this page. For example, with 10 cells and
        // pageSize 8, page 0 shows 8, page 1 shows 2, and page 2 gets -6 and shows 0.
        int rest = list == null ? 0 : list.size() - page * pageSize;
        return Math.max(0, Math.min(rest, pageSize));
    }

    @Override
    public Grid_Info getItem(int position) {
        // position counts within the page; the list index adds the cells of all earlier pages.
        return list.get(page * pageSize + position);
    }

    @Override
    public long getItemId(int position) {
        return page * pageSize + position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gv_adapter, parent, false);
        }
        ImageView iv = convertView.findViewById(R.id.iv_gv_icon);
        TextView tv = convertView.findViewById(R.id.tv_gv_name);
        final Grid_Info info = getItem(position);
        tv.setText(info.getName());
        if (info.getId() == 0) {
            iv.setImageResource(R.mipmap.icon_fjyf);
        } else {
            String icon = info.getIcon();
            // An icon that starts with http is used as is; any other value is put after the API
            // base address.
            Glide.with(context).load(icon != null && icon.startsWith("http") ? icon : ApiService.BASE_URL + icon).into(iv);
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (info.getId() == 0) {
                    context.startActivity(new Intent(context, Nearby_Activity.class));
                } else {
                    // 分类在列表中排在“附近药店”之后，所以其在分类列表中的序号是总序号减一
                    int index = page * pageSize + position - 1;
                    // Posted sticky, so the screen opened next still receives the event even
                    // though it registers after the post. For example, page 1, pageSize 8 and
                    // position 2 give index 9.
                    EventBus.getDefault().postSticky(new AzzyEvent("" + info.getId(), "" + index));
                    context.startActivity(new Intent(context, AnZhengZhaoYao2_Activity.class));
                }
            }
        });
        return convertView;
    }
}

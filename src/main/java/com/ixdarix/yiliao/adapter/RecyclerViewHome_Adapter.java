/*
 * Renders home feed items in three row layouts picked from each item's number: a single-image row,
 * a text-only row and a row with three image slots. onCreateViewHolder builds the holder for the
 * view type that getItemViewType reports. onBindViewHolder fills title, formatted creation time
 * and read count, then has Glide load images from a fixed host plus the item's relative paths. The
 * adapter keeps the RecyclerView it is attached to, so a row click can report the row's current
 * adapter position to an optional OnItemClickListener.
 */
package com.ixdarix.yiliao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.util.TimerUtil;
import com.ixdarix.yiliao.util.rx.bean.HomeGetads_Info;

import java.util.List;

/**
 * @类名：首页列表的适配器
 */
public class RecyclerViewHome_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    List<HomeGetads_Info.DataBean> dataList;
    /**
     * View type codes returned by getItemViewType; any value other than the first two falls to the
     * three-slot layout in onCreateViewHolder.
     */
    final int itemTypeFirst = 0, itemTypeSecond = 1, itemTypeThird = 2;

    public RecyclerViewHome_Adapter(Context context, List<HomeGetads_Info.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }
    /**
     * Set while the adapter is attached and cleared on detach; the click handler needs it to
     * resolve positions and ignores clicks while it is null.
     */
    private RecyclerView recyclerView;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        if (viewType == itemTypeFirst) {
            view = View.inflate(context, R.layout.adapter_item_find, null);
            holder = new MyViewHolder(view);
        } else if (viewType == itemTypeSecond) {
            view = View.inflate(context, R.layout.adapter_item_find2, null);
            holder = new MyViewHolder2(view);
        } else {
            view = View.inflate(context, R.layout.adapter_item_find3, null);
            holder = new MyViewHolder3(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (onItemClickListener != null) {

        }
        // A new click listener is set on every bind. It does not capture the bound position but
        // looks the position up at click time, so a row that moved after binding still reports
        // where it is now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // Clicks are dropped when no listener is registered, the view is null or the adapter
            // is detached.
            if (onItemClickListener != null && v != null && recyclerView != null) {
                //getChildAdapterPosition是根据view获取RecyclerView的位置
                int position = recyclerView.getChildAdapterPosition(v);
                onItemClickListener.onItemClick(recyclerView, v, position);
            }
            }
        });
        HomeGetads_Info.DataBean bean = dataList.get(position);
        if (holder instanceof MyViewHolder) {
            MyViewHolder h = (MyViewHolder) holder;
            h.tv.setText(bean.getTitle());
            // created_at is turned into a string and formatted by TimerUtil.YMDHMS; each layout
            // shows the read count after the label 阅读.
            String time = TimerUtil.YMDHMS(String.valueOf(bean.getCreated_at()));
            h.tv2.setText(time);
            h.tv3.setText("阅读" + bean.getNum());
            // Image paths in the item are relative and are appended to the fixed site prefix
            // before Glide loads them into the view.
            Glide.with(context).load("https://www.medapp.example" + bean.getArticleimg().get_$1()).into(h.iv);
        } else if (holder instanceof MyViewHolder2) {
            MyViewHolder2 h2 = (MyViewHolder2) holder;
            h2.tv.setText(bean.getTitle());
            String time = TimerUtil.YMDHMS(String.valueOf(bean.getCreated_at()));
            h2.tv2.setText(time);
            h2.tv3.setText("阅读" + bean.getNum());
        } else {
            MyViewHolder3 h3 = (MyViewHolder3) holder;
            h3.tv.setText(bean.getTitle());
            String time = TimerUtil.YMDHMS(String.valueOf(bean.getCreated_at()));
            h3.tv2.setText(time);
            h3.tv3.setText("阅读" + bean.getNum());
            HomeGetads_Info.DataBean.ArticleimgBean imgBean = bean.getArticleimg();
            // An empty path clears the image instead of leaving it untouched, because a recycled
            // holder would otherwise keep showing the previous item's picture.
            if (!TextUtils.isEmpty(imgBean.get_$1())) {
                Glide.with(context).load("https://www.medapp.example" + bean.getArticleimg().get_$1()).into(h3.iv);
            } else {
                h3.iv.setImageDrawable(null);
            }
            if (!TextUtils.isEmpty(imgBean.get_$2())) {
                Glide.with(context).load("https://www.medapp.example" + bean.getArticleimg().get_$2()).into(h3.iv2);
            } else {
                h3.iv2.setImageDrawable(null);
            }
            // The third slot is hidden with INVISIBLE, which keeps its space in the row. It must
            // be set VISIBLE again whenever a path exists, because a recycled holder may have been
            // hidden earlier.
            if (!TextUtils.isEmpty(imgBean.get_$3())) {
                h3.iv3.setVisibility(View.VISIBLE);
                Glide.with(context).load("https://www.medapp.example" + bean.getArticleimg().get_$3()).into(h3.iv3);
            } else {
               h3.iv3.setVisibility(View.INVISIBLE);//隐藏
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // number 1 selects the single-image row, 2 and 3 both select the three-slot row, and any
        // other value, for example 0, gets the text-only row.
        if (dataList.get(position).getNumber() == 1) {
            return itemTypeFirst;
        } else if (dataList.get(position).getNumber() == 2) {
            return itemTypeThird;
        } else if (dataList.get(position).getNumber() == 3) {
            return itemTypeThird;
        }
        return itemTypeSecond;
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * Holder for adapter_item_find: title, time, read count and one image.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv;
        private TextView tv, tv2, tv3;

        public MyViewHolder(View view) {
            super(view);
            tv = view.findViewById(R.id.tv);
            tv2 = view.findViewById(R.id.tv2);
            tv3 = view.findViewById(R.id.tv3);
            iv = view.findViewById(R.id.iv);
        }
    }

    class MyViewHolder2 extends RecyclerView.ViewHolder {
        private TextView tv, tv2, tv3;

        public MyViewHolder2(View view) {
            super(view);
            tv = view.findViewById(R.id.tv);
            tv2 = view.findViewById(R.id.tv2);
            tv3 = view.findViewById(R.id.tv3);
        }
    }

    /**
     * Holder for adapter_item_find3, with the same three text views plus three image slots.
     */
    class MyViewHolder3 extends RecyclerView.ViewHolder {
        private TextView tv, tv2, tv3;
        private ImageView iv, iv2, iv3;

        public MyViewHolder3(View view) {
            super(view);
            tv = view.findViewById(R.id.tv);
            tv2 = view.findViewById(R.id.tv2);
            tv3 = view.findViewById(R.id.tv3);
            iv = view.findViewById(R.id.iv);
            iv2 = view.findViewById(R.id.iv2);
            iv3 = view.findViewById(R.id.iv3);
        }
    }

    /****
     * ----------------------------------------------------------------
     *
     *
     * 添加Listener 监听
     * ---------------------------------------------------------
     */
    OnItemClickListener onItemClickListener;

    /**
     * Registers one click callback; a later call replaces the earlier one, and passing null turns
     * click reporting off.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 内部接口：外面的程序可以直接调用
     */
    public interface OnItemClickListener{
        /**
         * Receives the attached RecyclerView, the clicked row view and its adapter position as
         * looked up at click time.
         */
        void onItemClick(RecyclerView recyclerView, View view, int position);
    }
}

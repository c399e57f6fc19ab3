/*
 * Binds a list of items into one item layout per row and leaves the filling of each row to
 * convert. convert is also told whether the list is scrolling, so it can skip heavy work. A scroll
 * listener, added while the adapter is attached, keeps that flag current. Row taps go to an
 * optional OnItemClickListener together with the row's current position. delete removes an item
 * and rebinds every row.
 */
package com.ixdarix.yiliao.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 通用的 RecyclerView.Adapter：一个条目布局，数据由 convert 填充。
 * The list is kept by reference, so changes to it show after notifyDataSetChanged.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerHolder> {
    protected Context context;
    protected List<T> list;
    private final int itemLayoutId;
    /**
     * Changed only by scrollListener. It stays false while the list is idle or when the adapter is
     * not attached.
     */
    private boolean isScrolling;
    private OnItemClickListener listener;
    private RecyclerView recyclerView;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
            // Dragging and settling both count as scrolling; only the idle state clears the flag.
            isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
        }
    };

    public BaseRecyclerAdapter(Context context, List<T> list, int itemLayoutId) {
        this.context = context;
        this.list = list;
        this.itemLayoutId = itemLayoutId;
    }

    /**
     * 填充一个条目
     *
     * @param isScrolling true while the list is being scrolled
     */
    public abstract void convert(BaseRecyclerHolder holder, T item, int position, boolean isScrolling);

    @NonNull
    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(itemLayoutId, parent, false);
        return BaseRecyclerHolder.getRecyclerHolder(context, view);
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseRecyclerHolder holder, final int position) {
        // convert gets the flag as it stands at bind time. Rows bound during a scroll are not
        // bound again here when scrolling stops.
        convert(holder, list.get(position), position, isScrolling);
        // A fresh click listener is set on each bind and replaces the one from the row's earlier
        // item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                // The adapter position reflects later inserts and removals. The bound position is
                // used instead when this returns NO_POSITION, for example while the row is being
                // removed.
                int current = holder.getAdapterPosition();
                // When the adapter is not attached, the item view's parent is used as the list.
                RecyclerView parent = recyclerView != null ? recyclerView : (RecyclerView) v.getParent();
                listener.onItemClick(parent, v, current != RecyclerView.NO_POSITION ? current : position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView rv) {
        super.onAttachedToRecyclerView(rv);
        // Callers may call this again by hand; the scroll listener is registered once per list.
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        recyclerView = rv;
        rv.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView rv) {
        super.onDetachedFromRecyclerView(rv);
        // The listener is removed even when rv is not the stored list, so it does not stay on a
        // list it has left.
        rv.removeOnScrollListener(scrollListener);
        // The field is cleared only when it points to this list, so detaching from another list
        // leaves it set.
        if (recyclerView == rv) {
            recyclerView = null;
        }
    }

    /**
     * 删除一条，并刷新列表
     */
    public void delete(int position) {
        // With a null list or a position out of range, nothing is removed or redrawn.
        if (list == null || position < 0 || position >= list.size()) {
            return;
        }
        list.remove(position);
        // Rows bind their position in convert, so every row is bound again.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView parent, View view, int position);
    }
}

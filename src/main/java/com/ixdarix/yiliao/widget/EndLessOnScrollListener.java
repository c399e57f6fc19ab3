/*
 * Keeps a page counter and a loading flag between scroll callbacks, and compares item counts to
 * tell when a requested page has arrived.
 */
package com.ixdarix.yiliao.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView 上拉加载更多：向下滑到最后一项时调用 onLoadMore(下一页页码)。
 * 第 1 页由页面自己加载，所以第一次回调的是第 2 页；上一页的数据到来（条目数增加）之前不再回调。
 */
public abstract class EndLessOnScrollListener extends RecyclerView.OnScrollListener {
    private final LinearLayoutManager layoutManager;
    private int currentPage = 1;
    private int previousTotal = 0;
    private boolean loading = false;

    public EndLessOnScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int totalItemCount = layoutManager.getItemCount();
        // A larger item count means the requested page was appended, so another request may fire.
        if (loading && totalItemCount > previousTotal) {
            loading = false;
        }
        if (totalItemCount < previousTotal) {
            // 列表被刷新（清空重载）后重新从第 1 页计
            currentPage = 1;
            loading = false;
        }
        previousTotal = totalItemCount;
        // dy > 0 ignores upward scrolls and layout passes; for example, with 20 items and position
        // 19 visible, page 2 is requested once.
        if (!loading && dy > 0 && totalItemCount > 0
                && layoutManager.findLastVisibleItemPosition() >= totalItemCount - 1) {
            loading = true;
            // If a page adds no items, loading stays true and no further page is requested until
            // the count changes.
            currentPage++;
            onLoadMore(currentPage);
        }
    }

    public abstract void onLoadMore(int currentPage);
}

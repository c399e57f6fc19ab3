/*
 * Stand-in for the SmartRefreshLayout library: a refresh listener that also loads more when the
 * user pulls up at the end of the content (or autoLoadMore runs).
 */
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener extends OnRefreshListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}

/*
 * Stand-in for the SmartRefreshLayout library: the handle a refresh / load-more listener gets,
 * with which it ends the refresh or load-more it was called for.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Ends a running refresh. */
    RefreshLayout finishRefresh();

    /** Ends a running load-more. */
    RefreshLayout finishLoadMore();
}

/*
 * Stand-in for the SmartRefreshLayout library: a layout hosting its content child. Pulling the
 * content down while it is at its top starts a refresh; pulling it up while it can't scroll further
 * down starts a load-more (when a load-more listener is set). The listeners run, and
 * finishRefresh / finishLoadMore end them. No header or footer is drawn: the content follows the
 * finger while pulled.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener refreshListener;
    private OnRefreshLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean disableContentWhenRefresh;

    private final int touchSlop;
    private final float threshold;
    private float downY;
    /** +1 while pulling down (refresh), -1 while pulling up (load more), 0 otherwise. */
    private int pulling;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = 60 * context.getResources().getDisplayMetrics().density;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    /** While a refresh runs, the content gets no touches when this is true. */
    public RefreshLayout setDisableContentWhenRefresh(boolean disable) {
        disableContentWhenRefresh = disable;
        return this;
    }

    /** Starts a refresh as a pull would; false when one is already running or no listener is set. */
    public boolean autoRefresh() {
        if (refreshing || loadingMore || refreshListener == null) {
            return false;
        }
        refreshing = true;
        refreshListener.onRefresh(this);
        return true;
    }

    /** Starts a load-more as a pull up at the end would; false when busy or no listener is set. */
    public boolean autoLoadMore() {
        if (refreshing || loadingMore || loadMoreListener == null) {
            return false;
        }
        loadingMore = true;
        loadMoreListener.onLoadMore(this);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loadingMore = false;
        return this;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return (refreshing && disableContentWhenRefresh) || startsPull(ev);
    }

    /** Tracks the finger and tells whether it has begun pulling the content down or up. */
    private boolean startsPull(MotionEvent ev) {
        View content = content();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulling = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && content != null
                && pulling == 0 && !refreshing && !loadingMore) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && refreshListener != null && !content.canScrollVertically(-1)) {
                pulling = 1;
            } else if (dy < -touchSlop && loadMoreListener != null && !content.canScrollVertically(1)) {
                pulling = -1;
            }
            if (pulling != 0) {
                downY = ev.getY();
            }
        }
        return pulling != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (pulling == 0) {
            // Touches the content left: keep following them to see whether a pull starts.
            // While the content is disabled during a refresh, they are swallowed.
            boolean started = startsPull(ev);
            if (!started) {
                return (refreshing && disableContentWhenRefresh)
                        || (ev.getActionMasked() == MotionEvent.ACTION_DOWN && refreshListener != null)
                        || ev.getActionMasked() == MotionEvent.ACTION_MOVE;
            }
        }
        View content = content();
        float dy = ev.getY() - downY;
        float offset = pulling > 0 ? Math.max(0, dy) : Math.min(0, dy);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (content != null) {
                    content.setTranslationY(offset / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null) {
                    content.setTranslationY(0);
                }
                int direction = pulling;
                pulling = 0;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(offset) >= threshold) {
                    if (direction > 0) {
                        autoRefresh();
                    } else {
                        autoLoadMore();
                    }
                }
                return true;
            default:
                return true;
        }
    }
}

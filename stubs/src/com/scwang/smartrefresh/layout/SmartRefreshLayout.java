/*
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves:
 * a FrameLayout around the list that keeps the refresh / load-more state and calls the listeners.
 * Refresh: autoRefresh() or a pull down while the list is at its top. Load-more (only with an
 * OnRefreshLoadMoreListener): the inner RecyclerView scrolled to its end, or a pull up while the
 * list is at its end. No header/footer animation.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Holds one refresh-or-load state, set by a pull, by the inner list's scroll listener or by
 * autoRefresh, and cleared only by the matching finish call; while either is pending, loadMore
 * does nothing.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private int mState = STATE_NONE;
    private OnRefreshListener mRefreshListener;
    private OnRefreshLoadMoreListener mLoadMoreListener;

    private final int mTouchSlop;
    private final float mTriggerDistance;
    private float mDownY;
    /** 拖动方向：1 下拉刷新，-1 上拉加载，0 无 */
    private int mPullDirection;

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // 列表滚到底部时加载更多
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                loadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = 60 * getResources().getDisplayMetrics().density;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        // Unlike the library, where this only replaces the refresh listener, it also drops any
        // load-more listener here, so it must come before setOnRefreshLoadMoreListener, not after.
        mLoadMoreListener = null;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(final OnRefreshLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mRefreshListener = listener == null ? null : new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                listener.onRefresh(refreshLayout);
            }
        };
        return this;
    }

    /**
     * 开始刷新：状态置为刷新中，再调用刷新监听（监听运行时 isRefreshing() 为 true）
     */
    public boolean autoRefresh() {
        // The listener runs synchronously before this returns, while the library animates its
        // header and calls onRefresh after a delay.
        mState = STATE_REFRESHING;
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
        return true;
    }

    public boolean isRefreshing() {
        return mState == STATE_REFRESHING;
    }

    public boolean isLoading() {
        return mState == STATE_LOADING;
    }

    public SmartRefreshLayout finishRefresh() {
        if (mState == STATE_REFRESHING) {
            // The state clears at once, while the library closes its header with a delayed
            // animation.
            mState = STATE_NONE;
        }
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        if (mState == STATE_LOADING) {
            mState = STATE_NONE;
        }
        return this;
    }

    /**
     * 加载更多：只在设置了加载监听且空闲时触发
     */
    private void loadMore() {
        if (mLoadMoreListener == null || mState != STATE_NONE) {
            return;
        }
        mState = STATE_LOADING;
        mLoadMoreListener.onLoadMore(this);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(mScrollListener);
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).removeOnScrollListener(mScrollListener);
        }
    }

    /** 内容视图：第一个子视图 */
    private boolean canContentScroll(int direction) {
        return getChildCount() > 0 && getChildAt(0).canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPullDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && mRefreshListener != null && !canContentScroll(-1)) {
                    mPullDirection = 1;
                } else if (-dy > mTouchSlop && mLoadMoreListener != null && !canContentScroll(1)) {
                    mPullDirection = -1;
                }
                break;
        }
        return mPullDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 没有子视图接收时自己接收，以便识别拖动
                mDownY = ev.getY();
                mPullDirection = 0;
                return mRefreshListener != null || mLoadMoreListener != null;
            case MotionEvent.ACTION_MOVE:
                if (mPullDirection == 0) {
                    onInterceptTouchEvent(ev);
                }
                return true;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - mDownY;
                if (mPullDirection == 1 && dy >= mTriggerDistance) {
                    autoRefresh();
                } else if (mPullDirection == -1 && -dy >= mTriggerDistance) {
                    loadMore();
                }
                mPullDirection = 0;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mPullDirection = 0;
                return true;
        }
        return true;
    }
}

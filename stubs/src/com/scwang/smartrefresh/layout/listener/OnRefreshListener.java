/*
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves:
 * the pull-down (refresh) listener.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}

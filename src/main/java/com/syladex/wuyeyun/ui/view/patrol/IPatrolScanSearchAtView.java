/*
 * Returns a RecyclerView and a SmartRefreshLayout, letting outside code fill the results and
 * control refreshing.
 */
package com.syladex.wuyeyun.ui.view.patrol;

import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface IPatrolScanSearchAtView {
    RecyclerView getRvContent();

    SmartRefreshLayout getRefreshLayout();
}

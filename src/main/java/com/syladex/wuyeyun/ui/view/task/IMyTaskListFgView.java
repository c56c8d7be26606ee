/*
 * Exposes the refresh layout wrapping a recycler view, so outside code can reload the rows.
 */
package com.syladex.wuyeyun.ui.view.task;

import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface IMyTaskListFgView {
    SmartRefreshLayout getRefreshLayout();
    RecyclerView getRvContent();
}

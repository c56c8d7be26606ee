/*
 * Exposes the refresh layout and the recycler view of a reloadable work list.
 */
package com.syladex.wuyeyun.ui.view.work;

import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface IWorkLayoutAtView {
    SmartRefreshLayout getRefreshLayout();
    RecyclerView getRvContent();
}

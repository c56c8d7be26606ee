/*
 * Exposes a RecyclerView and a SmartRefreshLayout, the same two getters as IReceiptListFgView.
 */
package com.syladex.wuyeyun.ui.view.patrol;

import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface IPatrolListFgView {
    RecyclerView getRvContent();
    SmartRefreshLayout getRefreshLayout();

}

/*
 * Hands the pull-to-refresh layout and the recycler view holding its rows to outside code.
 */
package com.syladex.wuyeyun.ui.view.repair_already;

import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface IAlreadyRepairListFgView {
    SmartRefreshLayout getRefreshLayout();
    RecyclerView getRvContent();
}

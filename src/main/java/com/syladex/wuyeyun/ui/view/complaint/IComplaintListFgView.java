/*
 * Exposes a recycler list and a SmartRefreshLayout refresh container for one screen.
 */
package com.syladex.wuyeyun.ui.view.complaint;

import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface IComplaintListFgView {
    RecyclerView getRvContent();

    SmartRefreshLayout getRefreshLayout();
}

/*
 * Exposes a SmartRefreshLayout refresh container and a recycler list for one screen.
 */
package com.syladex.wuyeyun.ui.view.equipment;

import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface IEquipmentAtView {
    SmartRefreshLayout getRefreshLayout();

    RecyclerView getRvContent();
}

/*
 * Exposes a SmartRefreshLayout refresh container and a recycler list, each through its own getter.
 */
package com.syladex.wuyeyun.ui.view.energy_read;

import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface IEnergyWriteListAtView {

    SmartRefreshLayout getRefreshLayout();

    RecyclerView getRvContent();
}

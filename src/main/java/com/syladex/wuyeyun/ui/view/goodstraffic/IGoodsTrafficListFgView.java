/*
 * Exposes a recycler list and a SmartRefreshLayout refresh container, each through its own getter.
 */
package com.syladex.wuyeyun.ui.view.goodstraffic;

import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface IGoodsTrafficListFgView {

    RecyclerView getRvContent();

    SmartRefreshLayout getRefreshLayout();
}

/*
 * Exposes a RecyclerView and a SmartRefreshLayout, the same two getters declared by the other
 * list-page views here.
 */
package com.syladex.wuyeyun.ui.view.rectification;

import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface IRectificationListFgView {
    RecyclerView getRvContent();
    SmartRefreshLayout getRefreshLayout();

}

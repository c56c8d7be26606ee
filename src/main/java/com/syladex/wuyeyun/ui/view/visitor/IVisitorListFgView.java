/*
 * Hands over the refresh layout and recycler view used to show and reload visitor rows.
 */
package com.syladex.wuyeyun.ui.view.visitor;

import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface IVisitorListFgView {
    SmartRefreshLayout getRefreshLayout();
    RecyclerView getRvContent();
}

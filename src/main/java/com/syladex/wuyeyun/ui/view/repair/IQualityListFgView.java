package com.syladex.wuyeyun.ui.view.repair;

import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Quality list page in the repair package, separate from the interface of the same simple name in
 * the quality package.
 */
public interface IQualityListFgView {
    RecyclerView getRvContent();
    SmartRefreshLayout getRefreshLayout();
}

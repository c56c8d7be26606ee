package com.syladex.wuyeyun.ui.view.repair;

import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * One quality list page inside a refresh container.
 */
public interface IQualityListFgView {
    RecyclerView getRvContent();
    SmartRefreshLayout getRefreshLayout();
}

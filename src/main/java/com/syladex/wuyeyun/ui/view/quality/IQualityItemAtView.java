/*
 * Exposes a RecyclerView and a SmartRefreshLayout, the getters of IQualityClassListAtView without
 * its Button.
 */
package com.syladex.wuyeyun.ui.view.quality;

import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface IQualityItemAtView {
    RecyclerView getRvContent();

    SmartRefreshLayout getRefreshLayout();
}

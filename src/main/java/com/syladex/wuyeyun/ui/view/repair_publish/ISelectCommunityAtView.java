/*
 * Hands over the refresh layout and recycler view so outside code can load and show list rows.
 */
package com.syladex.wuyeyun.ui.view.repair_publish;

import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface ISelectCommunityAtView {
    SmartRefreshLayout getRefreshLayout();
    RecyclerView getRvContent();
}

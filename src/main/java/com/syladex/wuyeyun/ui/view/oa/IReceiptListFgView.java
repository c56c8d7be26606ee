/*
 * Supplies a RecyclerView and a SmartRefreshLayout, the same two getters that IMessageAtView
 * declares.
 */
package com.syladex.wuyeyun.ui.view.oa;

import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface IReceiptListFgView {
    RecyclerView getRvContent();

    SmartRefreshLayout getRefreshLayout();
}

/*
 * View contract that gives a presenter a SmartRefreshLayout and a RecyclerView to fill.
 */
package com.syladex.wuyeyun.ui.view.common;

import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface ICompleteEnterAtView {

    SmartRefreshLayout getRefreshLayout();

    RecyclerView getRvContent();

}

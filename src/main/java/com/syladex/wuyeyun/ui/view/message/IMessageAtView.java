/*
 * Hands out a RecyclerView and a SmartRefreshLayout so outside code can fill the list and drive
 * its refreshing.
 */
package com.syladex.wuyeyun.ui.view.message;

import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface IMessageAtView {

    RecyclerView getRvContent();
    SmartRefreshLayout getRefreshLayout();

}

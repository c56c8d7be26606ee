/*
 * Adds a Button to the usual RecyclerView and SmartRefreshLayout pair, so this list screen also
 * hands out an action control.
 */
package com.syladex.wuyeyun.ui.view.quality;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface IQualityClassListAtView {
    RecyclerView getRvContent();
    SmartRefreshLayout getRefreshLayout();

    Button getBtnLogin();
}

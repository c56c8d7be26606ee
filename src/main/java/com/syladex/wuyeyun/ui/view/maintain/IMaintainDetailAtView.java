/*
 * Exposes a recycler list, its SmartRefreshLayout refresh container and a button, each through its
 * own getter.
 */
package com.syladex.wuyeyun.ui.view.maintain;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface IMaintainDetailAtView {
    SmartRefreshLayout getRefreshLayout();

    RecyclerView getRvContent();

    Button getBtnSave();
}

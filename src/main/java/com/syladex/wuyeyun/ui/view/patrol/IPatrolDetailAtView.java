package com.syladex.wuyeyun.ui.view.patrol;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Patrol detail list, a refreshable list plus an action button.
 */
public interface IPatrolDetailAtView {
    RecyclerView getRvContent();
    SmartRefreshLayout getRefreshLayout();

    Button getBtnSave();
}

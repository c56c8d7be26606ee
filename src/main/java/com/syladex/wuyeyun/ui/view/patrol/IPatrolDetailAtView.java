package com.syladex.wuyeyun.ui.view.patrol;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Patrol detail list; the button is named getLlBtn but is typed as a Button.
 */
public interface IPatrolDetailAtView {
    RecyclerView getRvContent();
    SmartRefreshLayout getRefreshLayout();

    Button getLlBtn();
}

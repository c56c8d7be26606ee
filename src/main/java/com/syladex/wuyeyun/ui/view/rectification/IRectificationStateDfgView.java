/*
 * Returns only a RecyclerView, with no SmartRefreshLayout getter beside it.
 */
package com.syladex.wuyeyun.ui.view.rectification;

import android.support.v7.widget.RecyclerView;

public interface IRectificationStateDfgView {
    RecyclerView getRvContent();
}

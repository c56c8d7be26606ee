/*
 * Exposes a Button and a RecyclerView. Unlike the list views here, it has no SmartRefreshLayout
 * getter.
 */
package com.syladex.wuyeyun.ui.view.rectification;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;

public interface IRectificationDetailAtView {
    Button getBtnLogin();

    RecyclerView getRvContent();
}

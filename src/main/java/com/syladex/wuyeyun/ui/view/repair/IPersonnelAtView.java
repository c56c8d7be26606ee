/*
 * Hands out a RecyclerView, a SmartRefreshLayout and an EditText, so outside code can read typed
 * text and fill or refresh the list.
 */
package com.syladex.wuyeyun.ui.view.repair;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface IPersonnelAtView {
    RecyclerView getRvContent();
    SmartRefreshLayout getRefreshLayout();
    EditText getEtSearch();

}

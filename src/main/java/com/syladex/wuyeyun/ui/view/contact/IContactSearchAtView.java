/*
 * Exposes a search screen's widgets: the project's own SearchView, a recycler list and a
 * SmartRefreshLayout refresh container.
 */
package com.syladex.wuyeyun.ui.view.contact;

import android.support.v7.widget.RecyclerView;

import com.syladex.wuyeyun.widget.SearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface IContactSearchAtView {
    SmartRefreshLayout getRefreshLayout();

    RecyclerView getRvContent();

    SearchView getSearchView();
}

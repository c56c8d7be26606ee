/*
 * Exposes the single recycler list of one screen through a getter.
 */
package com.syladex.wuyeyun.ui.view.main;

import android.support.v7.widget.RecyclerView;

public interface IContactFgView {
    RecyclerView getRvContent();
}

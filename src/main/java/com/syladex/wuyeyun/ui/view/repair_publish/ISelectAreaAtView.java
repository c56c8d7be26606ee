/*
 * Exposes the single recycler view this screen lists its contents in.
 */
package com.syladex.wuyeyun.ui.view.repair_publish;

import android.support.v7.widget.RecyclerView;

public interface ISelectAreaAtView {
    RecyclerView getRvContent();
}

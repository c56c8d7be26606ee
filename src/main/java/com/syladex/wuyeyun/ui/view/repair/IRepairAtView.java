/*
 * Exposes a single RecyclerView and no other widget to outside code.
 */
package com.syladex.wuyeyun.ui.view.repair;

import android.support.v7.widget.RecyclerView;

public interface IRepairAtView {
    RecyclerView getRvContent();

}

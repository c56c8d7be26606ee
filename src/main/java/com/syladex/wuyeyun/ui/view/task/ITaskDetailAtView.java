/*
 * Exposes a detail screen's recycler view, two linear layouts and pause and complete buttons, so
 * outside code can fill and wire them.
 */
package com.syladex.wuyeyun.ui.view.task;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;

public interface ITaskDetailAtView {
    RecyclerView getRvContent();
    LinearLayout getLlCannot();
    LinearLayout getLlState();
    Button getBtnPause();
    Button getBtnComplete();
}

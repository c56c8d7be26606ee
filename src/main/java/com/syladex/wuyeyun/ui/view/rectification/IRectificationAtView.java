/*
 * Offers a Button, an EditText and a RecyclerView, so outside code can read typed input and fill
 * the list.
 */
package com.syladex.wuyeyun.ui.view.rectification;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;

public interface IRectificationAtView {
    Button getBtnLogin();

    EditText getEtMeasures();

    RecyclerView getRecyclerView();
}

/*
 * Exposes the widgets of an input form: address and content fields, a button, an area label and a
 * recycler view.
 */
package com.syladex.wuyeyun.ui.view.repair_publish;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public interface IRepairContentAtView {
    EditText getEtAddress();
    EditText getEtContent();
    Button getBtnLogin();
    TextView getTvSelectArea();
    RecyclerView getRecyclerView();
}

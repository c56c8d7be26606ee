/*
 * Gives outside code a RecyclerView, two TextViews, two EditTexts and a Button. It can read the
 * typed text, set both TextView labels and fill the list through these getters.
 */
package com.syladex.wuyeyun.ui.view.repair;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public interface IUpdateRepairContentAtView {

    RecyclerView getRecyclerView();

    TextView getTvSelectArea();

    EditText getEtContent();

    EditText getEtAddress();

    Button getBtnLogin();

    TextView getTvRepairArea();
}

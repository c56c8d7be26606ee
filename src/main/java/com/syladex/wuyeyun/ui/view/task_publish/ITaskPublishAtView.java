/*
 * Exposes the widgets of a publish form: a content field, an urgency icon and its row, a button,
 * labels for assigner and date, and two separate recycler views.
 */
package com.syladex.wuyeyun.ui.view.task_publish;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public interface ITaskPublishAtView {
    EditText getEtContent();
    ImageView getIvIsUrgent();
    LinearLayout getLlUrgent();
    Button getBtnLogin();
    RecyclerView getRecyclerView();

    TextView getTvAssigner();
    TextView getTvRequireDate();
    RecyclerView getRvContent();
}

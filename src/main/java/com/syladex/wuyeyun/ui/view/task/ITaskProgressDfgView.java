/*
 * Exposes a text input and the text view acting as its button.
 */
package com.syladex.wuyeyun.ui.view.task;

import android.widget.EditText;
import android.widget.TextView;

public interface ITaskProgressDfgView {
    TextView getBtnLogin();
    EditText getEtContent();
}

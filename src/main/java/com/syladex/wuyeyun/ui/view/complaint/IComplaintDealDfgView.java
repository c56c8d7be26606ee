/*
 * Exposes one screen's widgets: an input field, a radio group with its two radio buttons, and a
 * text view.
 */
package com.syladex.wuyeyun.ui.view.complaint;

import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

public interface IComplaintDealDfgView {
    TextView getBtnLogin();

    EditText getEtContent();

    RadioGroup getRgDealType();

    RadioButton getRBtnPhone();

    RadioButton getRBtnComeOn();
}

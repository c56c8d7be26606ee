/*
 * Gives outside code the widgets of an input screen: TextView labels, five EditText fields and one
 * Button. Through these getters it can read what was typed, set the label text and react to the
 * button without looking up views itself.
 */
package com.syladex.wuyeyun.ui.view.oa;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public interface IChangeFormalAtView {
    TextView getTvEntryDate();

    TextView getTvTrialStartDate();

    TextView getTvTrialEndDate();

    TextView getTvChangeType();

    EditText getEtPost();

    EditText getEtEducation();

    EditText getEtTotal();

    EditText getEtChangEexplain();

    EditText getEtChangeReason();

    TextView getTvPersonnelName();

    TextView getTvAuditingName();

    Button getBtnLogin();


}

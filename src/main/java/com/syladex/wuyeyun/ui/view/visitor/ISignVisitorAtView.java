/*
 * Exposes every widget of a visitor form, from house and identity fields to host, cause and
 * remarks, plus the leave-date row with its tip and label, and a button.
 */
package com.syladex.wuyeyun.ui.view.visitor;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public interface ISignVisitorAtView {
    TextView getTvHouse();
    EditText getEtVisitorName();
    EditText getEtVisitorPhone();
    TextView getTvCertificateType();
    EditText getEtCertificateNo();
    EditText getEtMaster();
    EditText getEtMasterPhone();
    EditText getEtCause();
    EditText getEtRemarks();
    LinearLayout getLlLeavedate();
    TextView getTvLeavedateTip();
    TextView getTvLeavedate();
    Button getBtnLogin();
}

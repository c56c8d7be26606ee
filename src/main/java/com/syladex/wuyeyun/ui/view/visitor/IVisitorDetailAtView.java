/*
 * Declares the same widget getters as the visitor sign form, in the same order, so a detail screen
 * can show a visitor record using identical fields.
 */
package com.syladex.wuyeyun.ui.view.visitor;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public interface IVisitorDetailAtView {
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

/*
 * Exposes an input screen's widgets: three TextView labels, eight EditText fields and one Button,
 * so outside code can read input and set labels. Unlike the other forms here, the Upper getter of
 * the amount pair is declared before the Lower one.
 */
package com.syladex.wuyeyun.ui.view.oa;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public interface ICostApplyAtView {
    TextView getTvPersonnelName();

    EditText getEtProjectName();

    TextView getTvLoanType();

    EditText getEtUpperAmount();

    EditText getEtLowerAmount();

    EditText getEtSupplier();

    EditText getEtExplain();

    EditText getEtUse();

    EditText getEtAccounts();

    EditText getEtOpeningBank();

    TextView getTvAuditingName();

    Button getBtnLogin();

}

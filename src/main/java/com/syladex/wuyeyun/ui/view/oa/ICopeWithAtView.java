/*
 * Lets outside code reach an input screen's widgets: two TextView labels, one Button and thirteen
 * EditText fields, eight of which form four Lower/Upper pairs. Entered values are read through
 * these getters.
 */
package com.syladex.wuyeyun.ui.view.oa;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public interface ICopeWithAtView {
    TextView getTvPersonnelName();

    EditText getEtProjectName();

    EditText getEtSupplier();

    EditText getEtContent();

    /**
     * Each amount comes as a Lower and an Upper EditText, and callers must read both fields of a
     * pair separately.
     */
    EditText getEtLowerAmount();

    EditText getEtUpperAmount();

    EditText getEtLowerApplyAmount();

    EditText getEtUpperApplyAmount();

    EditText getEtLowerRatifyAmount();

    EditText getEtUpperRatifyAmount();

    EditText getEtLowerPayedAmount();

    EditText getEtUpperPayedAmount();

    EditText getEtAccounts();

    EditText getEtOpeningBank();

    TextView getTvAuditingName();

    Button getBtnLogin();
}

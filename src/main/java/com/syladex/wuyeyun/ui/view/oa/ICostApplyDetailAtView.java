/*
 * Mirrors the eight EditText getters and getTvLoanType from ICostApplyAtView and drops its two
 * name labels. Its single Button is swapped for Reject and Through buttons plus a LinearLayout.
 */
package com.syladex.wuyeyun.ui.view.oa;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public interface ICostApplyDetailAtView {
    EditText getEtProjectName();

    TextView getTvLoanType();

    EditText getEtUpperAmount();

    EditText getEtLowerAmount();

    EditText getEtSupplier();

    EditText getEtExplain();

    EditText getEtUse();

    EditText getEtAccounts();

    EditText getEtOpeningBank();

    Button getBtnReject();

    Button getBtnThrough();

    LinearLayout getLlBottomBtn();

}

/*
 * Returns the same thirteen EditText fields as ICopeWithAtView, including its four Lower/Upper
 * pairs, but no TextView getters. In place of its single Button it offers Reject and Through
 * buttons plus a LinearLayout.
 */
package com.syladex.wuyeyun.ui.view.oa;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public interface ICopeWithDetailAtView {
    EditText getEtProjectName();

    EditText getEtSupplier();

    EditText getEtContent();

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

    Button getBtnReject();

    Button getBtnThrough();

    LinearLayout getLlBottomBtn();
}

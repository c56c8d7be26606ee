/*
 * Offers the same TextView labels and five EditText fields as IChangeFormalAtView, drops its two
 * name labels, and replaces its single Button with Reject and Through buttons plus a LinearLayout.
 */
package com.syladex.wuyeyun.ui.view.oa;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public interface IChangeFormalDetailAtView {
    TextView getTvEntryDate();

    TextView getTvTrialStartDate();

    TextView getTvTrialEndDate();

    TextView getTvChangeType();

    Button getBtnReject();

    Button getBtnThrough();

    EditText getEtPost();

    EditText getEtEducation();

    EditText getEtTotal();

    EditText getEtChangEexplain();

    EditText getEtChangeReason();

    /**
     * Returned as a LinearLayout, so callers can change the visibility of this container as a
     * whole rather than one child at a time.
     */
    LinearLayout getLlBottomBtn();
}

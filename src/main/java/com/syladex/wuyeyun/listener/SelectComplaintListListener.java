/*
 * Callback interface that gives one chosen Complaint object to the implementer on success.
 */
package com.syladex.wuyeyun.listener;

import com.syladex.wuyeyun.model.complaint.Complaint;

public interface SelectComplaintListListener {

    void onSuccess(Complaint cpmplaint);
}

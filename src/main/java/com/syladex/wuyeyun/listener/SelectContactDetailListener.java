/*
 * Callback interface that gives one chosen ContactDetail object to the implementer on success.
 */
package com.syladex.wuyeyun.listener;

import com.syladex.wuyeyun.model.contact.ContactDetail;

public interface SelectContactDetailListener {
    void onSuccess(ContactDetail contactDetail);
}

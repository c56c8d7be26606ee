/*
 * Callback interface that gives one chosen Maintain object to the implementer on success.
 */
package com.syladex.wuyeyun.listener;

import com.syladex.wuyeyun.model.maintain.Maintain;

public interface SelectMaintainListener {

    void onSuccess(Maintain maintain);
}

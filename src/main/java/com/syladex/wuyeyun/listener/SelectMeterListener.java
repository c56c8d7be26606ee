/*
 * Callback interface that gives one chosen Meter object to the implementer on success.
 */
package com.syladex.wuyeyun.listener;

import com.syladex.wuyeyun.model.meter.Meter;

public interface SelectMeterListener {

    void onSuccess(Meter meter);
}

/*
 * Callback interface that gives one description string to the implementer on success.
 */
package com.syladex.wuyeyun.listener;

public interface SelectEnergyWriteListListener {

    void onSuccess(String des);
}

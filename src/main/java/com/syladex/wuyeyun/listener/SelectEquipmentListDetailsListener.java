/*
 * Callback interface that gives one chosen EquipmentListDetails object to the implementer on
 * success.
 */
package com.syladex.wuyeyun.listener;

import com.syladex.wuyeyun.model.equipment.EquipmentListDetails;

public interface SelectEquipmentListDetailsListener {

    void onSuccess(EquipmentListDetails equipment);
}

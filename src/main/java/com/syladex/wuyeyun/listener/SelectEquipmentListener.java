/*
 * Callback interface that reports a selection as an id string plus a description string.
 */
package com.syladex.wuyeyun.listener;

/**
 * 选择设备状态接口回调
 */
public interface SelectEquipmentListener {

    void onSuccess(String id, String des);
}

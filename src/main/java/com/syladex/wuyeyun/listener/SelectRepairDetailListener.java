/*
 * Callback interface that passes only the chosen record's id string.
 */
package com.syladex.wuyeyun.listener;

/**
 * 选择维修详情接口回调
 */
public interface SelectRepairDetailListener {

    void onSuccess(String id);
}

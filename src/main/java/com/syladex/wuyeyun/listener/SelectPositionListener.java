/*
 * Callback interface that passes only the chosen item's integer position.
 */
package com.syladex.wuyeyun.listener;

/**
 * 岗位
 */
public interface SelectPositionListener {

    void onSuccess(int pos);
}

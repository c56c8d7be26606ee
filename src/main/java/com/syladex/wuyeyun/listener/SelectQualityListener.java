/*
 * Callback interface that reports a chosen quality entry as an id string plus a description.
 */
package com.syladex.wuyeyun.listener;

public interface SelectQualityListener {

    void onSuccess(String id, String des);
}

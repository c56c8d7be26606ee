/*
 * Callback interface that reports a chosen class as an id string plus a description.
 */
package com.syladex.wuyeyun.listener;

public interface SelectQualityClassListListener {

    void onSuccess(String id, String des);
}

/*
 * Callback interface that reports a chosen receipt entry as an id string plus a name string.
 */
package com.syladex.wuyeyun.listener;

public interface SelectReceiptListListener {

    void onSuccess(String id, String name);
}

/*
 * Callback interface that reports a click or a delete for an item position.
 */
package com.syladex.wuyeyun.listener;

public interface AdapterListener {

    void onClick(int pos);

    void onDelete(int pos);

}

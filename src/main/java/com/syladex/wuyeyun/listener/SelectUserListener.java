/*
 * Callback interface that reports either a removal by position or a chosen user id.
 */
package com.syladex.wuyeyun.listener;

public interface SelectUserListener {

    void onTrash(int pos);

    void onSuccess(long userId);
}

/*
 * Callback interface that gives one chosen RectificationItem object to the implementer on success.
 */
package com.syladex.wuyeyun.listener;

import com.syladex.wuyeyun.model.rectification.RectificationItem;

public interface SelectRectificationItemListener {

    void onSuccess(RectificationItem rectificationItem);
}

/*
 * Callback interface that gives one RectificationList object to the implementer on success.
 */
package com.syladex.wuyeyun.listener;

import com.syladex.wuyeyun.model.rectification.RectificationList;

/**
 * 整改接口回调
 **/
public interface RectificationListListener {

    void onSuccess(RectificationList rectificationList);
}

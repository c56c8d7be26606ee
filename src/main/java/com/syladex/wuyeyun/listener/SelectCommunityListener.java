/*
 * Callback interface that reports a Build being added or removed at a position.
 */
package com.syladex.wuyeyun.listener;

import com.syladex.wuyeyun.model.Build;

public interface SelectCommunityListener {

    void onAdd(Build area, int pos);

    void onRemove(Build area, int pos);
}

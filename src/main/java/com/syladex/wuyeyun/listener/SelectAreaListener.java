/*
 * Callback interface that gives the next chosen Build area to the implementer.
 */
package com.syladex.wuyeyun.listener;

import com.syladex.wuyeyun.model.Build;

public interface SelectAreaListener {

    void onNextArea(Build area);
}

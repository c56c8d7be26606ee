/*
 * Callback interface that gives one chosen EnterState object to the implementer on success.
 */
package com.syladex.wuyeyun.listener;

import com.syladex.wuyeyun.model.completeEnter.EnterState;

public interface SelectEnterStateListener {

    void onSuccess(EnterState state);
}

/*
 * Callback interface that gives one chosen EnterEditText object to the implementer on success.
 */
package com.syladex.wuyeyun.listener;

import com.syladex.wuyeyun.model.completeEnter.EnterEditText;

public interface SelectEnterEditTextListener {

    void onSuccess(EnterEditText editText);
}

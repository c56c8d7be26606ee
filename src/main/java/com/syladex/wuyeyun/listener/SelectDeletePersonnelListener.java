/*
 * Callback interface that gives one Personnel object to the implementer on success.
 */
package com.syladex.wuyeyun.listener;

import com.syladex.wuyeyun.model.Personnel;

public interface SelectDeletePersonnelListener {

    void onSuccess(Personnel personnel);
}

/*
 * Callback interface that gives a Personnel object together with its list position.
 */
package com.syladex.wuyeyun.listener;

import com.syladex.wuyeyun.model.Personnel;

public interface SelectDepartmentListener {

    void onSuccess(Personnel personnel, int pos);
}

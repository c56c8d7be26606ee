/*
 * Callback interface that passes a chosen Personnel object and its integer position.
 */
package com.syladex.wuyeyun.listener;

import com.syladex.wuyeyun.model.Personnel;

/**
 * 选择员工状态回调
 */
public interface SelectPersonnelListener {

    void onSelectPersonnel(Personnel personnel, int pos);
}

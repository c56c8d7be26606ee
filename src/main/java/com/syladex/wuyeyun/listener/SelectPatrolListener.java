/*
 * Callback interface that gives one chosen Patrol entity to the implementer on success.
 */
package com.syladex.wuyeyun.listener;

import com.syladex.wuyeyun.greedao.entity.Patrol;

public interface SelectPatrolListener {

    void onSuccess(Patrol patrol);
}

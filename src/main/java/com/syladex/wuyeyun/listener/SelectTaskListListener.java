/*
 * Callback interface that gives one chosen Task object to the implementer on success.
 */
package com.syladex.wuyeyun.listener;

import com.syladex.wuyeyun.model.task.Task;

public interface SelectTaskListListener {

    void onSuccess(Task task);
}

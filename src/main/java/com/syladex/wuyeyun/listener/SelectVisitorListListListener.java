/*
 * Callback interface that gives one chosen Visitor object to the implementer on success.
 */
package com.syladex.wuyeyun.listener;

import com.syladex.wuyeyun.model.visitor.Visitor;

public interface SelectVisitorListListListener {

    void onSuccess(Visitor visitor);
}

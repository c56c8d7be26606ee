/*
 * Declares no methods, so callers holding this type get no widget access.
 */
package com.syladex.wuyeyun.ui.view.patrol;

public interface IPatrolConnectionAtView {
}

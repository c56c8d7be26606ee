/*
 * Exposes the single button of one screen through a getter.
 */
package com.syladex.wuyeyun.ui.view.main;

import android.widget.Button;

public interface ISplashAtView {
    Button getBtnJump();
}

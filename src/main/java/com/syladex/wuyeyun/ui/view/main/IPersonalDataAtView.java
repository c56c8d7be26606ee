/*
 * Exposes five of the project's LeftRightView rows for one screen, each through its own getter.
 */
package com.syladex.wuyeyun.ui.view.main;

import com.syladex.wuyeyun.widget.LeftRightView;

public interface IPersonalDataAtView {
    LeftRightView getTvHead();

    LeftRightView getTvUsername();

    LeftRightView getTvPhone();

    LeftRightView getTvSex();

    LeftRightView getTvBirth();
}

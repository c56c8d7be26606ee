/*
 * Exposes six of the project's InputSelectBoxView widgets and one button, so every field of the
 * form is reached through this interface.
 */
package com.syladex.wuyeyun.ui.view.goodstraffic;

import android.widget.Button;

import com.syladex.wuyeyun.widget.InputSelectBoxView;

public interface ISignGoodsTrafficAtView {
    InputSelectBoxView getTime();

    InputSelectBoxView getRealname();

    InputSelectBoxView getGoods();

    InputSelectBoxView getPhone();

    InputSelectBoxView getHouse();

    InputSelectBoxView getRemark();

    Button getBtnLogin();
}

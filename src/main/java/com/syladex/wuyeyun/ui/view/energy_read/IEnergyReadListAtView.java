/*
 * Exposes one text view and four layout containers for a screen, each reached through its own
 * getter.
 */
package com.syladex.wuyeyun.ui.view.energy_read;

import android.widget.LinearLayout;
import android.widget.TextView;

public interface IEnergyReadListAtView {

    TextView getTvSelectBuild();

    LinearLayout getHouseElectricMeter();

    LinearLayout getPublicElectricMeter();

    LinearLayout getHouseWaterMeter();

    LinearLayout getPublicWaterMeter();
}

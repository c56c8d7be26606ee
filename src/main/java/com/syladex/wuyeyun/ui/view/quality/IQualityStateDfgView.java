/*
 * Exposes two TextViews, getTvPerson and getTvLastdate, for outside code to fill.
 */
package com.syladex.wuyeyun.ui.view.quality;

import android.widget.TextView;

public interface IQualityStateDfgView {
    TextView getTvPerson();

    TextView getTvLastdate();
}

/*
 * Exposes a detail screen's widgets, so code holding only this interface can fill eight text views
 * and reach two buttons and two layout containers.
 */
package com.syladex.wuyeyun.ui.view.complaint;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public interface IComplaintDetailAtView {

    TextView getTvName();

    TextView getTvDate();

    TextView getTvStatus();

    TextView getTvAddress();

    TextView getTvTaskContent();

    TextView getTvDealDate();

    TextView getTvDealState();

    TextView getTvDealResult();

    Button getBtnPause();

    Button getBtnComplete();

    LinearLayout getLlCannot();

    LinearLayout getLlState();
}

/*
 * Exposes the widgets of a detail screen to outside code. These are a progress label, a separate
 * linear layout, four numbered state layouts, text and two image views for the record, and five
 * action buttons that are declared apart from the rest.
 */
package com.syladex.wuyeyun.ui.view.repair_publish;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public interface IRepairDetailAtView {
    Button getBtnUpdate();
    TextView getTvProgress();
    LinearLayout getLlCannot();
    LinearLayout getLlState0();
    LinearLayout getLlState1();
    LinearLayout getLlState2();
    LinearLayout getLlState3();

    TextView getTvRepairArea();
    TextView getTvName();
    TextView getTvAddress();
    ImageView getIvImage1();
    ImageView getIvImage2();
    TextView getTvRepairContent();
    TextView getTvTime();


    Button getBtnStart();
    Button getBtnComplete();
    Button getBtnPause();
    Button getBtnAllot();
    Button getBtnOrder();
}

/*
 * Exposes the flash icon and its tip label of a scanning screen.
 */
package com.syladex.wuyeyun.ui.view.scan;

import android.widget.ImageView;
import android.widget.TextView;

public interface IScanAtView {
    ImageView getIvFlash();
    TextView getTvFlashTip();
}

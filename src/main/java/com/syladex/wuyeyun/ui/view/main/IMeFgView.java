/*
 * Exposes six text views and two relative layouts, so callers can fill in the text and reach both
 * layout rows.
 */
package com.syladex.wuyeyun.ui.view.main;

import android.widget.RelativeLayout;
import android.widget.TextView;

public interface IMeFgView {
    TextView getTvBarTitle();

    RelativeLayout getRlPersonalData();

    RelativeLayout getRlLoginOut();

    TextView getTvCompanyName();

    TextView getTvUsername();

    TextView getCommunityName();

    TextView getPostName();

    TextView getInTime();
}

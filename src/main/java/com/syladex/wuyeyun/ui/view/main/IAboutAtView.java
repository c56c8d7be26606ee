/*
 * Exposes two text views of one screen through separate getters.
 */
package com.syladex.wuyeyun.ui.view.main;

import android.widget.TextView;

public interface IAboutAtView {

    TextView getTvVersion();

    TextView getTvUpdateContent();
}

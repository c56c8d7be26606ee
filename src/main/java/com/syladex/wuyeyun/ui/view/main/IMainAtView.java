/*
 * Exposes one screen's view pager and its CommonTabLayout tab bar.
 */
package com.syladex.wuyeyun.ui.view.main;

import android.support.v4.view.ViewPager;

import com.flyco.tablayout.CommonTabLayout;

public interface IMainAtView {
    ViewPager getVp();

    CommonTabLayout getCtl();
}

/*
 * Exposes one screen's SlidingTabLayout tab strip and its support-library view pager.
 */
package com.syladex.wuyeyun.ui.view.complaint;

import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

public interface IComplaintListAtView {
    SlidingTabLayout getTabLayout();

    ViewPager getViewPager();
}

/*
 * Supplies a ViewPager and a SlidingTabLayout, matching the other tabbed list views.
 */
package com.syladex.wuyeyun.ui.view.repair;

import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

public interface IRepairListAtView {
    ViewPager getViewPager();

    SlidingTabLayout getTabLayout();

}

/*
 * Supplies a ViewPager and a SlidingTabLayout, matching the other tabbed list views in this
 * package set.
 */
package com.syladex.wuyeyun.ui.view.quality;

import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

public interface IQualityListAtView {
    ViewPager getViewPager();

    SlidingTabLayout getTabLayout();

}

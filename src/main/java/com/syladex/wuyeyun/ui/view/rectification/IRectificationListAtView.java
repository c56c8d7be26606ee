/*
 * Returns a ViewPager and a SlidingTabLayout, the same tabbed paging pair as the other list views.
 */
package com.syladex.wuyeyun.ui.view.rectification;

import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

public interface IRectificationListAtView {
    ViewPager getViewPager();

    SlidingTabLayout getTabLayout();

}

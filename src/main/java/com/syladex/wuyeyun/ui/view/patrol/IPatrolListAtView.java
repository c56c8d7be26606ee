/*
 * Returns the ViewPager and SlidingTabLayout pair, the same shape as IReceiptListAtView.
 */
package com.syladex.wuyeyun.ui.view.patrol;

import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

public interface IPatrolListAtView {
    ViewPager getViewPager();

    SlidingTabLayout getTabLayout();

}

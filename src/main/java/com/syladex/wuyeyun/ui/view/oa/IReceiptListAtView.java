/*
 * Returns a ViewPager and a SlidingTabLayout, the two widgets a tabbed paged screen is built from.
 */
package com.syladex.wuyeyun.ui.view.oa;

import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

public interface IReceiptListAtView {
    ViewPager getViewPager();

    SlidingTabLayout getTabLayout();

}

/*
 * Exposes one screen's view pager and its SlidingTabLayout tab strip.
 */
package com.syladex.wuyeyun.ui.view.goodstraffic;

import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

public interface IGoodsTrafficListAtView {

    ViewPager getViewPager();

    SlidingTabLayout getTabLayout();
}

/*
 * Exposes the tab strip and the pager it switches between list pages.
 */
package com.syladex.wuyeyun.ui.view.task;

import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

public interface IMyTaskListAtView {
    SlidingTabLayout getTabLayout();
    ViewPager getViewPager();
}

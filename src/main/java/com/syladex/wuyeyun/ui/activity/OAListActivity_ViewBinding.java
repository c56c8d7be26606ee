/*
 * Binds and releases the tab strip and view pager fields of an OAListActivity. The constructors
 * look the views up in the given root after the base binder has run. unbind clears these fields
 * and then lets the base class release its own.
 */
package com.syladex.wuyeyun.ui.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity_ViewBinding;

/**
 * Binder for the tab strip and the view pager of activity_general_tab.
 */
public class OAListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OAListActivity target;

  @UiThread
  public OAListActivity_ViewBinding(OAListActivity target) {
    // Defaults the root to the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OAListActivity_ViewBinding(OAListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both views are required; a missing id or wrong type throws while binding.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OAListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    super.unbind();
  }
}

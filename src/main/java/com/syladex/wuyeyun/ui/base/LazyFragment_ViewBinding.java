package com.syladex.wuyeyun.ui.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the optional toolbar, empty-state, refresh and list views of a LazyFragment under its root
 * view; every lookup is optional, so a layout without an id leaves that field null.
 */
public class LazyFragment_ViewBinding implements Unbinder {
  private LazyFragment target;

  @UiThread
  public LazyFragment_ViewBinding(LazyFragment target, View source) {
    this.target = target;

    target.mTvLeft = Utils.findOptionalViewAsType(source, R.id.tvLeft, "field 'mTvLeft'", TextView.class);
    target.mIvLeft = Utils.findOptionalViewAsType(source, R.id.ivLeft, "field 'mIvLeft'", ImageView.class);
    target.mTvBarTitle = Utils.findOptionalViewAsType(source, R.id.tvBarTitle, "field 'mTvBarTitle'", TextView.class);
    target.mTvRight = Utils.findOptionalViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
    target.mIvRight = Utils.findOptionalViewAsType(source, R.id.ivRight, "field 'mIvRight'", ImageView.class);
    target.mIvRight2 = Utils.findOptionalViewAsType(source, R.id.ivRight2, "field 'mIvRight2'", ImageView.class);
    target.mEmptyLayout = Utils.findOptionalViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mRefreshLayout = Utils.findOptionalViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvContent = Utils.findOptionalViewAsType(source, R.id.rvContent, "field 'mRvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LazyFragment target = this.target;
    // A second unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases view references so the fragment does not keep views after its view is destroyed.
    target.mTvLeft = null;
    target.mIvLeft = null;
    target.mTvBarTitle = null;
    target.mTvRight = null;
    target.mIvRight = null;
    target.mIvRight2 = null;
    target.mEmptyLayout = null;
    target.mRefreshLayout = null;
    target.mRvContent = null;
  }
}

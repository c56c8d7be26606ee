/*
 * Butter Knife binding for the scan screen: it finds the bar, flash icon, flash tip and fragment
 * container in the source view and writes them into the activity. unbind nulls those fields in the
 * same order before releasing the base bindings.
 */
package com.syladex.wuyeyun.ui.activity.scan;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity_ViewBinding;

public class ScanActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ScanActivity target;

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target) {
    // With no source given, the window's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws, naming the field, if its id is missing or the view has another
    // type.
    target.mRlBar = Utils.findRequiredViewAsType(source, R.id.rlBar, "field 'mRlBar'", RelativeLayout.class);
    target.mIvFlash = Utils.findRequiredViewAsType(source, R.id.ivFlash, "field 'mIvFlash'", ImageView.class);
    target.mTvFlashTip = Utils.findRequiredViewAsType(source, R.id.tvFlashTip, "field 'mTvFlashTip'", TextView.class);
    target.mFlMyContainer = Utils.findRequiredViewAsType(source, R.id.flMyContainer, "field 'mFlMyContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ScanActivity target = this.target;
    // Throws on a second unbind; target is nulled first so the binding cannot act again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlBar = null;
    target.mIvFlash = null;
    target.mTvFlashTip = null;
    target.mFlMyContainer = null;

    super.unbind();
  }
}

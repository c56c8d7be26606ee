/*
 * Butter Knife binding that assigns the area list to the activity when constructed and clears it
 * on unbind, with base views handled by the parent binding.
 */
package com.syladex.wuyeyun.ui.activity.repair_publish;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity_ViewBinding;

public class SelectAreaActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectAreaActivity target;

  @UiThread
  public SelectAreaActivity_ViewBinding(SelectAreaActivity target) {
    // With no source given, the window's decor view is searched, so the content view must be set
    // by then.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAreaActivity_ViewBinding(SelectAreaActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if rvContent is missing from the layout or is not a RecyclerView.
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'mRvContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectAreaActivity target = this.target;
    // Unbinding twice throws; clearing target first marks this binding as used up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContent = null;

    super.unbind();
  }
}

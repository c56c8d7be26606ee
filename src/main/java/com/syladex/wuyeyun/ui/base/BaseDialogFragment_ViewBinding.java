/*
 * Fills the optional toolbar and empty-state fields of a BaseDialogFragment from its inflated root
 * view, and nulls them on unbind. Unlike the activity binding, it takes the source view explicitly
 * and binds no refresh layout or list.
 */
package com.syladex.wuyeyun.ui.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.widget.EmptyLayout;

public class BaseDialogFragment_ViewBinding implements Unbinder {
  private BaseDialogFragment target;

  @UiThread
  public BaseDialogFragment_ViewBinding(BaseDialogFragment target, View source) {
    this.target = target;

    // A missing id leaves the field null; a view of the wrong type raises an error naming the
    // quoted field.
    target.mTvLeft = Utils.findOptionalViewAsType(source, R.id.tvLeft, "field 'mTvLeft'", TextView.class);
    target.mIvLeft = Utils.findOptionalViewAsType(source, R.id.ivLeft, "field 'mIvLeft'", ImageView.class);
    target.mTvBarTitle = Utils.findOptionalViewAsType(source, R.id.tvBarTitle, "field 'mTvBarTitle'", TextView.class);
    target.mTvRight = Utils.findOptionalViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
    target.mIvRight = Utils.findOptionalViewAsType(source, R.id.ivRight, "field 'mIvRight'", ImageView.class);
    target.mIvRight2 = Utils.findOptionalViewAsType(source, R.id.ivRight2, "field 'mIvRight2'", ImageView.class);
    target.mEmptyLayout = Utils.findOptionalViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseDialogFragment target = this.target;
    // Unbinding twice throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLeft = null;
    target.mIvLeft = null;
    target.mTvBarTitle = null;
    target.mTvRight = null;
    target.mIvRight = null;
    target.mIvRight2 = null;
    target.mEmptyLayout = null;
  }
}

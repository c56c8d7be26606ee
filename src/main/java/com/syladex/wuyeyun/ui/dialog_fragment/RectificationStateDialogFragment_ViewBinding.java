/*
 * Binds RectificationStateDialogFragment's list and submit views by id after the base binding
 * runs, and clears them in unbind before handing off to the base unbind.
 */
package com.syladex.wuyeyun.ui.dialog_fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseDialogFragment_ViewBinding;

public class RectificationStateDialogFragment_ViewBinding extends BaseDialogFragment_ViewBinding {
  private RectificationStateDialogFragment target;

  @UiThread
  public RectificationStateDialogFragment_ViewBinding(RectificationStateDialogFragment target,
      View source) {
    super(target, source);
    this.target = target;

    // Throws, naming the field, if the id is absent or the view is not a RecyclerView.
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'mRvContent'", RecyclerView.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'mBtnLogin'", TextView.class);
  }

  @Override
  public void unbind() {
    RectificationStateDialogFragment target = this.target;
    // Guards against a second unbind, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContent = null;
    target.mBtnLogin = null;

    super.unbind();
  }
}

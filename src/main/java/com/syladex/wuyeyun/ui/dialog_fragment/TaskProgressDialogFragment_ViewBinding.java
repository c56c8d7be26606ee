/*
 * Binds TaskProgressDialogFragment's text field and submit button by id once the base binding has
 * run, and clears both in unbind ahead of the base unbind.
 */
package com.syladex.wuyeyun.ui.dialog_fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseDialogFragment_ViewBinding;

public class TaskProgressDialogFragment_ViewBinding extends BaseDialogFragment_ViewBinding {
  private TaskProgressDialogFragment target;

  @UiThread
  public TaskProgressDialogFragment_ViewBinding(TaskProgressDialogFragment target, View source) {
    super(target, source);
    this.target = target;

    // Fails with an exception naming the field if the layout lacks the id or the view's type does
    // not match.
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'mEtContent'", EditText.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'mBtnLogin'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskProgressDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes any later unbind throw.
    this.target = null;

    target.mEtContent = null;
    target.mBtnLogin = null;

    super.unbind();
  }
}

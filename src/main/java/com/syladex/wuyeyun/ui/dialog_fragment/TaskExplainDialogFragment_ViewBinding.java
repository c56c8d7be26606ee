/*
 * Assigns TaskExplainDialogFragment's text field and submit button from the inflated view after
 * the base binding, and nulls both in unbind before calling the base unbind.
 */
package com.syladex.wuyeyun.ui.dialog_fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseDialogFragment_ViewBinding;

public class TaskExplainDialogFragment_ViewBinding extends BaseDialogFragment_ViewBinding {
  private TaskExplainDialogFragment target;

  @UiThread
  public TaskExplainDialogFragment_ViewBinding(TaskExplainDialogFragment target, View source) {
    super(target, source);
    this.target = target;

    // Throws with the field name if the id is missing or the view has the wrong type.
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'mEtContent'", EditText.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'mBtnLogin'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskExplainDialogFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;
    target.mBtnLogin = null;

    super.unbind();
  }
}

/*
 * Binds ComplaintDealDialogFragment's five annotated fields to views found by id in the inflated
 * layout, and clears them again on unbind. The base binding runs first in the constructor and last
 * in unbind, so the parent's fields are set before this class's own fields and released after
 * them.
 */
package com.syladex.wuyeyun.ui.dialog_fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseDialogFragment_ViewBinding;

public class ComplaintDealDialogFragment_ViewBinding extends BaseDialogFragment_ViewBinding {
  private ComplaintDealDialogFragment target;

  @UiThread
  public ComplaintDealDialogFragment_ViewBinding(ComplaintDealDialogFragment target,
      View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name goes into that message.
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'mEtContent'", EditText.class);
    target.mRgDealType = Utils.findRequiredViewAsType(source, R.id.rgDealType, "field 'mRgDealType'", RadioGroup.class);
    target.mRBtnPhone = Utils.findRequiredViewAsType(source, R.id.rBtnPhone, "field 'mRBtnPhone'", RadioButton.class);
    target.mRBtnComeOn = Utils.findRequiredViewAsType(source, R.id.rBtnComeOn, "field 'mRBtnComeOn'", RadioButton.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'mBtnLogin'", TextView.class);
  }

  @Override
  public void unbind() {
    ComplaintDealDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind call fail the check above.
    this.target = null;

    target.mEtContent = null;
    target.mRgDealType = null;
    target.mRBtnPhone = null;
    target.mRBtnComeOn = null;
    target.mBtnLogin = null;

    super.unbind();
  }
}

/*
 * Binds VisitorDetailActivity's form widgets by id under a root view and writes them into the
 * activity's fields. unbind clears those fields. The base binding class binds first and is
 * released last.
 */
package com.syladex.wuyeyun.ui.activity.visitor;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity_ViewBinding;

public class VisitorDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity; set to null once unbind has run.
   */
  private VisitorDetailActivity target;

  @UiThread
  public VisitorDetailActivity_ViewBinding(VisitorDetailActivity target) {
    // The window decor view is the lookup root, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorDetailActivity_ViewBinding(VisitorDetailActivity target, View source) {
    // The base class fields are bound before this class's own fields.
    super(target, source);

    this.target = target;

    // If an id is missing or has the wrong type, findRequiredViewAsType throws an error that names
    // the field.
    target.mTvLeavedateTip = Utils.findRequiredViewAsType(source, R.id.tvLeavedateTip, "field 'mTvLeavedateTip'", TextView.class);
    target.mLlLeavedate = Utils.findRequiredViewAsType(source, R.id.llLeavedate, "field 'mLlLeavedate'", LinearLayout.class);
    target.mTvLeavedate = Utils.findRequiredViewAsType(source, R.id.tvLeavedate, "field 'mTvLeavedate'", TextView.class);
    target.mEtVisitorName = Utils.findRequiredViewAsType(source, R.id.etVisitorName, "field 'mEtVisitorName'", EditText.class);
    target.mEtVisitorPhone = Utils.findRequiredViewAsType(source, R.id.etVisitorPhone, "field 'mEtVisitorPhone'", EditText.class);
    target.mTvCertificateType = Utils.findRequiredViewAsType(source, R.id.tvCertificateType, "field 'mTvCertificateType'", TextView.class);
    target.mEtCertificateNo = Utils.findRequiredViewAsType(source, R.id.etCertificateNo, "field 'mEtCertificateNo'", EditText.class);
    target.mEtCause = Utils.findRequiredViewAsType(source, R.id.etCause, "field 'mEtCause'", EditText.class);
    target.mTvHouse = Utils.findRequiredViewAsType(source, R.id.tvHouse, "field 'mTvHouse'", TextView.class);
    target.mEtMaster = Utils.findRequiredViewAsType(source, R.id.etMaster, "field 'mEtMaster'", EditText.class);
    target.mEtMasterPhone = Utils.findRequiredViewAsType(source, R.id.etMasterPhone, "field 'mEtMasterPhone'", EditText.class);
    target.mEtRemarks = Utils.findRequiredViewAsType(source, R.id.etRemarks, "field 'mEtRemarks'", EditText.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'mBtnLogin'", Button.class);
  }

  @Override
  public void unbind() {
    VisitorDetailActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so unbind cannot run again even if it
    // fails partway through.
    this.target = null;

    target.mTvLeavedateTip = null;
    target.mLlLeavedate = null;
    target.mTvLeavedate = null;
    target.mEtVisitorName = null;
    target.mEtVisitorPhone = null;
    target.mTvCertificateType = null;
    target.mEtCertificateNo = null;
    target.mEtCause = null;
    target.mTvHouse = null;
    target.mEtMaster = null;
    target.mEtMasterPhone = null;
    target.mEtRemarks = null;
    target.mBtnLogin = null;

    // The base class is unbound after this class, the reverse of the constructor's order.
    super.unbind();
  }
}

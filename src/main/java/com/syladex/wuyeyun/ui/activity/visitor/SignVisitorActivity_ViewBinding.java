/*
 * Binds SignVisitorActivity's form widgets with ButterKnife. The constructor looks up each view by
 * id under a root view and writes it into the activity's package-visible fields. unbind sets those
 * fields back to null. The base binding class handles the inherited views first on bind and last
 * on unbind.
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

public class SignVisitorActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set while bound; null means unbind has already run.
   */
  private SignVisitorActivity target;

  @UiThread
  public SignVisitorActivity_ViewBinding(SignVisitorActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignVisitorActivity_ViewBinding(SignVisitorActivity target, View source) {
    // The base class binds its views before this subclass assigns its own fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted field name is used in that error message.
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
    SignVisitorActivity target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so a failure partway through still
    // counts as unbound.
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

    // The base bindings are released last, the reverse of the order in the constructor.
    super.unbind();
  }
}

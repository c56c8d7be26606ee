/*
 * Connects CopeWithActivity's annotated widget fields to views in its layout and disconnects them
 * again. The one-argument constructor uses the activity window's decor view as the search root and
 * defers to the two-argument form. That form first lets BaseActivity_ViewBinding bind the base
 * class's views, then looks up each id and writes the result straight into the activity's field.
 * unbind reverses this: it nulls every field before handing off to the base unbind, and it can
 * succeed only once per instance.
 */
package com.syladex.wuyeyun.ui.activity.oa;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity_ViewBinding;

public class CopeWithActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so unbind can reach the activity's fields, and it is set to null on unbind, which also
   * marks the instance as unbound.
   */
  private CopeWithActivity target;

  @UiThread
  public CopeWithActivity_ViewBinding(CopeWithActivity target) {
    // The decor view is the root of the whole window, so the content views must already be in the
    // window when this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CopeWithActivity_ViewBinding(CopeWithActivity target, View source) {
    // The base binding runs first, so the base class's own fields are assigned before this class's
    // lookups.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, and the quoted field name only labels that error; the lookups do not depend on
    // each other, so their order is free.
    target.mEtProjectName = Utils.findRequiredViewAsType(source, R.id.etProjectName, "field 'mEtProjectName'", EditText.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'mEtContent'", EditText.class);
    target.mEtUpperAmount = Utils.findRequiredViewAsType(source, R.id.etUpperAmount, "field 'mEtUpperAmount'", EditText.class);
    target.mTvSwitch = Utils.findRequiredViewAsType(source, R.id.tvSwitch, "field 'mTvSwitch'", TextView.class);
    target.mEtLowerAmount = Utils.findRequiredViewAsType(source, R.id.etLowerAmount, "field 'mEtLowerAmount'", EditText.class);
    target.mEtUpperPayedAmount = Utils.findRequiredViewAsType(source, R.id.etUpperPayedAmount, "field 'mEtUpperPayedAmount'", EditText.class);
    target.mTvPayedSwitch = Utils.findRequiredViewAsType(source, R.id.tvPayedSwitch, "field 'mTvPayedSwitch'", TextView.class);
    target.mEtLowerPayedAmount = Utils.findRequiredViewAsType(source, R.id.etLowerPayedAmount, "field 'mEtLowerPayedAmount'", EditText.class);
    target.mEtSupplier = Utils.findRequiredViewAsType(source, R.id.etSupplier, "field 'mEtSupplier'", EditText.class);
    target.mEtAccounts = Utils.findRequiredViewAsType(source, R.id.etAccounts, "field 'mEtAccounts'", EditText.class);
    target.mEtOpeningBank = Utils.findRequiredViewAsType(source, R.id.etOpeningBank, "field 'mEtOpeningBank'", EditText.class);
    target.mEtUpperApplyAmount = Utils.findRequiredViewAsType(source, R.id.etUpperApplyAmount, "field 'mEtUpperApplyAmount'", EditText.class);
    target.mTvApplySwitch = Utils.findRequiredViewAsType(source, R.id.tvApplySwitch, "field 'mTvApplySwitch'", TextView.class);
    target.mEtLowerApplyAmount = Utils.findRequiredViewAsType(source, R.id.etLowerApplyAmount, "field 'mEtLowerApplyAmount'", EditText.class);
    target.mEtUpperRatifyAmount = Utils.findRequiredViewAsType(source, R.id.etUpperRatifyAmount, "field 'mEtUpperRatifyAmount'", EditText.class);
    target.mTvRatifySwitch = Utils.findRequiredViewAsType(source, R.id.tvRatifySwitch, "field 'mTvRatifySwitch'", TextView.class);
    target.mEtLowerRatifyAmount = Utils.findRequiredViewAsType(source, R.id.etLowerRatifyAmount, "field 'mEtLowerRatifyAmount'", EditText.class);
    target.mTvAuditingName = Utils.findRequiredViewAsType(source, R.id.tvAuditingName, "field 'mTvAuditingName'", TextView.class);
    target.mTvPersonnelName = Utils.findRequiredViewAsType(source, R.id.tvPersonnelName, "field 'mTvPersonnelName'", TextView.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'mBtnLogin'", Button.class);
  }

  @Override
  public void unbind() {
    CopeWithActivity target = this.target;
    // A second unbind call ends here because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any later call fails at the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to the views, and from then on every
    // getter in CopeWithActivity returns null.
    target.mEtProjectName = null;
    target.mEtContent = null;
    target.mEtUpperAmount = null;
    target.mTvSwitch = null;
    target.mEtLowerAmount = null;
    target.mEtUpperPayedAmount = null;
    target.mTvPayedSwitch = null;
    target.mEtLowerPayedAmount = null;
    target.mEtSupplier = null;
    target.mEtAccounts = null;
    target.mEtOpeningBank = null;
    target.mEtUpperApplyAmount = null;
    target.mTvApplySwitch = null;
    target.mEtLowerApplyAmount = null;
    target.mEtUpperRatifyAmount = null;
    target.mTvRatifySwitch = null;
    target.mEtLowerRatifyAmount = null;
    target.mTvAuditingName = null;
    target.mTvPersonnelName = null;
    target.mBtnLogin = null;

    // The base class releases its views last, the reverse of the constructor, where super bound
    // first.
    super.unbind();
  }
}

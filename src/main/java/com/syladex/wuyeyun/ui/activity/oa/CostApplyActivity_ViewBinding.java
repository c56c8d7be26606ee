/*
 * ButterKnife binder that fills CostApplyActivity's @BindView fields from a view tree and clears
 * them again. The constructor runs the base binder first, so inherited fields are bound before
 * this class's own fields. unbind clears this class's fields before handing over to the base
 * unbind. One binder instance can be unbound only once; a second call throws.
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

public class CostApplyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CostApplyActivity target;

  @UiThread
  public CostApplyActivity_ViewBinding(CostApplyActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CostApplyActivity_ViewBinding(CostApplyActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted field name is used in that error message.
    target.mEtProjectName = Utils.findRequiredViewAsType(source, R.id.etProjectName, "field 'mEtProjectName'", EditText.class);
    target.mEtUse = Utils.findRequiredViewAsType(source, R.id.etUse, "field 'mEtUse'", EditText.class);
    target.mTvLoanType = Utils.findRequiredViewAsType(source, R.id.tvLoanType, "field 'mTvLoanType'", TextView.class);
    target.mEtUpperAmount = Utils.findRequiredViewAsType(source, R.id.etUpperAmount, "field 'mEtUpperAmount'", EditText.class);
    target.mTvSwitch = Utils.findRequiredViewAsType(source, R.id.tvSwitch, "field 'mTvSwitch'", TextView.class);
    target.mEtLowerAmount = Utils.findRequiredViewAsType(source, R.id.etLowerAmount, "field 'mEtLowerAmount'", EditText.class);
    target.mEtSupplier = Utils.findRequiredViewAsType(source, R.id.etSupplier, "field 'mEtSupplier'", EditText.class);
    target.mEtAccounts = Utils.findRequiredViewAsType(source, R.id.etAccounts, "field 'mEtAccounts'", EditText.class);
    target.mEtOpeningBank = Utils.findRequiredViewAsType(source, R.id.etOpeningBank, "field 'mEtOpeningBank'", EditText.class);
    target.mEtExplain = Utils.findRequiredViewAsType(source, R.id.etExplain, "field 'mEtExplain'", EditText.class);
    target.mTvAuditingName = Utils.findRequiredViewAsType(source, R.id.tvAuditingName, "field 'mTvAuditingName'", TextView.class);
    target.mTvPersonnelName = Utils.findRequiredViewAsType(source, R.id.tvPersonnelName, "field 'mTvPersonnelName'", TextView.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'mBtnLogin'", Button.class);
  }

  @Override
  public void unbind() {
    CostApplyActivity target = this.target;
    // Guards against a double unbind: target is set to null on the next line, so a repeat call
    // finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so the views are not held
    // past unbind.
    target.mEtProjectName = null;
    target.mEtUse = null;
    target.mTvLoanType = null;
    target.mEtUpperAmount = null;
    target.mTvSwitch = null;
    target.mEtLowerAmount = null;
    target.mEtSupplier = null;
    target.mEtAccounts = null;
    target.mEtOpeningBank = null;
    target.mEtExplain = null;
    target.mTvAuditingName = null;
    target.mTvPersonnelName = null;
    target.mBtnLogin = null;

    super.unbind();
  }
}

/*
 * Binds the twelve form views of ChangeFormalActivity by id and releases them again. The
 * constructor lets the base binding attach its views first, then looks up each field; unbind
 * reverses this, clearing the fields before the base binding clears its own.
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

public class ChangeFormalActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangeFormalActivity target;

  @UiThread
  public ChangeFormalActivity_ViewBinding(ChangeFormalActivity target) {
    // Without an explicit root, lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeFormalActivity_ViewBinding(ChangeFormalActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted field name appears in that message.
    target.mEtPost = Utils.findRequiredViewAsType(source, R.id.etPost, "field 'mEtPost'", EditText.class);
    target.mEtEducation = Utils.findRequiredViewAsType(source, R.id.etEducation, "field 'mEtEducation'", EditText.class);
    target.mTvEntryDate = Utils.findRequiredViewAsType(source, R.id.tvEntryDate, "field 'mTvEntryDate'", TextView.class);
    target.mTvTrialStartDate = Utils.findRequiredViewAsType(source, R.id.tvTrialStartDate, "field 'mTvTrialStartDate'", TextView.class);
    target.mTvTrialEndDate = Utils.findRequiredViewAsType(source, R.id.tvTrialEndDate, "field 'mTvTrialEndDate'", TextView.class);
    target.mEtTotal = Utils.findRequiredViewAsType(source, R.id.etTotal, "field 'mEtTotal'", EditText.class);
    target.mTvChangeType = Utils.findRequiredViewAsType(source, R.id.tvChangeType, "field 'mTvChangeType'", TextView.class);
    target.mEtChangeReason = Utils.findRequiredViewAsType(source, R.id.etChangeReason, "field 'mEtChangeReason'", EditText.class);
    target.mEtChangEexplain = Utils.findRequiredViewAsType(source, R.id.etChangEexplain, "field 'mEtChangEexplain'", EditText.class);
    target.mTvAuditingName = Utils.findRequiredViewAsType(source, R.id.tvAuditingName, "field 'mTvAuditingName'", TextView.class);
    target.mTvPersonnelName = Utils.findRequiredViewAsType(source, R.id.tvPersonnelName, "field 'mTvPersonnelName'", TextView.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'mBtnLogin'", Button.class);
  }

  @Override
  public void unbind() {
    ChangeFormalActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the references to the view tree, so the activity's getters return
    // null from here on.
    target.mEtPost = null;
    target.mEtEducation = null;
    target.mTvEntryDate = null;
    target.mTvTrialStartDate = null;
    target.mTvTrialEndDate = null;
    target.mEtTotal = null;
    target.mTvChangeType = null;
    target.mEtChangeReason = null;
    target.mEtChangEexplain = null;
    target.mTvAuditingName = null;
    target.mTvPersonnelName = null;
    target.mBtnLogin = null;

    // Base bindings are released last, the reverse of the constructor order.
    super.unbind();
  }
}
